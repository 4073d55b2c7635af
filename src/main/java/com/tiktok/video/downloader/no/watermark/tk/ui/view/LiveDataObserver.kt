/*
 * Observer of pasted links that appends only links the adapter does not already hold, then
 * refreshes the link count even when nothing was added.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.view

import androidx.lifecycle.Observer
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.batch.multi.BatchMultiFragment

/** New pasted links: appended to the list, and the count updated. */
class LiveDataObserver(private val fragment: BatchMultiFragment) : Observer<MutableList<String>> {
    override fun onChanged(value: MutableList<String>) {
        // With adapter data [a] and value [a, b], only b is appended.
        val fresh = value.filter { link -> fragment.mAdapter.data.none { it == link } }
        if (fresh.isNotEmpty()) fragment.mAdapter.addData(fresh)
        fragment.updateLinkCount()
    }
}
