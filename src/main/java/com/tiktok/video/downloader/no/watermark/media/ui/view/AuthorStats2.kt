/*
 * Immutable author counters, with value equality provided by the data class.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

data class AuthorStats2 (
    val diggCount: Int,
    val followerCount: Int,
    val followingCount: Int,
    val heart: Int,
    val heartCount: Int,
    val videoCount: Int
) {
    /**
     * Prints under the AuthorStats label, with all six counters in declaration order.
     */
    override fun toString() =
        "AuthorStats(diggCount=$diggCount, followerCount=$followerCount, followingCount=$followingCount, heart=$heart, heartCount=$heartCount, videoCount=$videoCount)"
}
