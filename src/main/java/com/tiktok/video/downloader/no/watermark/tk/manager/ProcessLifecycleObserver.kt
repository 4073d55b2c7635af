/*
 * Sends accumulated viewing durations to analytics when the observed lifecycle reaches ON_STOP,
 * and resets shared flags on MyApp and InterstitialAdHelper. MyApp flags choose the path: the
 * trend path sends up to five TikLikeAnalytics counters and then calls reportTikLikeTime, while
 * the booster path sends one counter from a coroutine on MyApp.appScope. Each counter is zeroed
 * right after it is sent, so a later stop does not report it again.
 */
package com.tiktok.video.downloader.no.watermark.tk.manager

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.media.ui.view.InterstitialAdHelper
import com.tiktok.video.downloader.no.watermark.media.ui.view.TikLikeAnalytics
import kotlinx.coroutines.launch

class ProcessLifecycleObserver : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        // All other lifecycle events pass through with no effect.
        if (event == Lifecycle.Event.ON_STOP) {
            MyApp.analyticsEnabled = true
            InterstitialAdHelper.enterAdShown = false
            if (MyApp.trendEnabled && !MyApp.adsEnabled) {
                // Durations are reported rounded up to the next 30-second bucket
                if (TikLikeAnalytics.startTimeMs != 0L) {
                    // For example, 45_000 ms gives 45_000 / 30_000 = 1, then (1 + 1) * 30 = "60s".
                    // An exact 30_000 also gives "60s", and 29_999 gives "30s". A counter at zero
                    // is skipped, so nothing is sent for it.
                    TikLikeAnalytics.sendEvent(eventName = "videos_time", param = "${((TikLikeAnalytics.startTimeMs / 30_000 + 1) * 30).toInt()}s")
                    TikLikeAnalytics.startTimeMs = 0L
                }
                if (TikLikeAnalytics.endTimeMs != 0L) {
                    TikLikeAnalytics.sendEvent(eventName = "creators_time", param = "${((TikLikeAnalytics.endTimeMs / 30_000 + 1) * 30).toInt()}s")
                    TikLikeAnalytics.endTimeMs = 0L
                }
                if (TikLikeAnalytics.sessionStartMs != 0L) {
                    TikLikeAnalytics.sendEvent(eventName = "songs_time", param = "${((TikLikeAnalytics.sessionStartMs / 30_000 + 1) * 30).toInt()}s")
                    TikLikeAnalytics.sessionStartMs = 0L
                }
                if (TikLikeAnalytics.sessionEndMs != 0L) {
                    TikLikeAnalytics.sendEvent(eventName = "hashtags_time", param = "${((TikLikeAnalytics.sessionEndMs / 30_000 + 1) * 30).toInt()}s")
                    TikLikeAnalytics.sessionEndMs = 0L
                }
                if (TikLikeAnalytics.totalTimeMs != 0L) {
                    TikLikeAnalytics.sendEvent(eventName = "topics_time", param = "${((TikLikeAnalytics.totalTimeMs / 30_000 + 1) * 30).toInt()}s")
                    TikLikeAnalytics.totalTimeMs = 0L
                }
                TikLikeAnalytics.reportTikLikeTime()
            } else if (MyApp.isBoosterUnlocked() && !MyApp.adsEnabled) {
                if (TikLikeAnalytics.pendingTimeMs != 0L) {
                    // The string is built before the launch so the coroutine sends this value. The
                    // counter is zeroed just below and may already be 0 when the coroutine body
                    // runs.
                    val value = "${((TikLikeAnalytics.pendingTimeMs / 30_000 + 1) * 30).toInt()}s"
                    MyApp.appScope.launch {
                        TikLikeAnalytics.sendEvent(
                            eventName = "tiklike_time",
                            param = value
                        )
                    }
                    TikLikeAnalytics.pendingTimeMs = 0L
                }
            }
            // This is cleared only after both branch conditions have read it, so its value at this
            // stop decides whether any durations are sent.
            MyApp.adsEnabled = false
        }
    }
}
