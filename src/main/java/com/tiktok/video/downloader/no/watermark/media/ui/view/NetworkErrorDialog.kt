/*
 * Shows a network error dialog built on a view binding. The companion helper builds and shows one,
 * createBinding inflates its layout, and setupViews makes the OK button close it. The window is
 * 74% of screen width with wrapped height, and touching outside cancels it.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.content.Context
import com.tiktok.video.downloader.no.watermark.tk.databinding.DialogNetworkErrorBinding

class NetworkErrorDialog(context: Context) : BaseBindingDialog<DialogNetworkErrorBinding>(context, true) {
    
    companion object {
        @JvmStatic
        fun showNetworkError(context: Context) {
            // Each call builds a fresh dialog instance.
            NetworkErrorDialog(context).show()
        }
    }
    
    override fun createBinding(): DialogNetworkErrorBinding {
        return DialogNetworkErrorBinding.inflate(layoutInflater)
    }
    
    override fun setupViews() {
        // Set click listener for OK button
        binding.tvOk.setOnClickListener {
            dismiss()
        }
    }
    
    override fun getWindowWidth(): Int {
        // Truncates toward zero: on a 1080-pixel-wide screen, 1080 × 0.74 = 799.2 gives 799
        // pixels.
        return (AppUtils.screenWidth() * 0.74).toInt()
    }
    
    override fun shouldCancelOnTouchOutside(): Boolean {
        return true
    }

    // -2 is WRAP_CONTENT
    override fun getWindowHeight(): Int {
        return -2
    }
}
