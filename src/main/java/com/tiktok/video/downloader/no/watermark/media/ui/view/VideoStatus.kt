package com.tiktok.video.downloader.no.watermark.media.ui.view

/**
 * Outcome of parsing one link. errorMsg is the label sent with the parse-fail event.
 */
enum class VideoStatus(val errorMsg: String) {
    SUCCESS("success"),
    // Nothing usable was found for the link
    TIKTOK_NULL_EXCEPTION("tiktok_null_exception"),
    // The author's account is private
    USER_PRIVATE("user_private"),
    // The author made this video private
    VIDEO_PRIVATE_BY_USER("video_private_by_user")
}
