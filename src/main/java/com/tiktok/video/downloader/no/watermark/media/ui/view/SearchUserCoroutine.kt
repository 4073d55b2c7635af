package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.tiktok.video.downloader.no.watermark.tk.bean.booster.common.UserProfileEntity
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.BoosterVM
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.tiktok.video.downloader.no.watermark.tk.bean.booster.common.Author
import com.tiktok.video.downloader.no.watermark.tk.bean.booster.common.AuthorStats
import com.tiktok.video.downloader.no.watermark.tk.bean.booster.common.Item
import com.tiktok.video.downloader.no.watermark.tk.manager.VerifyManager

/**
 * Any exception triggers onRequestFailed and returns null. The type argument is forwarded as
 * isLike.
 */
suspend fun BoosterVM.searchUser(
    uniqueName: String,
    type: Boolean
): UserProfileEntity? {
    try {
        return ApiRepository2.searchUser(uniqueName, isLike = type, inner = false)
    } catch (e: Exception) {
        e.printStackTrace()
        onRequestFailed()
    }
    return null
}

/**
 * The booster's reads of the TikTok web: profile pages (author and counts), post pages (like
 * count, whether the post is still there) and a user's posts, and the addresses of profiles and
 * posts. The web's address is the setting WebTT1; links that open the TikTok app use its own
 * address.
 */
object TikTokUrlBuilder {

    /** Status codes in the page JSON. */
    private const val FOUND = 0
    private const val NO_SUCH_USER = 10202

    private fun webBase(): String = VerifyManager.getWebTT1(AppSession.mContext)

    /** The profile page of [uniqueId]. */
    fun build(uniqueId: String): String = "${webBase()}/@$uniqueId"

    fun buildPostUrl(nickname: String?, postId: String): String = "${webBase()}/@$nickname/video/$postId"

    fun buildVideoUrl(uniqueId: String?, id: String): String = buildPostUrl(uniqueId, id)

    /** The profile in the TikTok app. */
    fun buildByNickname(nickname: String): String = "https://www.tiktok.com/@$nickname"

    /** The post in the TikTok app. */
    fun buildByPost(nickname: String, postId: String): String = "https://www.tiktok.com/@$nickname/video/$postId"

    /** The JSON of the page's data script, or null when the page can't be read. */
    private fun readPageData(url: String): JsonObject? {
        val html = ApiClient.get(url).body?.let { ApiClient.readBody(it) } ?: return null
        val match = Regex("<script id=\"__UNIVERSAL_DATA_FOR_REHYDRATION__\"[^>]*>(.*?)</script>", RegexOption.DOT_MATCHES_ALL)
            .find(html) ?: return null
        return JsonParser.parseString(match.groupValues[1]).asJsonObject.getAsJsonObject("__DEFAULT_SCOPE__")
    }

    /**
     * The profile of [uniqueId]: code 200 with author and stats when found; otherwise the page's
     * status code (noSuchUser for an unknown name). Null when the page can't be read.
     */
    fun getUserProfile(uniqueId: String?, withPosts: Boolean, inner: Boolean): UserProfileEntity? {
        val name = uniqueId?.trim()?.removePrefix("@").orEmpty()
        if (name.isEmpty()) return null
        val detail = readPageData(build(name))?.getAsJsonObject("webapp.user-detail") ?: return null
        val statusCode = detail.get("statusCode")?.asInt ?: NO_SUCH_USER
        return UserProfileEntity(name).apply {
            val userInfo = detail.getAsJsonObject("userInfo")
            if (statusCode == FOUND && userInfo != null) {
                code = 200
                author = Gson().fromJson(userInfo.get("user"), Author::class.java)
                stats = Gson().fromJson(userInfo.get("stats"), AuthorStats::class.java)
                if (withPosts && author?.privateAccount == false) posts = fetchPosts(author!!.secUid)
            } else {
                code = statusCode
                noSuchUser = statusCode == NO_SUCH_USER
            }
        }
    }

    fun fetchUserProfile(uniqueId: String?, withPosts: Boolean, inner: Boolean) = getUserProfile(uniqueId, withPosts, inner)

    /** The profile looked up by name; for likes, with the user's posts. */
    fun searchUser(uniqueId: String, isLike: Boolean, inner: Boolean) = getUserProfile(uniqueId, isLike, inner)

    /** The counts of [uniqueId]'s profile. */
    fun fetchUserInfo(uniqueId: String): AuthorStats? = getUserProfile(uniqueId, false, false)?.stats

    fun getVideoStats(uniqueId: String): AuthorStats? = fetchUserInfo(uniqueId)

    /** The user's public posts (first page of the item list). */
    fun fetchPosts(secUid: String): ArrayList<Item>? {
        val text = ApiClient.get("${webBase()}/api/post/item_list/?secUid=$secUid&cursor=0&count=30").body
            ?.let { ApiClient.readBody(it) } ?: return null
        val list = JsonParser.parseString(text).asJsonObject.get("itemList") ?: return null
        return Gson().fromJson(list, object : TypeToken<ArrayList<Item>>() {}.type)
    }

    /** The post page's item, or null when the post is gone or the page can't be read. */
    fun fetchPost(url: String): Item? {
        val detail = fetchTaskUser(url) ?: return null
        if (detail.statusCode != FOUND) return null
        return detail.item
    }

    /** What a post page says: its status code and, when found, the item. */
    class PostPage(val statusCode: Int, val item: Item?)

    fun fetchTaskUser(url: String): PostPage? {
        val detail = readPageData(url)?.getAsJsonObject("webapp.video-detail") ?: return null
        val statusCode = detail.get("statusCode")?.asInt ?: -1
        val item = detail.getAsJsonObject("itemInfo")?.get("itemStruct")?.let { Gson().fromJson(it, Item::class.java) }
        return PostPage(statusCode, item)
    }
}

/** The same web reads under the name other callers use. */
typealias ApiRepository2 = TikTokUrlBuilder
