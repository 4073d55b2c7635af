/*
 * Base for booster screens that ties every subclass to BoosterVM and adds each foreground
 * interval, from onResume to onPause, to a counter in TikLikeAnalytics.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster

import androidx.viewbinding.ViewBinding
import com.tiktok.video.downloader.no.watermark.tk.base.BaseActivity
import com.tiktok.video.downloader.no.watermark.media.ui.view.TikLikeAnalytics

abstract class BaseBoosterActivity<VB: ViewBinding> : BaseActivity<VB, BoosterVM>() {
    override fun getViewModelClass(): Class<BoosterVM> {
        return BoosterVM::class.java
    }

    var pauseTime = 0L
    var resumeTime = 0L

    override fun onPause() {
        pauseTime = System.currentTimeMillis()
        // Adds the time spent in the foreground to the shared counter
        TikLikeAnalytics.pendingTimeMs += pauseTime - resumeTime
        // Both timestamps are zeroed after use so each interval is added once; onResume sets
        // resumeTime again before the next pause.
        pauseTime = 0L
        resumeTime = 0L
        super.onPause()
    }

    override fun onResume() {
        resumeTime = System.currentTimeMillis()
        super.onResume()
    }
}
