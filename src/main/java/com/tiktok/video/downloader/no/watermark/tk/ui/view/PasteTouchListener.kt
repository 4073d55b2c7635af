/*
 * Touch listener that shrinks the touched view to 95% scale over 100 ms on press and animates it
 * back to full size on release or cancel.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.view

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.batch.multi.BatchMultiFragment

/** Press feedback of the small paste button: shrinks while pressed; the click still goes through. */
class PasteTouchListener(private val fragment: BatchMultiFragment) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> v.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100).start()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.animate().scaleX(1f).scaleY(1f).setDuration(100).start()
        }
        // Returning false leaves the event unconsumed, so the view's own click handling still
        // receives the touch.
        return false
    }
}
