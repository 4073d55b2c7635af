package com.tiktok.video.downloader.no.watermark.tk.manager

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner

/** Ties the app's process lifecycle to [ProcessLifecycleObserver] (ad flags and time-spent events). */
object AdLoadManager {
    @JvmStatic
    fun initProcessLifecycle(app: Application) {
        ProcessLifecycleOwner.get().lifecycle.addObserver(ProcessLifecycleObserver())
    }
}
