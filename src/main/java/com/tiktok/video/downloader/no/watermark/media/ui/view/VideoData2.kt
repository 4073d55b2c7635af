/*
 * Groups a video's author info and stats, its duet string and the item and music info, either of
 * which may be null.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.tiktok.video.downloader.no.watermark.tk.bean.booster.common.AuthorStats

data class VideoData2(
    val authorInfos: AuthorInfo,
    val authorStats: AuthorStats,
    val duetInfo: String,
    val itemInfos: ItemInfos?,
    val musicInfos: MusicInfos?,
) {
    /**
     * Output is labelled VideoData and embeds each nested object's own toString text.
     */
    override fun toString(): String =
        "VideoData(authorInfos=$authorInfos, authorStats=$authorStats, duetInfo=$duetInfo, itemInfos=$itemInfos, musicInfos=$musicInfos)"
}
