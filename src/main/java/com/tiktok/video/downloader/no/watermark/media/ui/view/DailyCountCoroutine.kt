/*
 * Keeps a per-day counter of reward ads in the booster database, keyed by today's date as
 * yyyy/MM/dd. It publishes the result to the view model's todayCount after the database work
 * inside withIo.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.data.database.BoosterDatabase
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.BoosterVM
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Reads today's row. If there is none, inserts a fresh row and reports 0, so the first call of a
 * day always starts the shown count at zero.
 */
suspend fun BoosterVM.dailyCount() {
    // The key comes from the default locale and time zone, so a day boundary follows the device
    // clock.
    val now = SimpleDateFormat("yyyy/MM/dd").format(Date())
    val count = withIo {
        val entity = BoosterDatabase.getInstance(MyApp.getAppContext()).musicDao().findByDate(now)
        if (entity != null) {
            return@withIo entity.count
        }
        BoosterDatabase.getInstance(MyApp.getAppContext()).musicDao().insertCount(BoosterLabelEntity(now))
        return@withIo 0
    }
    todayCount.value = count

}

/** One more reward ad watched today (after it paid out): today's count grows by one. */
suspend fun BoosterVM.addDailyCount() {
    val now = SimpleDateFormat("yyyy/MM/dd").format(Date())
    val count = withIo {
        val dao = BoosterDatabase.getInstance(MyApp.getAppContext()).musicDao()
        // A missing row is inserted first so the update below has a row to change. Example: with
        // no row, count goes 0→1; with stored 4, it becomes 5 and 5 is published.
        val entity = dao.findByDate(now) ?: BoosterLabelEntity(now).also { dao.insertCount(it) }
        entity.count += 1
        dao.updateCount(entity)
        entity.count
    }
    todayCount.value = count
}
