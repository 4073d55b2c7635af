/*
 * An open holder for a time string, empty until set.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

open class TimeState {
    var time: String = ""
}
