package com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends.songs

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * Songs overview, a row of the preview under the ranking header: the song lists at the ranking.
 */
class RankSongItemClickListener(val fragment: TrendsSongsFragment) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        fragment.openSongsList(true)
    }
}

/**
 * Songs overview, a row of the preview under the trending header: the song lists at trending.
 */
class TrendingSongItemClickListener(val fragment: TrendsSongsFragment) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        fragment.openSongsList(false)
    }
}
