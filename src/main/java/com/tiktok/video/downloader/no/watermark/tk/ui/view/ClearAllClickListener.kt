/*
 * Empties the batch link list on a tap, then refreshes the link count.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.view

import android.view.View
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.batch.multi.BatchMultiFragment

/** Clear all: empties the list of links. */
class ClearAllClickListener(private val fragment: BatchMultiFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.mAdapter.setList(null)
        // Runs after the clear so the count reads the emptied list.
        fragment.updateLinkCount()
    }
}
