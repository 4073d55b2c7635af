package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.Button
import android.widget.ScrollView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

/** The action buttons of a [SimpleDialog]. */
enum class DialogButton(val which: Int) {
    POSITIVE(DialogInterface.BUTTON_POSITIVE),
    NEUTRAL(DialogInterface.BUTTON_NEUTRAL),
    NEGATIVE(DialogInterface.BUTTON_NEGATIVE)
}

/**
 * A dialog with a custom view and a closing button, set up through its [Builder]. A tap on the
 * button closes the dialog.
 */
class SimpleDialog(val builder: Builder) : AlertDialog(builder.context) {

    init {
        builder.contentView?.let { view ->
            if (builder.wrapInScroll) {
                setView(ScrollView(context).apply { addView(view) })
            } else {
                setView(view)
            }
        }
        builder.positiveLabel?.let { label ->
            setButton(DialogInterface.BUTTON_POSITIVE, label) { dialog, _ -> dialog.dismiss() }
        }
        setOnShowListener(builder.showListener)
        setOnDismissListener(builder.dismissListener)
        setCancelable(builder.cancelable)
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside)
    }

    /** The button [which]; the dialog's views are made first if they are not yet. */
    fun getActionButton(which: DialogButton): Button {
        create()
        return getButton(which.which)
    }

    class Builder(val context: Context) {
        var contentView: View? = null
        var wrapInScroll = false
        var positiveLabel: CharSequence? = null
        var showListener: DialogInterface.OnShowListener? = null
        var dismissListener: DialogInterface.OnDismissListener? = null
        var cancelable = true
        var canceledOnTouchOutside = true

        fun customView(view: View, wrapInScrollView: Boolean): Builder {
            contentView = view
            wrapInScroll = wrapInScrollView
            return this
        }

        fun positiveText(@StringRes textRes: Int): Builder {
            positiveLabel = context.getText(textRes)
            return this
        }
    }
}
