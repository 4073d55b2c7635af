package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import java.util.Locale

/**
 * TikTok addresses: the ones the app builds for posts, users and music, and the parts it reads back
 * out of them.
 */
object LabelRepository {

    private val musicPattern = Regex("https?://[\\w.-]*tiktok\\.com/music/\\S+")

    /**
     * The TikTok music link in text, or "" when it holds none.
     */
    fun extractMusicUrl(text: String): String {
        return musicPattern.find(text)?.value ?: ""
    }

    /**
     * The last path segment of url without its query, e.g. the post id of a post link.
     */
    fun extractIdAfterSlash(url: String): String {
        return url.substringBefore("?").trimEnd('/').substringAfterLast("/", "")
    }

    @JvmStatic
    fun buildShareUrl(uniqueId: String?, id: String): String {
        return "https://www.tiktok.com/@${uniqueId ?: ""}/video/$id"
    }

    @JvmStatic
    fun buildUserUrl(uniqueId: String): String {
        return "https://www.tiktok.com/@$uniqueId"
    }

    @JvmStatic
    fun buildMusicUrl(title: String, musicId: String): String {
        return "https://www.tiktok.com/music/${title.trim().replace(' ', '-')}-$musicId"
    }

    fun currentLocale(): Locale = Locale.getDefault()

    // Languages the tag pages are asked for in; others fall back to English (chosen here, see README).
    val supportedLanguages = listOf("en")

    /**
     * Opens url in the TikTok app, or the browser when it is not installed.
     */
    fun openInTikTok(activity: Activity, url: String) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
