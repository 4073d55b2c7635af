package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.tiktok.video.downloader.no.watermark.tk.ui.view.VideoDetail
import org.jsoup.Jsoup

/**
 * All fields are nullable, so any route or scope may be missing from a given response.
 */
data class VideoInfoJson(
    @SerializedName("/i18n/share/video/:id") val shareVideoId_1: ShareVideoId?,
    @SerializedName("/@:uniqueId/video/:id") val shareVideoId_2: ShareVideoId?,
    val props: Props?,
    @SerializedName("/v/:id") val vid: ShareVideoId?,
    @SerializedName("SharingVideoModule") val sharingVideoModule: SharingVideoModule?,
    @SerializedName("__DEFAULT_SCOPE__") val defaultScope: VideoDetailHolder?
) {
    // The post as read from whichever route or scope the page carries, first one found wins
    private val shareVideo: ShareVideoId? get() = shareVideoId_1 ?: shareVideoId_2 ?: vid
    private val videoData: VideoData2? get() = shareVideo?.videoData ?: sharingVideoModule?.videoData
    val itemInfo: ItemInfos? get() = videoData?.itemInfos ?: props?.pageProps?.itemInfo
    val shareUser: ShareUser? get() = shareVideo?.shareUser
    private val detail: VideoDetail? get() = defaultScope?.videoData

    val nickName: String? get() = videoData?.authorInfos?.nickName ?: shareUser?.nickName ?: detailAuthor?.nickname
    val avatar: String? get() = videoData?.authorInfos?.covers?.firstOrNull() ?: shareUser?.covers?.firstOrNull() ?: detailAuthor?.avatarThumb
    val uniqueId: String? get() = videoData?.authorInfos?.uniqueId ?: shareUser?.uniqueId ?: detailAuthor?.uniqueId
    val shareLink: String? get() = shareVideo?.pageUrl
    val awemeId: String? get() = itemInfo?.id ?: detail?.id
    val desc: String? get() = itemInfo?.text ?: detail?.desc
    // playAddr plays without the watermark, downloadAddr is the watermarked download
    val noWaterMarkUrl: String? get() = itemInfo?.video?.playAddr ?: detail?.playAddr
    val waterMarkUrl: String? get() = itemInfo?.video?.downloadAddr ?: detail?.downloadAddr
    val videoCover: String? get() = itemInfo?.video?.cover ?: itemInfo?.covers?.firstOrNull() ?: detail?.cover
    private val detailAuthor get() = detail?.itemInfo?.itemStruct?.author
    private val detailMusic get() = detail?.itemInfo?.itemStruct?.music
    val musicUrl: String? get() = videoData?.musicInfos?.playUrl?.firstOrNull() ?: detailMusic?.playUrl
    val musicCover: String? get() = videoData?.musicInfos?.covers?.firstOrNull() ?: detailMusic?.coverThumb
    val musicTitle: String? get() = videoData?.musicInfos?.musicName ?: detailMusic?.title
    val musicAuthorName: String? get() = videoData?.musicInfos?.authorName ?: detailMusic?.authorName
    // The page gives seconds, the entity keeps milliseconds
    val duration: Long? get() = (itemInfo?.video?.duration?.toLong() ?: detail?.duration)?.times(1000)
    val createTime: Long? get() = itemInfo?.createTime?.toLongOrNull()
    // The page tree has no image posts, so what it gives is a video
    val imagesUrlList: List<String>? get() = null
    val videoType: Int? get() = 0
    val errorMsg: String? get() = null

    /**
     * SUCCESS when the post and a video address are there; otherwise why they are not.
     */
    val status: VideoStatus
        get() = when {
            !awemeId.isNullOrEmpty() && !(noWaterMarkUrl.isNullOrEmpty() && waterMarkUrl.isNullOrEmpty()) -> VideoStatus.SUCCESS
            shareUser?.secret == true || shareUser?.isSecret == true -> VideoStatus.USER_PRIVATE
            itemInfo?.secret == true -> VideoStatus.VIDEO_PRIVATE_BY_USER
            else -> VideoStatus.TIKTOK_NULL_EXCEPTION
        }

    companion object {
        /**
         * The JSON a post page embeds in one of its scripts (as a JSON script or assigned to a
         * variable), or null when no script carries a post or its author.
         */
        fun fromPage(html: String): VideoInfoJson? {
            for (script in Jsoup.parse(html).select("script")) {
                val data = script.data()
                val start = data.indexOf('{')
                val end = data.lastIndexOf('}')
                if (start < 0 || end < start) continue
                val info = try {
                    Gson().fromJson(data.substring(start, end + 1), VideoInfoJson::class.java)
                } catch (e: Exception) {
                    null
                }
                if (info?.awemeId != null || info?.shareUser != null) return info
            }
            return null
        }
    }
}
