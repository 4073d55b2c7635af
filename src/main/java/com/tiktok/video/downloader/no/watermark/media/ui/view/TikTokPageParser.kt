/*
 * Turns a TikTok link into media data. getDataByThirdWeb normalises the link, following its
 * redirect if needed, then tries fetchTikTokMedia and falls back to fetchThirdWebMedia on the IO
 * dispatcher. handlerResponse builds a TTMediaEntity from an HTML result page, taking the author
 * handle from the URL and the links, text and slideshow images from the page.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Response
import org.jsoup.Jsoup
import java.util.regex.Pattern

object TikTokPageParser {
    @JvmStatic
    fun handlerResponse(parser: TikTokPageParser, url: String, response: Response): TTMediaEntity? {
        var uniqueId = ""
        if (url.isNotEmpty()) {
            val match =
                Pattern.compile("http[s]*://[a-z]*[.]?tiktok.com/@[^/?]+").matcher(
                    url
                )
            if (match.find()) {
                try {
                    uniqueId = match.group(0)?.split("@")?.get(1) ?: ""
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        val awemeId = LabelRepository.extractIdAfterSlash(url)

        // A failed or missing body becomes an empty string, so parsing still runs and the method
        // returns null below.
        val html = try {
            response.body?.let { ApiClient.readBody(it) } ?: ""
        } catch (e: Exception) {
            ""
        }
        val doc = Jsoup.parse(html)
        val logMessage = "handlerResponse: doc = $doc"
        val avatar = doc.selectFirst("img.result_author")?.attr("src") ?: ""
        val nickName = doc.selectFirst("h2")?.text() ?: ""
        val desc = doc.selectFirst("p.maintext")?.text() ?: ""
        val noWaterDownload = doc.selectFirst("a.without_watermark")?.attr("href") ?: ""
        val coverDownload = doc.selectFirst("a.without_watermark_direct")?.attr("href") ?: ""
        val musicUrl = doc.selectFirst("a.music")?.attr("href") ?: ""
        val imagesUrl =
            mutableListOf<String>()

        // Slideshow posts carry their images instead of a video link
        if (noWaterDownload.isEmpty()) {
            doc.select("li.splide__slide").forEach { imgEl ->
                val imgUrl =
                    imgEl.selectFirst("img")?.attr("src") ?: ""
                imagesUrl.add(imgUrl)
            }
        }
        // Slides without an img src are dropped, so empty slides on their own do not count as
        // media.
        imagesUrl.removeAll { it.isEmpty() }

        var data: TTMediaEntity? = null
        if (imagesUrl.isNotEmpty() || noWaterDownload.isNotEmpty()) {
            data = TTMediaEntity()
            data.avatar = avatar
            data.uniqueId = uniqueId
            data.nickName = nickName
            data.awemeId = awemeId
            data.desc = desc
            data.musicUrl = musicUrl
            data.noWaterMarkUrl = noWaterDownload
            data.waterMarkUrl = coverDownload
            data.videoCover = coverDownload
            data.imagesUrlList = imagesUrl
            // 0 marks a video and 1 a slideshow; images are only collected when the download link
            // is empty.
            data.videoType = if (imagesUrl.isEmpty()) 0 else 1
        }
        return data
    }

    suspend fun getDataByThirdWeb(link: String): TtMediaResponse {
        var url: String = LabelRepository.extractMusicUrl(link)

        // Resolve the redirect when the input holds no direct link
        if (url.isEmpty()) {
            url = LinkTypeChecker.resolveRedirectUrl(link, 15000)
            val extractedUrl = LabelRepository.extractMusicUrl(url)
            if (extractedUrl.isEmpty()) {
                // A resolved URL with no direct link is kept if it has an id after a slash; with
                // neither, the call fails early.
                if (LabelRepository.extractIdAfterSlash(url).isEmpty()) {
                    return TtMediaResponse().apply { status = VideoStatus.TIKTOK_NULL_EXCEPTION }
                }
            } else {
                url = extractedUrl
            }
        }

        return TtMediaResponse().apply {
            ttMediaEntity = withContext(Dispatchers.IO) {
                fetchTikTokMedia(url)
            } ?: withContext(Dispatchers.IO) {
                fetchThirdWebMedia(url)
            }
            status = if (ttMediaEntity == null) VideoStatus.TIKTOK_NULL_EXCEPTION else VideoStatus.SUCCESS
        }
    }
}
