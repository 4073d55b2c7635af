/*
 * Shows saved image files. The shared file-row binding from the base adapter runs first, then
 * Glide loads the picture from the entity's saveUri into the cover.
 */
package com.tiktok.video.downloader.no.watermark.tk.adapter

import android.net.Uri
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tiktok.video.downloader.no.watermark.tk.R
import com.bumptech.glide.Glide
import com.tiktok.video.downloader.no.watermark.media.ui.view.TTMediaEntity

class RVImageAdapter : RVBaseFileAdapter(R.layout.item_rv_file_image) {
    init {
        // The row and its checkbox report clicks, and the row also reports long clicks.
        addChildClickViewIds(R.id.cl_item, R.id.cb_select)
        addChildLongClickViewIds(R.id.cl_item)
    }

    override fun convert(holder: BaseViewHolder, item: TTMediaEntity) {
        // The base binding runs before the cover is loaded.
        super.convert(holder, item)
        val uri = Uri.parse(item.saveUri)
        Glide.with(context)
            .load(uri)
            .placeholder(R.drawable.cover_place_hold)
            .into(holder.getView<ImageView>(R.id.siv_cover))
    }
}
