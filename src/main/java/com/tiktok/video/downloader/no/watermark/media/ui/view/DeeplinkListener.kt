/*
 * Callback that receives a single flag with each deeplink click.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

interface DeeplinkListener {
    fun onDeeplinkClick(opened: Boolean)
}
