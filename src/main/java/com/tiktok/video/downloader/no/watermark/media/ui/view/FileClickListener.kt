package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.file.BaseFileFragment

/**
 * Taps on a video file row: "more" opens the row menu; elsewhere the row is selected in select
 * mode, or opened in the player.
 */
class FileClickListener(private val fragment: BaseFileFragment) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when {
            view.id == R.id.iv_more -> fragment.showPopupMenu(view, position)
            fragment.isRefreshing() -> fragment.selectItem(position)
            else -> {
                sendEvent("files", "enter_video_detail")
                fragment.openImageDetail(position)
            }
        }
    }
}
