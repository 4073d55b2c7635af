/*
 * Click handler on the booster likes screen. It takes the typed link and starts parsing it in the
 * view model's scope, storing the launched job in submitJob.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.view.View

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

import com.tiktok.video.downloader.no.watermark.tk.ui.aty.main.MainActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.booster.likes.BoosterLikesFragment

class SubmitLinkClickListener(private val fragment: BoosterLikesFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        val inputText = fragment.binding.inputEdit.text
        // Empty input or a detached fragment ends the click without launching anything.
        if (inputText.isNullOrEmpty()) {
            return
        }
        if (fragment.activity == null) {
            return
        }
        val viewModel = fragment.boosterViewModel
        // requireActivity throws when the fragment is detached, so the check above has to run
        // first. The cast expects the host to be MainActivity.
        val activity = fragment.requireActivity() as MainActivity
        // Converting to a String copies the text now, so later edits do not change the link being
        // parsed.
        val link = inputText.toString()
        // The stored job replaces any earlier reference. viewModelScope cancels it when the view
        // model is cleared.
        viewModel.submitJob = viewModel.viewModelScope.launch { parseLikeLink(viewModel, activity, link) }
    }
}
