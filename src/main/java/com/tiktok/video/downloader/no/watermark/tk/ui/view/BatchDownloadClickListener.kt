package com.tiktok.video.downloader.no.watermark.tk.ui.view

import android.view.View
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.batch.multi.BatchMultiFragment

/** Download all: with links listed, goes on to login, permission and the watermark choice. */
class BatchDownloadClickListener(private val fragment: BatchMultiFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (fragment.mAdapter.data.isEmpty()) {
            showToast(fragment.requireContext(), fragment.getString(R.string.please_copy_links_first))
            return
        }
        fragment.onPasteClick()
    }
}
