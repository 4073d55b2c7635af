package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.content.Context
import android.widget.TextView

/**
 * The update prompt as [UpdateCheckRunnable] drives it: when an update is required the dialog
 * shows with its texts; when none is, the app goes on at once through [onConfirm].
 */
interface UpdateDialogActions : UpdateListener {
    fun isForceUpdate(appUpdateEntity: AppUpdateEntity): Boolean
    val titleView: TextView
    val descView: TextView
    val versionText: String
    val confirmButton: TextView
    val webLabel: String
    val upgradeToNewAppText: String
    val newAppText: String
    val upgradeToNewVersionText: String
    val newVersionText: String
    val upgradeText: String

    fun onConfirm()
    fun trackRetainClick()
    fun dismissDialog()
    fun applyWindowInsets(context: Context)
    fun showDialog()

    override fun onUpdateRequired() {
        // The views exist once the dialog has been created by show().
        showDialog()
        titleView.text = upgradeToNewVersionText
        descView.text = newVersionText
        confirmButton.text = upgradeText
    }

    override fun onNoUpdateRequired() {
        onConfirm()
    }
}
