/*
 * Keeps HowActivity's two dot indicators in step with the pager: page 0 selects the first dot,
 * page 1 the second, and any other page clears both.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.aty.how

import androidx.viewpager.widget.ViewPager

class HowActivityPageListener(private val activity: HowActivity) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // Update point indicators
        activity.binding.ivPoint1.isSelected = position == 0
        activity.binding.ivPoint2.isSelected = position == 1
    }
}
