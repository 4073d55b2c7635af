/*
 * Child-click handler for the multi-link list: a tap on a row's iv_clear view removes that row and
 * refreshes the fragment's link count.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.view

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.batch.multi.BatchMultiFragment

/** A link row's clear button removes that link. */
class ItemClickListener(private val fragment: BatchMultiFragment) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The range check drops a position outside the current data, such as -1, so removeAt only
        // gets a valid index.
        if (view.id == R.id.iv_clear && position in adapter.data.indices) {
            adapter.removeAt(position)
            fragment.updateLinkCount()
        }
    }
}
