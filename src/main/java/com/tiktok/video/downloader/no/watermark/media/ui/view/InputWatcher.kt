package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.text.Editable
import android.text.TextWatcher
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.download.DownloadFragment

/**
 * Keeps the buttons of the download page in step with the input: with text the download button
 * is active and the side button clears the field; without text that button pastes.
 */
class InputWatcher(val fragment: DownloadFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        val empty = s.isNullOrEmpty()
        fragment.binding.tvDownload.isActivated = !empty
        fragment.binding.ivClearPaste.isActivated = empty
    }
}
