package com.tiktok.video.downloader.no.watermark.tk.ui.view

import com.tiktok.video.downloader.no.watermark.media.ui.view.LabelRepository

/**
 * Splits pasted text into the TikTok and Douyin links it holds.
 */
object LinkParser {

    private val linkPattern = Regex("https?://[\\w.-]*(tiktok|douyin)\\.com/\\S*")

    /**
     * Every link in text, in order, duplicates included.
     */
    fun parse(text: String): List<String> {
        return linkPattern.findAll(text).map { it.value }.toList()
    }

    /**
     * The profile page of a user.
     */
    fun buildUrl(uniqueId: String): String = LabelRepository.buildUserUrl(uniqueId)
}
