package com.tiktok.video.downloader.no.watermark.media.ui.view

import org.jsoup.Jsoup

/**
 * Tells TikTok and Douyin links apart in pasted text and resolves short links.
 */
object LinkTypeChecker {

    private val linkPattern = Regex("https?://[\\w.-]*(tiktok|douyin)\\.com/\\S*")

    // A full post link, which needs no redirect to find the post id
    private val postPattern = Regex("https?://[\\w.-]*(tiktok|douyin)\\.com/\\S*/(video|photo|note)/\\d+\\S*")

    fun isTikTokLink(link: String): Boolean {
        return linkPattern.findAll(link).any { it.groupValues[1] == "tiktok" }
    }

    fun isDouyin(link: String): Boolean {
        return linkPattern.findAll(link).any { it.groupValues[1] == "douyin" }
    }

    /**
     * The full post link in text, or "" when the text holds only a short link or none.
     */
    fun extractLink(text: String): String {
        return postPattern.find(text)?.value ?: ""
    }

    /**
     * Follows the redirects of the first link in url and gives the address it ends on, or "" when
     * that fails.
     */
    fun resolveRedirectUrl(url: String, timeout: Int): String {
        val link = linkPattern.find(url)?.value ?: url
        return try {
            Jsoup.connect(link).followRedirects(true).ignoreContentType(true).ignoreHttpErrors(true)
                .timeout(timeout).execute().url().toString()
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}
