package com.tiktok.video.downloader.no.watermark.media.ui.view

/**
 * One parse result: the media found for a link (null when none) and why.
 */
class MediaInfo {
    var ttMediaEntity: TTMediaEntity? = null
    var status: VideoStatus = VideoStatus.TIKTOK_NULL_EXCEPTION

    // Set once the third-party page has been tried for this result
    var fromThirdWeb = false
}

typealias TtMediaResponse = MediaInfo
