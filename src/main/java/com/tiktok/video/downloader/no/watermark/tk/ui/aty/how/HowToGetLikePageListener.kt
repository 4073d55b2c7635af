/*
 * Passes each newly selected page position to HowToGetActivity.selectTab, keeping the three shared
 * dot indicators on the current page.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.aty.how

import androidx.viewpager.widget.ViewPager

class HowToGetLikePageListener(private val activity: HowToGetActivity) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        activity.selectTab(position)
    }
}
