package com.tiktok.video.downloader.no.watermark.tk.ui.view

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.batch.multi.BatchMultiFragment
import kotlinx.coroutines.launch

/** The paste button: reads the clipboard's links; new ones move the page to its list state. */
class PasteClickListener(private val fragment: BatchMultiFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        Analytics.logEvent("multi_links_paste")
        fragment.lifecycleScope.launch {
            if (fragment.pasteMultiLinks(false)) fragment.showBatchAnimation(true)
        }
    }
}
