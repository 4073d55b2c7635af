package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.graphics.drawable.Drawable
import androidx.lifecycle.lifecycleScope
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.booster.earn.BoosterEarnFragment
import kotlinx.coroutines.launch

class FragmentImageListener(val fragment: BoosterEarnFragment, val isSelected: Boolean) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        // lifecycleScope runs this on the main thread and drops it once the fragment is destroyed.
        fragment.lifecycleScope.launch {
            fragment.binding.taskButton.isSelected = false
        }
        // Returning false lets Glide still apply its error handling to the target.
        return false
    }

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        val drawable = resource
        fragment.lifecycleScope.launch(block = GlideReadyCoroutine(fragment, isSelected, drawable))
        // Returning false lets Glide still set the drawable on the target.
        return false
    }
}
