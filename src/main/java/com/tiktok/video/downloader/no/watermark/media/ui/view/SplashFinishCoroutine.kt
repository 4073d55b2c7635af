/*
 * Waits 700 ms on the IO dispatcher, then finishes the splash activity after resuming on the
 * caller's dispatcher.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.tiktok.video.downloader.no.watermark.tk.ui.aty.splash.SplashActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class SplashFinishCoroutine(private val activity: SplashActivity) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            delay(700L)
        }
        activity.finish()
    }
}
