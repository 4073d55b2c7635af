package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.content.Context

/**
 * Parses a TikTok or Douyin link on the device: a short link is resolved to its post page, which
 * is then read. The entity keeps the link it came from when the page names none.
 */
suspend fun TikTokParseCoroutine(link: String, context: Context): TtMediaResponse {
    val url = AppConfig3.resolveRedirectUrl(link, false)
    return readVideoPage(url).apply {
        ttMediaEntity?.let { if (it.shareLink.isEmpty()) it.shareLink = link }
    }
}
