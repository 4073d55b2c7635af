/*
 * Each call builds one AlertDialog around a freshly inflated confirmation layout and routes its
 * buttons to the given DialogCallback.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.tiktok.video.downloader.no.watermark.tk.databinding.DialogConfirmationDeleteBinding

/**
 * The delete confirmation (dialog_confirmation_delete): Delete calls onPositive, Cancel onNegative,
 * closing in any way onDismiss.
 */
object DialogUtils {

    @JvmStatic
    fun showDeleteConfirmDialog(context: Context, callback: DialogCallback) {
        // A dialog cannot be shown on a finishing or destroyed activity, so nothing is shown and
        // no callback runs.
        if (context is Activity && (context.isFinishing || context.isDestroyed)) return
        val binding = DialogConfirmationDeleteBinding.inflate(LayoutInflater.from(context))
        val dialog = AlertDialog.Builder(context).setView(binding.root).create()
        binding.tvDelete.setOnClickListener {
            // Both buttons dismiss first, so the dismiss listener fires too and the caller gets
            // onDismiss after either button as well.
            dialog.dismiss()
            callback.onPositive()
        }
        binding.tvCancel.setOnClickListener {
            dialog.dismiss()
            callback.onNegative()
        }
        dialog.setOnDismissListener { callback.onDismiss() }
        dialog.show()
    }
}
