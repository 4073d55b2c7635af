package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.download.DownloadFragment

/**
 * The link of the main view model (pasted, shared or cleared) goes into the input field. The
 * field's own watcher then sets the buttons.
 */
class LinkTextHandler(val fragment: DownloadFragment) : Function1<String?, Unit> {
    override fun invoke(link: String?) {
        val input = fragment.binding.etInput
        // Text the user typed is not set again, so the cursor stays where it is.
        if (input.text.toString() != (link ?: "")) {
            input.setText(link ?: "")
            input.setSelection(input.text?.length ?: 0)
        }
    }
}
