package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.graphics.drawable.Drawable
import android.view.View

/** One view shown as a skeleton while the ad loads, and the [mask] drawn in its place. */
class SkeletonItem(var view: View?) {
    var mask: Drawable? = null
}
