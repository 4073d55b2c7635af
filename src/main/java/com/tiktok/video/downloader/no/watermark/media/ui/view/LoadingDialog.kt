/*
 * A dialog on a transparent background that shows a Lottie loading animation with one text line,
 * and sets up nothing further. Its binding is built by hand: the layout is inflated and each
 * required view is looked up in turn.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.databinding.DialogConfirmLoadingBinding

class LoadingDialog(context: Context) : BaseBindingDialog<DialogConfirmLoadingBinding>(context) {

    override fun createBinding(): DialogConfirmLoadingBinding {
        val view: View = layoutInflater.inflate(R.layout.dialog_confirm_loading, null, false)
        // Tracks which lookup failed: it starts at the animation ID and moves to tv_1 once the
        // animation is found, so the exception names the first missing view.
        var missingId = R.id.lav_parse_ani
        val lavParseAni = view.findViewById<LottieAnimationView>(R.id.lav_parse_ani)
        if (lavParseAni != null) {
            missingId = R.id.tv_1
            val tv1 = view.findViewById<TextView>(R.id.tv_1)
            if (tv1 != null) {
                // The root view is cast to ConstraintLayout; a root of any other type throws
                // ClassCastException.
                return DialogConfirmLoadingBinding(view as ConstraintLayout, lavParseAni, tv1)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getBackgroundResource(): Int = R.color.color_transparent

    override fun setupViews() {}
}
