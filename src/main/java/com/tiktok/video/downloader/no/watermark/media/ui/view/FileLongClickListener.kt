package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.file.BaseFileFragment

/** A long press on a file row turns on select mode (for every tab) and selects that row. */
class FileLongClickListener(private val fragment: BaseFileFragment) : OnItemChildLongClickListener {
    override fun onItemChildLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        if (!fragment.isRefreshing()) fragment.viewModel.loadingState.value = true
        fragment.selectItem(position)
        return true
    }
}
