package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.os.Handler
import android.os.Looper
import android.support.v4.app.INotificationSideChannel
import android.view.View

/**
 * Hides views after a delay (the player's details and top bar). [what] tags the request; cancelAll
 * drops every pending hide.
 */
object ViewHideScheduler {
    private val handler = Handler(Looper.getMainLooper())
    private val token = Any()

    fun schedule(view: View, what: Int, delayMillis: Long) {
        handler.postAtTime({ INotificationSideChannel._Parcel.q2(view, true) }, token,
            android.os.SystemClock.uptimeMillis() + delayMillis)
    }

    fun cancelAll() {
        handler.removeCallbacksAndMessages(token)
    }
}
