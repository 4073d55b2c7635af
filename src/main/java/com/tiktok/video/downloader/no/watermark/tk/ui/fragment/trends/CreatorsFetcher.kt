/*
 * Returns the creator ranking for one user, order label and country, using a database row stamped
 * with today's date as a one-day cache. When today's row exists with users, those are returned
 * without any request. Otherwise the API is asked once: an exception is printed and treated as no
 * result, and any non-null user list is stored under today's date and the same three keys, then
 * returned.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends

import com.tiktok.video.downloader.no.watermark.media.ui.view.ApiRepository
import com.tiktok.video.downloader.no.watermark.media.ui.view.HotAuthorEntity
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.bean.trend.entity.User
import com.tiktok.video.downloader.no.watermark.tk.data.database.SaverDatabase
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Same cache-then-network flow as fetchRankMusics, for the creator ranking of userId, orderLabel
 * and countryCode (table hotauthor).
 */
suspend fun fetchCreators(userId: String, orderLabel: String, countryCode: String): List<User>? {
        // The key is the current date formatted yyyy/MM/dd in the default locale and time zone, so
        // a row written the day before no longer matches.
        val hotAuthor = SaverDatabase.getInstance(MyApp.application).hotAuthorDao().findAuthor(
            SimpleDateFormat("yyyy/MM/dd").format(Date()),
            userId, orderLabel, countryCode,
        )
        var listData: List<User>? = null
        // An empty cached list counts as a miss.
        if (null != hotAuthor && !hotAuthor.users.isNullOrEmpty()) {
            listData = hotAuthor.users
        } else {
            try {
                // The two "20" strings are passed on unchanged. A null response, data or users
                // list yields null.
                ApiRepository.hotAuthorList(userId, orderLabel, countryCode, "20", "20")?.data?.users
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }?.let {
                // This runs for any non-null list, including an empty one, which is stored and
                // returned even though the next call will treat it as a miss and ask again.
                listData = it
                SaverDatabase.getInstance(MyApp.application).hotAuthorDao().insert(HotAuthorEntity().apply {
                    date = SimpleDateFormat("yyyy/MM/dd").format(Date())
                    users = listData
                    this.orderLabel = orderLabel
                    this.userId = userId
                    this.countryCode = countryCode
                })
            }
        }
        // null means no usable cache and a failed request or one without a user list.
        return listData
}
