/*
 * Decides, from the user's fetched following count and the view model's follow limit, whether a
 * check passes. Any exception gives false.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.BoosterVM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

suspend fun CoroutineScope.judgeByUserFollowingCount(vm: BoosterVM): Boolean {
    return try {
        ensureActive()
        if (AppSession.uniqueId.isEmpty()) {
            AppSession.uniqueId = AppUtils.getStringPref(AppSession.mContext, "UNIQUE_ID", "")
        }
        val uniqueId = AppSession.uniqueId
        val followingCount = ApiRepository2.fetchUserInfo(uniqueId)?.followingCount ?: 0L
        ensureActive()
        vm.ensureReady()
        val followLimit = vm.followLimit
        vm.ensureReady()
        // Example: 12345 gives a divisor of 123 and a remainder of 45, so it fails only if 12345
        // is within the limit. 20000 leaves a remainder of 0 and always passes.
        if (followingCount >= 10000L) {
            !(followingCount % (followingCount / 100) > 0L && followingCount <= vm.followLimit)
        } else {
            vm.followLimit < followingCount
        }
    } catch (e: Exception) {
        vm.ensureReady()
        e.message
        e.printStackTrace()
        false
    }
}
