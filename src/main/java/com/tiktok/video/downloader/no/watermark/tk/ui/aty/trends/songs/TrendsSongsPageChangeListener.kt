/*
 * Forwards pager page selections to highlightTab so the matching tab title shows as selected.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.aty.trends.songs

import androidx.viewpager.widget.ViewPager

class TrendsSongsPageChangeListener(private val activity: TrendsSongsActivity) : ViewPager.SimpleOnPageChangeListener() {

    override fun onPageSelected(position: Int) {
        activity.highlightTab(position)
    }
}
