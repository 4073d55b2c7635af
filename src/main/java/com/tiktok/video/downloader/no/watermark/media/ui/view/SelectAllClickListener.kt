package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.annotation.SuppressLint
import android.view.View
import com.tiktok.video.downloader.no.watermark.tk.ui.dialog.DownloadDialog

/**
 * "Select all" of an image post: when everything is chosen it clears the images and the music,
 * otherwise it chooses every image and the music.
 */
class SelectAllClickListener(val dialog: DownloadDialog) : View.OnClickListener {
    @SuppressLint("NotifyDataSetChanged")
    override fun onClick(v: View?) {
        val adapter = dialog.rvImageAdapter ?: return
        val selectAll = !dialog.binding.selectAll.isSelected
        adapter.selectedUrls.clear()
        if (selectAll) {
            adapter.selectedUrls.addAll(adapter.data)
        }
        // The music box's own listener updates the button and "select all" as well.
        dialog.binding.musicSelect.isChecked = selectAll
        adapter.notifyDataSetChanged()
        adapter.changeCallback(adapter.selectedUrls)
    }
}
