/*
 * The share entry of a file row's popup menu: the menu closes on every tap, but the share runs
 * only while the fragment has a context.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.view.View
import android.widget.PopupWindow
import androidx.lifecycle.lifecycleScope
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.file.BaseFileFragment
import kotlinx.coroutines.launch

/** Row menu "share": closes the menu and shares the file. */
class FileShareClickListener(
    private val popupWindow: PopupWindow,
    private val fragment: BaseFileFragment,
    private val item: TTMediaEntity,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        popupWindow.dismiss()
        if (fragment.context == null) return
        // shareFileCoroutine suspends, so it runs in the fragment's lifecycleScope, which cancels
        // it once that lifecycle is destroyed.
        fragment.lifecycleScope.launch { fragment.shareFileCoroutine(item) }
    }
}
