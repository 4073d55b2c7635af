package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.app.Activity

/**
 * A parse that found the post but nothing to download (no video, image or music link) ends in
 * the parse error dialog.
 */
object CropFailureNavigator {
    @JvmStatic
    fun show(activity: Activity) {
        ParseErrorDialog(activity).show()
    }
}
