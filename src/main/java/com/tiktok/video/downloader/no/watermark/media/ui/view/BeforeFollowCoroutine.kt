package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.BoosterVM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import com.tiktok.video.downloader.no.watermark.tk.bean.booster.common.AuthorStats

/**
 * 获取用戶的基本信息
 */
suspend fun CoroutineScope.beforeFollowCoroutine(vm: BoosterVM): Boolean {
    // Without a nickname, return false before making any request.
    val nickName = vm.userInfoLiveData.value?.nickname ?: return false
    val startTs = System.currentTimeMillis()
    /// 第一步， 获取粉丝数
    ensureActive()
    // after each logState() call the reported value is only evaluated, nothing is written out
    try {
        val userProfileEntity = ApiRepository2.getUserProfile(nickName, false, false)
        vm.logState()
        "beforeFollow: userProfile $userProfileEntity"
        vm.followerCount = userProfileEntity?.stats?.followerCount ?: 0
    } catch (e: Exception) {
        e.printStackTrace()
        vm.logState()
        e.message
        // A failed or null profile lookup sets followerCount to 0 and does not stop the flow. Only
        // step two decides the result.
        vm.followerCount = 0
    }
    // 第二步， 获取关注数
    ensureActive()
    val isOK = try {
        vm.logState()
        vm.followerCount
        withContext(Dispatchers.IO) {
            TTScraperMan.awaitGetDiggCount()
        }.also {
            vm.followingCount = it?.followingCount ?: 0
            vm.logState()
            vm.followingCount
        }

        true
    } catch (e: Exception) {
        e.printStackTrace()
        vm.logState()
        "beforeFollow: 2 e:$e"
        false
    }

    /// 第三步， 最低等待时间
    ensureActive()
    val endTs = System.currentTimeMillis()
    // This waits a full extra 500 ms, not the remainder. For example, 200 ms already spent gives
    // about 700 ms in total.
    if ((endTs - startTs) < 500){
        delay(500)
    }

    // Throws instead of returning if the scope was cancelled.
    ensureActive()
    return isOK
}

/**
 * The like twin of beforeFollowCoroutine: notes the post's like count and the account's own like
 * count before the like task, so the check afterwards can see either grow.
 */
suspend fun CoroutineScope.beforeLikeCoroutine(vm: BoosterVM): Boolean {
    val task = vm.currentTaskLiveData.value ?: return false
    val nickName = task.nickname ?: return false
    val postId = task.postId ?: return false
    val startTs = System.currentTimeMillis()
    ensureActive()
    try {
        vm.likeThreshold = TikTokUrlBuilder.fetchPost(TikTokUrlBuilder.buildPostUrl(nickName, postId))
            ?.stats?.diggCount ?: 0
    } catch (e: Exception) {
        e.printStackTrace()
        vm.likeThreshold = 0
        return false
    }
    ensureActive()
    val isOK = try {
        vm.diggThreshold = withContext(Dispatchers.IO) { TTScraperMan.awaitGetDiggCount() }?.diggCount ?: 0
        true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
    ensureActive()
    if ((System.currentTimeMillis() - startTs) < 500) {
        delay(500)
    }
    ensureActive()
    return isOK
}

/** Reads the logged-in account's own profile counts. */
object TTScraperMan {

    /** The counts of the current account (following, likes given …), or null when unread. */
    fun awaitGetDiggCount(): AuthorStats? {
        if (AppSession.uniqueId.isEmpty()) {
            AppSession.uniqueId = AppUtils.getString(AppSession.mContext, "UNIQUE_ID", "")
        }
        return TikTokUrlBuilder.fetchUserInfo(AppSession.uniqueId)
    }
}
