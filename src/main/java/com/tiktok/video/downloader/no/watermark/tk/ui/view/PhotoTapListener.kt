/*
 * Tap listener for an image page that flips the PlayerActivity's details visibility for the
 * holder's current adapter position; a holder hosted by any other context is ignored.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.view

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.github.chrisbanes.photoview.OnPhotoTapListener
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.player.PlayerActivity

/** A tap on an image page shows or hides the player's bars. */
class PhotoTapListener(private val holder: BaseViewHolder) : OnPhotoTapListener {
    override fun onPhotoTap(view: ImageView, x: Float, y: Float) {
        val activity = holder.itemView.context as? PlayerActivity ?: return
        activity.showDetails(holder.bindingAdapterPosition, !activity.isDetailsVisible, false)
    }
}
