/*
 * Updates the booster earn fragment's cover and avatar views once an image resource is ready, then
 * sets the view model's task state to 2.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.booster.earn.BoosterEarnFragment

fun BoosterEarnFragment.onGlideReady(
        isGlideRequest2Done: Boolean,
        resource: Drawable
) {
    binding.ivCoverMask.isSelected = true
    if (isGlideRequest2Done) {
        binding.ivTaskAvatar.isSelected = true
        binding.ivTaskAvatar.strokeColor = ColorStateList.valueOf(0xFFFFFFFF.toInt())
        binding.ivCover.alpha = 1f
    } else {
        // Queues the zoom runnable with the resource and 0f on the cover view, so it runs on the
        // UI thread after the current work.
        binding.ivCover.post(ZoomRunnable(this, resource, 0f))
    }

    boosterViewModel.taskState = 2
}
