/*
 * Shows a dialog asking for storage access, with wording chosen from the permissions that are
 * still missing. setupViews picks the text by API level and by which media permissions are denied.
 * It then attaches dismiss, close and background-click handlers. Taps outside the dialog cancel
 * it. createBinding must supply the views before setupViews reads them.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.databinding.DialogStorageBinding

class StoragePermissionDialog(context: Context, val callback: DialogCallback?) :
    BaseBindingDialog<DialogStorageBinding>(context, true) {

    /**
     * Width is 74% of the system screen width, truncated; e.g. 1080 px gives 799 px.
     */
    override fun getWindowWidth(): Int = (AppUtils.getSystemScreenWidth() * 0.74).toInt()

    override fun getWindowHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun shouldCancelOnTouchOutside() = true

    override fun setupViews() {
        // On API 33 and above, media access is checked as separate video and audio permissions.
        // Both denied gives the general request, and only video denied gives the photos and videos
        // text. Otherwise video is granted, and the music and audio text is shown whether or not
        // audio is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (context.checkSelfPermission(Manifest.permission.READ_MEDIA_VIDEO) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.READ_MEDIA_AUDIO) != PackageManager.PERMISSION_GRANTED
            ) {
                binding.allowText.text =
                    context.getString(R.string.we_need_storage_permission_to_save_tiktok_files_please_allow)
            } else if (context.checkSelfPermission(
                    Manifest.permission.READ_MEDIA_VIDEO
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                binding.allowText.text = context.getString(R.string._photos_videos_permission)
            } else {
                binding.allowText.text = context.getString(R.string._music_audio_permission)
            }
        } else {
            // Below API 33 no permission is checked, and the general request is always shown.
            binding.allowText.text =
                context.getString(R.string.we_need_storage_permission_to_save_tiktok_files_please_allow)
        }
        // The dismiss listener also runs when the dialog is cancelled or closed with the close
        // button.
        setOnDismissListener(StorageDismissListener(this))
        binding.closeButton.setOnClickListener(DialogDismissListener(this))
        binding.expiredBackground.setOnClickListener(StorageCancelListener(this))
    }

    /**
     * Checks each required view in order, with missingId tracking the current one so that a
     * failure names the first missing ID. It throws NullPointerException instead of returning a
     * partial binding.
     */
    override fun createBinding(): DialogStorageBinding {
        val view = layoutInflater.inflate(R.layout.dialog_storage, null, false)
        var missingId = R.id.iv_close
        val closeButton = view.findViewById<ImageView>(R.id.iv_close)
        if (closeButton != null) {
            missingId = R.id.iv_expired_bg
            val expiredBackground = view.findViewById<ImageView>(R.id.iv_expired_bg)
            if (expiredBackground != null) {
                missingId = R.id.tv_allow
                val allowText = view.findViewById<TextView>(R.id.tv_allow)
                if (allowText != null) {
                    missingId = R.id.tv_desc
                    val descText = view.findViewById<TextView>(R.id.tv_desc)
                    if (descText != null) {
                        // The root view must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        return DialogStorageBinding(
                            view as ConstraintLayout, closeButton, expiredBackground,
                            allowText, descText
                        )
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
