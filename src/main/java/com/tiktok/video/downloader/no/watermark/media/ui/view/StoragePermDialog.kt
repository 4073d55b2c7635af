/*
 * A storage-permission dialog built from view binding. It attaches separate listeners, each given
 * this dialog, to the OK, no-need and close views and to dismissal. It sizes itself to 74% of the
 * display width and ignores outside touches.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.content.Context
import android.view.KeyEvent
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.tiktok.video.downloader.no.watermark.tk.databinding.DialogStoragePermBinding

class StoragePermDialog(context: Context, @JvmField val listener: DialogCallback?) : BaseBindingDialog<ViewBinding>(context, true) {
    override fun createBinding(): ViewBinding {
        return DialogStoragePermBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        setCanceledOnTouchOutside(false)
        (binding as DialogStoragePermBinding).tvOk.setOnClickListener(StoragePermOkListener(this))
        (binding as DialogStoragePermBinding).tvNoNeed.setOnClickListener(StoragePermNoNeedListener(this))
        (binding as DialogStoragePermBinding).ivClose.setOnClickListener(StoragePermCloseListener(this))
        setOnDismissListener(StoragePermDismissListener(this))
    }

    override fun getWindowWidth(): Int {
        // For example, a 1080 px display gives (1080 * 0.74).toInt() = 799.
        return (AppUtils.getDisplayWidth() * 0.74).toInt()
    }

    override fun getWindowHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // This returns false without calling super, so the dialog skips its own key handling and
        // Back does not cancel it.
        return false
    }

    override fun shouldCancelOnTouchOutside(): Boolean {
        return false
    }
}
