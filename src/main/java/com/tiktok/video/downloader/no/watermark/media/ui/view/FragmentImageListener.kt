/*
 * A Glide listener that sends image load results back to a BoosterEarnFragment. A failure clears
 * the selected state of tvConfirm. A success passes the drawable, with the isSelected flag given
 * at construction, to onGlideReady. Both updates are launched in the fragment's lifecycleScope, so
 * they run on the main thread and are dropped once the fragment's lifecycle is destroyed.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import androidx.lifecycle.lifecycleScope
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.booster.earn.BoosterEarnFragment
import kotlinx.coroutines.launch

class FragmentImageListener(val fragment: BoosterEarnFragment, val isSelected: Boolean) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        fragment.lifecycleScope.launch {
            fragment.binding.tvConfirm.isSelected = false
        }
        // Returning false lets Glide go on with its normal handling of the target.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        val drawable = resource
        fragment.lifecycleScope.launch { fragment.onGlideReady(isSelected, drawable) }
        return false
    }
}
