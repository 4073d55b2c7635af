/*
 * Immutable record of one video's cover images, addresses, pixel size, duration and ratio; only
 * shareCover may be null.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

data class VideoInfo(val cover: String
                     , val downloadAddr: String
                     , val duration: Int
                     , val height: Int
                     , val id: String
                     , val originCover: String
                     , val playAddr: String
                     , val ratio: String
                     , val shareCover: List<String>?
                     , val width: Int) {
    /**
     * Replaces the generated toString only to print the label Video instead of the class name,
     * keeping constructor field order.
     */
    override fun toString(): String =
        "Video(cover=$cover, downloadAddr=$downloadAddr, duration=$duration, height=$height, id=$id, " +
            "originCover=$originCover, playAddr=$playAddr, ratio=$ratio, shareCover=$shareCover, width=$width)"
}
