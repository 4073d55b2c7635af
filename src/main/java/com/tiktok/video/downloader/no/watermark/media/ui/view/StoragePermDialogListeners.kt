package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.content.DialogInterface
import android.view.View

/** "OK" of [StoragePermDialog]: the caller goes on to ask for the permission. */
class StoragePermOkListener(private val dialog: StoragePermDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        dialog.listener?.onPositive()
    }
}

/** "No need" of [StoragePermDialog]. */
class StoragePermNoNeedListener(private val dialog: StoragePermDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        dialog.listener?.onNegative()
    }
}

/** The close button of [StoragePermDialog]. */
class StoragePermCloseListener(private val dialog: StoragePermDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        dialog.listener?.onNegative()
    }
}

/** Every close of [StoragePermDialog]. */
class StoragePermDismissListener(private val dialog: StoragePermDialog) :
    DialogInterface.OnDismissListener {
    override fun onDismiss(d: DialogInterface?) {
        dialog.listener?.onDismiss()
    }
}
