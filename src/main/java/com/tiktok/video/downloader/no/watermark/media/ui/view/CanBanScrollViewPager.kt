package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager whose swiping can be switched off; pages then change only through setCurrentItem.
 */
class CanBanScrollViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    /** false: touch swipes do not turn pages. */
    var scrollEnabled = true

    var isScrollable: Boolean
        get() = scrollEnabled
        set(value) {
            scrollEnabled = value
        }

    /** true: setCurrentItem jumps straight to the page instead of scrolling through the others. */
    var trigger = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        scrollEnabled && super.onInterceptTouchEvent(ev)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean =
        scrollEnabled && super.onTouchEvent(ev)

    override fun setCurrentItem(item: Int) {
        super.setCurrentItem(item, !trigger)
    }
}
