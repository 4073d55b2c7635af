package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.app.Activity
import java.lang.ref.WeakReference

/** The activities [ActivityTracker] has seen created and not yet destroyed, and the last resumed one. */
object ActivityStack {
    @JvmStatic
    val activities: MutableList<WeakReference<Activity>> = ArrayList()

    @JvmStatic
    var currentActivity: WeakReference<Activity>? = null
}
