/*
 * Builds a new list of the songs-trend page fragments, used as a lazy initializer.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.aty.trends.songs

import androidx.fragment.app.Fragment
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends.songs.TrendsSongsRankFragment
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends.songs.TrendsSongsTrendFragment

class TabFragmentsFactory : () -> ArrayList<Fragment> {
    override fun invoke(): ArrayList<Fragment> {
        return ArrayList<Fragment>().apply {
            // Ranking must stay at index 0 and trending at index 1, matching the activity's title
            // order and its jump to item 1.
            add(TrendsSongsRankFragment())
            add(TrendsSongsTrendFragment())
        }
    }
}
