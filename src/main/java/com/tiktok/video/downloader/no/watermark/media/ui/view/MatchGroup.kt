package com.tiktok.video.downloader.no.watermark.media.ui.view

/**
 * As a data class, equality and hashing use both value and range.
 */
data class MatchGroup(
    /**
     * Returns a substring matched by the referenced group.
     */
    val value: String,
    /**
     * Returns a [IntRange] range of character indices at which the referenced group is captured.
     */
    val range: IntRange
)
