package com.tiktok.video.downloader.no.watermark.tk.ui.view

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.github.chrisbanes.photoview.OnOutsidePhotoTapListener
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.player.PlayerActivity

/** A tap beside the image on its page shows or hides the player's bars. */
class OutsidePhotoTapListener(private val holder: BaseViewHolder) : OnOutsidePhotoTapListener {
    override fun onOutsidePhotoTap(imageView: ImageView) {
        val activity = holder.itemView.context as? PlayerActivity ?: return
        activity.showDetails(holder.bindingAdapterPosition, !activity.isDetailsVisible, false)
    }
}
