/*
 * Click handler that opens the find-username help dialog with the batch user fragment's context;
 * requireContext throws if the fragment is no longer attached.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.view

import android.view.View
import com.tiktok.video.downloader.no.watermark.media.ui.view.FindUsernameDialog
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.batch.user.BatchUserFragment

/** "How to find the username": shows the help dialog. */
class HelpClickListener(private val fragment: BatchUserFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        FindUsernameDialog.show(fragment.requireContext())
    }
}
