package com.tiktok.video.downloader.no.watermark.tk.ui.aty.trends.songs

import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends.songs.TrendsSongsRankFragment
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends.songs.TrendsSongsTrendFragment

class TabFragmentsFactory : () -> ArrayList<Any> {
    override fun invoke(): ArrayList<Any> {
        // List order is the tab order: 0 is ranking, 1 is trending, matching tabTitles and the
        // TO_RANK check.
        return ArrayList<Any>().apply {
            add(TrendsSongsRankFragment())
            add(TrendsSongsTrendFragment())
        }
    }
}
