package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.app.Activity
import android.view.View

/**
 * The update button of [UpdateAppDialog]: opens the app's store page; unless the update is
 * forced, the dialog closes and the app goes on.
 */
class UpdateClickListener(
    private val dialog: UpdateAppDialog,
    private val activity: Activity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.trackRetainClick()
        AppUtils.openStore(activity, activity.packageName)
        if (!UpdateManager.instance.isForceUpdateEnabled()) {
            dialog.dismissDialog()
        }
    }
}

/** Closing [UpdateAppDialog] lets the app go on. */
class UpdateDismissListener(private val dialog: UpdateAppDialog) :
    android.content.DialogInterface.OnDismissListener {
    override fun onDismiss(d: android.content.DialogInterface?) {
        dialog.onConfirm()
    }
}
