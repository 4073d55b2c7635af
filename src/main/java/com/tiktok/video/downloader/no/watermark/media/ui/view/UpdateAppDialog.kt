/*
 * Bottom-anchored upgrade dialog that supplies its views and localized strings to the
 * UpdateDialogActions contract and carries out that contract's actions. setupViews reads
 * UpdateManager's force-update switch to set system UI flags and to decide whether the dialog can
 * be cancelled. It then attaches the update click handler, the window insets and a dismiss
 * listener. Confirmation goes to the optional UpgradeListener, and showing the dialog or clicking
 * retain logs an upgrade_retain analytics event.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.databinding.DialogUpdateAppBinding

class UpdateAppDialog(
    val activity: Activity,
    cancelable: Boolean,
    val listener: UpgradeListener?,
) : BaseBindingDialog<DialogUpdateAppBinding>(activity, cancelable),
    UpdateDialogActions {
    /**
     * Returns false for every entity; here the force behaviour comes from UpdateManager instead.
     */
    override fun isForceUpdate(appUpdateEntity: AppUpdateEntity): Boolean {
        return false
    }

    override val titleView: TextView
        get() = binding.tvUpdateTitle

    override val descView: TextView
        get() = binding.tvUpdateDesc

    /**
     * Uses the same string resource as upgradeToNewVersionText.
     */
    override val versionText: String
        get() = context.getString(R.string.upgrade_to_new_version)

    val clickableView: View
        get() = binding.tvUpdate

    override val confirmButton: TextView
        get() = binding.tvUpdateText

    override val webLabel: String
        get() = context.getString(R.string.upgrade_web)

    override val upgradeToNewAppText: String
        get() = context.getString(R.string.upgrade_to_new_app)

    override val newAppText: String
        get() = context.getString(R.string.upgrade_new_app)

    override val upgradeToNewVersionText: String
        get() = context.getString(R.string.upgrade_to_new_version)

    override val newVersionText: String
        get() = context.getString(R.string.upgrade_new_version)

    override val upgradeText: String
        get() = context.getString(R.string.upgrade)

    override fun getGravity(): Int =
        Gravity.BOTTOM

    override fun getWindowHeight(): Int =
        WindowManager.LayoutParams.WRAP_CONTENT

    override fun setupViews() {
        // Force update logic
        if (UpdateManager.instance.isForceUpdateEnabled()) {
            // Under force update, lets the layout extend under the status bar and hides the
            // navigation bar.
            window?.decorView?.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            )
        }
        // With force update on, neither back presses nor outside touches can dismiss the dialog.
        setCancelable(!UpdateManager.instance.isForceUpdateEnabled())
        setCanceledOnTouchOutside(!UpdateManager.instance.isForceUpdateEnabled())

        // Set up update button click
        clickableView?.setOnClickListener(UpdateClickListener(this, activity))

        // Passes the activity, which applyWindowInsets forwards to WindowInsetsUtils together with
        // this dialog.
        applyWindowInsets(activity)

        setOnDismissListener(UpdateDismissListener(this))
    }

    /**
     * Does nothing when no listener was given.
     */
    override fun onConfirm() {
        listener?.onConfirm()
    }

    override fun trackRetainClick() {
        Analytics.logEvent("upgrade_retain", "click")
    }

    override fun dismissDialog() {
        dismiss()
    }


    override fun applyWindowInsets(context: Context) {
        WindowInsetsUtils.applyTo(this, context)
    }

    /**
     * The show event is logged only after show() returns.
     */
    override fun showDialog() {
        show()
        Analytics.logEvent("upgrade_retain", "show")
    }

    interface UpgradeListener {
        fun onConfirm()
    }

    override fun createBinding(): DialogUpdateAppBinding = DialogUpdateAppBinding.inflate(layoutInflater)
}
