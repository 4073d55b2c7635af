/*
 * Handles the copy-text entry of a file row's popup menu. The menu closes first, then the
 * description is copied and a files/copy_text event is sent.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.support.v4.app.INotificationSideChannel
import android.view.View
import android.widget.PopupWindow
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.file.BaseFileFragment

/** Row menu "copy text": closes the menu and copies the file's description. */
class CopyTextClickListener(
    private val item: TTMediaEntity,
    private val fragment: BaseFileFragment,
    private val popupWindow: PopupWindow,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        popupWindow.dismiss()
        // A detached fragment has no context, so the menu closes but nothing is copied.
        val context = fragment.context ?: return
        AppUtils.copyToClipboard(context, item.desc)
        sendEvent("files", "copy_text")
        INotificationSideChannel._Parcel.w2(context, R.string.text_copied)
    }
}
