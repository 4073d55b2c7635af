/*
 * Abstract ad view whose size for ad requests is the fixed string "unknown" and which accepts
 * every ad size.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.content.Context

abstract class BaseAdView @JvmOverloads constructor(context: Context) :
    AdViewBase(
        context
    ) {
    override fun getAdSizeForAdRequest(): String {
        return "unknown"
    }

    override fun isValidAdSize(adSize: String): Boolean {
        return true
    }
}
