/*
 * Runnable that parses the item's saveUri into a Uri and has Glide load it into the zoomable
 * PhotoView, using the adapter's context for the request.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.view

import android.net.Uri
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import com.tiktok.video.downloader.no.watermark.media.ui.view.TTMediaEntity
import com.tiktok.video.downloader.no.watermark.tk.adapter.RVHorizontalImageAdapter

/** Loads a downloaded image from its saved file into its zoomable page. */
class ImageSetupRunnable(
    private val adapter: RVHorizontalImageAdapter,
    private val item: TTMediaEntity,
    private val photoView: PhotoView,
) : Runnable {
    override fun run() {
        Glide.with(adapter.context).load(Uri.parse(item.saveUri)).into(photoView)
    }
}
