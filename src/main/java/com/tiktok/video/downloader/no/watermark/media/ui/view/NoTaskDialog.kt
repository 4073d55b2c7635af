/*
 * Dialog inflated from DialogNoTaskBinding whose background image and description text get click
 * listeners built around this dialog, and which reports false from shouldCancelOnTouchOutside.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.content.Context
import androidx.viewbinding.ViewBinding
import com.tiktok.video.downloader.no.watermark.tk.databinding.DialogNoTaskBinding

class NoTaskDialog(context: Context, private val callback: NoArgFunction<UnitValue>) :
    BaseBindingDialog<ViewBinding>(context) {

    companion object {
        var instance: NoTaskDialog? = null
    }

    override fun createBinding(): ViewBinding {
        return DialogNoTaskBinding.inflate(layoutInflater)
    }

    /**
     * The casts are needed because binding is typed as ViewBinding; createBinding always returns a
     * DialogNoTaskBinding, so they succeed.
     */
    override fun setupViews() {
        (binding as DialogNoTaskBinding).ivExpiredBg.setOnClickListener(CloseDialogClickListener(this))
        (binding as DialogNoTaskBinding).tvDesc.setOnClickListener(GetCoinsClickListener(this))
    }

    override fun shouldCancelOnTouchOutside(): Boolean {
        return false
    }
}
