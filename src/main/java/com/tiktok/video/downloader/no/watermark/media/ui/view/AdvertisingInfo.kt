/*
 * Mutable holder for an advertising ID and its limit-tracking flag.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

class AdvertisingInfo {
    var limitAdTracking = false
    var advertisingId: String? = null
}
