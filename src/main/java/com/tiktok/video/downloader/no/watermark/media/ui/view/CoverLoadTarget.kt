package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.graphics.drawable.Drawable
import android.support.v4.app.INotificationSideChannel
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.tiktok.video.downloader.no.watermark.tk.ui.dialog.DownloadDialog

/**
 * The music cover of the download sheet: the mask over it shows only once a cover has loaded,
 * so a failed load leaves the plain placeholder.
 */
class CoverLoadTarget(val dialog: DownloadDialog) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        INotificationSideChannel._Parcel.q2(dialog.binding.musicMask, true)
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        INotificationSideChannel._Parcel.q2(dialog.binding.musicMask, false)
        return false
    }
}
