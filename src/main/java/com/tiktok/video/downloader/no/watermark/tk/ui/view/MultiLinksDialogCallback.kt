/*
 * Watermark-choice listener that logs the choice, copies the adapter's links and starts
 * selectDownloadType for them in a coroutine on the fragment's lifecycle scope.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.view

import androidx.lifecycle.lifecycleScope
import com.tiktok.video.downloader.no.watermark.tk.ui.dialog.MultiLinksDownloadDialog
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.batch.multi.BatchMultiFragment
import kotlinx.coroutines.launch

/** The watermark choice (1 with, 2 without) starts the download of every listed link. */
class MultiLinksDialogCallback(private val fragment: BatchMultiFragment) : MultiLinksDownloadDialog.ChoiceListener {
    override fun onChoice(choice: Int) {
        Analytics.logEvent("multi_links_choose", choice.toString())
        // The copy is taken before launching, so later edits to the list do not change which links
        // this download gets.
        val links = ArrayList(fragment.mAdapter.data)
        fragment.lifecycleScope.launch { fragment.selectDownloadType(links, choice) }
    }
}
