/*
 * Builds the page list for the tags screen: a fresh rank fragment at index 0 and a trend fragment
 * at index 1, as a function that lazy can take directly.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.aty.trends.tags

import androidx.fragment.app.Fragment
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends.tags.TrendsTagsRankFragment
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends.tags.TrendsTagsTrendFragment

object TabFragmentsFactory : () -> ArrayList<Fragment> {
    override fun invoke(): ArrayList<Fragment> {
        return arrayListOf<Fragment>().apply {
            add(TrendsTagsRankFragment())
            add(TrendsTagsTrendFragment())
        }
    }
}
