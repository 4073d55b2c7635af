/*
 * Reads the typed username and, when one is left, opens the posts list page for it, logging the
 * search first.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.view

import android.content.Intent
import android.view.View
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.batch.BatchListActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.batch.user.BatchUserFragment

/** Opens the typed user's posts ("@" and spaces dropped); nothing typed asks for a username. */
class DownloadClickListener(private val fragment: BatchUserFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Trims, drops one leading "@", then trims again: " @ alice " becomes "alice", and "@@bob"
        // keeps one "@".
        val username = fragment.binding.etInput.text.toString().trim().removePrefix("@").trim()
        if (username.isEmpty()) {
            showToast(fragment.requireContext(), fragment.getString(R.string.please_input_username))
            return
        }
        Analytics.logEvent("user_post_search")
        // The username is passed in the FROM_USER_TO_LIST extra.
        fragment.startActivity(Intent(fragment.requireContext(), BatchListActivity::class.java).putExtra("FROM_USER_TO_LIST", username))
    }
}
