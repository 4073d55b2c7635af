package com.tiktok.video.downloader.no.watermark.media.ui.view

data class VideoDetailHolder(
    @field:xj1("webapp.video-detail")
    val videoData: VideoDetail?
) {
    /**
     * Printed name is DefaultScope, so searching logs for VideoDetailHolder finds nothing.
     */
    override fun toString() = "DefaultScope(videoData=$videoData)"
}
