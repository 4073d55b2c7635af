package com.tiktok.video.downloader.no.watermark.media.ui.view

/** Hears whether a full-screen ad was shown. */
interface AdResultCallback {
    fun onResult(shown: Boolean)
}
