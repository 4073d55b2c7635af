package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.file.AudioFragment

/**
 * Taps on a music row: "more" opens the row menu; elsewhere the row is selected in select mode,
 * or played (or paused) in place.
 */
class ItemClickListener(private val fragment: AudioFragment) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.data.getOrNull(position) as? TTMediaEntity ?: return
        when {
            view.id == R.id.iv_more -> fragment.showPopupMenu(view, position)
            fragment.isRefreshing() -> fragment.selectItem(position)
            else -> fragment.onItemSelected(item, position, false)
        }
    }
}
