/*
 * Checks a caller-supplied list of booster orders and, for each unfinished order whose target
 * still looks reachable, reports it to the booster service and saves an updated order with a coin
 * count. An order qualifies when its task has a non-empty postId, hasCount below totalCount, and
 * status 6 or 8. The shared AdPreloader.loading flag stops a second run from starting while one is
 * in progress. Database rows with the same filter are loaded first, so a stored order can be
 * reused when saving.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.data.database.BoosterDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExpiredItemCheck(
    private val items: ArrayList<BoosterOrderItem>
) {

    /**
     * If AdPreloader.loading is already true, this returns at once and does nothing; it does not
     * wait for the running check.
     */
    suspend fun checkExpiredItem() {
        if (AdPreloader.loading) return

        // The flag is set before any work and cleared at the end, only after the whole IO block
        // has finished.
        AdPreloader.loading = true
        // This read runs on the caller's dispatcher, before the switch to IO, and its result is
        // used only for the taskId lookup further down.
        val itemList = BoosterDatabase
            .getInstance(MyApp.getApplication())
            .videoDao()
            .all?.filter { entity ->
                entity.task?.let { task ->
                    task.hasCount < task.totalCount &&
                            (task.status == 6 || task.status == 8)
                } ?: false
            }

        withContext(Dispatchers.IO) {
            for (entity in items) {
                // check video is expired.
                entity.task?.let { task ->
                    task.postId?.takeIf { it.isNotEmpty() }?.let { orderId ->
                        if (task.hasCount < task.totalCount &&
                            (task.status == 6 || task.status == 8)) {
                            // Type 1 succeeds on code 200 unless the author is marked private; a
                            // null author also counts as success, because null != true. Type 2
                            // succeeds when the post lookup returns statusCode 0. Any other type
                            // fails.
                            val handleSuccess: Boolean = when (task.type) {
                                1 -> {
                                    val response = ApiRepository2.fetchUserProfile(task.nickname, false, false)
                                    if (response?.code == 200 && response.author?.privateAccount != true) {
                                      true
                                    } else {
                                        false
                                    }
                                }
                                2 -> {
                                    val url = ApiRepository2.buildPostUrl(task.nickname, orderId)
                                    val response = ApiRepository2.fetchTaskUser(url)
                                    response?.statusCode == 0
                                }
                                else -> false
                            }
                            if (handleSuccess) {
                                // The !! throws if no user is logged in when an order passes the
                                // reachability check.
                                val userId = AppSession.currentUser!!.userId
                                val response = ApiBoosterManager.reportAbnormalTask(orderId, 0, userId)
                                // The order is written back only when the service answers with
                                // code 1.
                                if (response?.code == 1) {
                                    val cacheItem = itemList?.firstOrNull { it.taskId == entity.taskId }
                                    // If the taskId is not among the loaded rows, a fresh item is
                                    // built from the taskId.
                                    val boosterEntity = cacheItem ?: BoosterOrderItem(
                                        entity.taskId
                                    )
                                    boosterEntity.userId = entity.userId
                                    // The coin count comes from the tier whose count equals
                                    // totalCount. If no tier matches, first throws and the catch
                                    // stores 0.
                                    val coins = try {
                                        when (task.type) {
                                            1 -> CoinTierOne.values().first { it.count == task.totalCount }.coins
                                            2 -> CoinTierTwo.values().first { it.count == task.totalCount }.coins
                                            else -> 0L
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        0L
                                    }
                                    boosterEntity.coinCount = coins
                                    boosterEntity.task = entity.task
                                    BoosterDatabase.getInstance(MyApp.getApplication()).videoDao().update(boosterEntity)
                                }
                            }
                        }
                    }
                }
            }
        }
        AdPreloader.loading = false
    }
}
