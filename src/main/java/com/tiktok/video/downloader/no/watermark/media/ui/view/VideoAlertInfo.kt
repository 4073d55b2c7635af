/*
 * Supplies a user id and the title, body and button texts for an alert with close and continue
 * buttons.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

interface VideoAlertInfo {

    val userId: String

    val alertTitleText: String

    val alertBodyText: String

    val alertCloseButtonText: String

    val alertContinueButtonText: String

}
