package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.file.BaseFileFragment

/** Taps on an image: selected in select mode, else opened on the image pages. */
class ImageItemClickListener(private val fragment: BaseFileFragment) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (fragment.isRefreshing()) fragment.selectItem(position) else fragment.openImageDetail(position)
    }
}
