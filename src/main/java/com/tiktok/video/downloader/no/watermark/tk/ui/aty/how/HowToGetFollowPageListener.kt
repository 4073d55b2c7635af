/*
 * Forwards each page change of the pager it listens to into HowToGetActivity.selectTab, so the
 * shared dots follow the current page.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.aty.how

import androidx.viewpager.widget.ViewPager

class HowToGetFollowPageListener(private val activity: HowToGetActivity) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        activity.selectTab(position)
    }
}
