/*
 * Holds an image post: optional cover, optional image list and a required title.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

data class ImagePost(
    val cover: CoverInfo?,
    val images: List<ImageInfo>?,
    val title: String
)
