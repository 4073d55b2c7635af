package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.manager.VerifyManager
import java.net.URLEncoder

/**
 * Reads the post page at url; a page that can't be read counts as one without the post.
 */
fun readVideoPage(url: String): TtMediaResponse {
    val videoInfo = try {
        ApiClient.get(url).body?.let { ApiClient.readBody(it) }?.let { VideoInfoJson.fromPage(it) }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
    return TtMediaResponse().apply {
        status = videoInfo?.status ?: VideoStatus.TIKTOK_NULL_EXCEPTION
        if (videoInfo != null && status == VideoStatus.SUCCESS) {
            ttMediaEntity = MediaFileHelper.toTtMediaEntity(videoInfo)
        }
    }
}

fun fetchTikTokMedia(url: String): TTMediaEntity? = readVideoPage(url).ttMediaEntity

/**
 * Asks the third-party page, whose address setting Web1 ends where the post link goes, and reads
 * the media out of its HTML. No setting, no answer.
 */
fun fetchThirdWebMedia(url: String): TTMediaEntity? {
    val base = VerifyManager.getWeb1(MyApp.application)
    if (base.isEmpty()) return null
    return try {
        TikTokPageParser.handlerResponse(TikTokPageParser, url, ApiClient.get(base + URLEncoder.encode(url, "UTF-8")))
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
