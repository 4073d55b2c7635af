package com.tiktok.video.downloader.no.watermark.tk.adapter

import android.net.Uri
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.media.ui.view.ImageLoader
import com.tiktok.video.downloader.no.watermark.media.ui.view.TTMediaEntity

class RVImageAdapter : RVBaseFileAdapter(R.layout.item_rv_file_image) {
    init {
        b(R.id.cl_item, R.id.cb_select)
        c(R.id.cl_item)
    }

    override fun h(holder: BaseViewHolder, item: TTMediaEntity) {
        super.h(holder, item)
        // The thumbnail is loaded from saveUri, the stored file, rather than from a remote cover
        // URL.
        val uri = Uri.parse(item.saveUri)
        ImageLoader.with(l())
            .loadUri(uri)
            .placeholder(R.drawable.cover_place_hold)
            .into(holder.getView<ImageView>(R.id.siv_cover))
    }
}
