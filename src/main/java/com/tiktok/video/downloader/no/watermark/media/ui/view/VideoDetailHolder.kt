/*
 * Gson target that maps the "webapp.video-detail" JSON key onto a nullable video detail.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.google.gson.annotations.SerializedName
import com.tiktok.video.downloader.no.watermark.tk.ui.view.VideoDetail

data class VideoDetailHolder(
    @field:SerializedName("webapp.video-detail")
    val videoData: VideoDetail?
) {
    /**
     * Printed under the DefaultScope label.
     */
    override fun toString() = "DefaultScope(videoData=$videoData)"
}
