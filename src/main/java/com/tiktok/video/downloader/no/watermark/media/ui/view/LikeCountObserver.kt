package com.tiktok.video.downloader.no.watermark.media.ui.view

import androidx.lifecycle.lifecycleScope
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.main.MainActivity
import kotlinx.coroutines.launch

class LikeCountObserver(val activity: MainActivity) : Function1<Long?, Unit> {
    override fun invoke(p1: Long?): Unit {
        // Runs in the activity's lifecycle scope, so it is cancelled when the activity is
        // destroyed.
        activity.lifecycleScope.launch(block = LikeCountTask(activity, p1, null))
        return Unit
    }
}
