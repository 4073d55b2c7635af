/*
 * Exercises BoosterDatabase's DAOs. The first test uses the shared instance from getInstance and
 * does not close it. The other two build fresh in-memory databases that allow main-thread queries,
 * so each starts empty and is closed at its end. Entities are inserted, read back by key, updated
 * and deleted. The checks cover result order, nested objects that come back intact after storage,
 * and lookups that match only the exact key.
 */
package com.tiktok.video.downloader.no.watermark.tk.data.database

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.tiktok.video.downloader.no.watermark.media.ui.view.BoosterCountryEntity
import com.tiktok.video.downloader.no.watermark.media.ui.view.BoosterLabelEntity
import com.tiktok.video.downloader.no.watermark.media.ui.view.BoosterOrderItem
import com.tiktok.video.downloader.no.watermark.media.ui.view.BoosterTask
import com.tiktok.video.downloader.no.watermark.media.ui.view.StatsEntity
import com.tiktok.video.downloader.no.watermark.media.ui.view.UserEntity
import com.tiktok.video.downloader.no.watermark.tk.bean.booster.common.UserProfileEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BoosterDatabaseTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun usersAreListedNewestFirstAndKeepTheirProfile() {
        val dao = BoosterDatabase.getInstance(context).topicDao()
        // The createTime values 100 and 200 set the order checked below, where getAll must list
        // the higher createTime first.
        dao.insertUser(UserEntity("older").apply { createTime = 100; coins = 5 })
        dao.insertUser(UserEntity("newer").apply {
            createTime = 200
            // The nested UserProfileEntity has to come back from the database with code 200
            // intact.
            userProfile = UserProfileEntity("newer").apply { code = 200 }
        })

        assertEquals(listOf("newer", "older"), dao.getAll().map { it.id })
        assertEquals(200, dao.findByUserId("newer")!!.userProfile!!.code)

        // The row is updated after a read through getUserById and then checked through findById,
        // so both lookups must reach the same row.
        dao.updateUser(dao.getUserById("older")!!.apply { coins = 25 })
        assertEquals(25L, dao.findById("older")!!.coins)
        // delete gets a new UserEntity that carries only the id, so the row is expected to be
        // matched by its key and not by its other fields.
        dao.delete(UserEntity("older"))
        assertNull(dao.findById("older"))
    }

    @Test
    fun ordersAdCountsAndPendingPurchases() {
        // The in-memory database starts empty, and allowMainThreadQueries lets these DAO calls run
        // on the test thread.
        val db = Room.inMemoryDatabaseBuilder(context, BoosterDatabase::class.java).allowMainThreadQueries().build()

        db.videoDao().insert(BoosterOrderItem(7L).apply {
            userId = "u1"
            coinCount = 300
            task = BoosterTask(1).apply { taskId = 7; totalCount = 100; status = 0 }
        })
        // The row is read through videoDao's all property and written back through orderDao. The
        // nested BoosterTask, with totalCount 100, and coinCount 300 must survive next to the
        // changed show flag.
        db.orderDao().update(db.videoDao().all.single().apply { setShow(false) })
        val order = db.videoDao().getAll().single()
        assertEquals(100, order.task!!.totalCount)
        assertEquals(300L, order.coinCount)
        assertFalse(order.isShow())

        // One row a day counts the reward ads watched.
        db.musicDao().insertCount(BoosterLabelEntity("2026/12/16"))
        db.musicDao().updateCount(db.musicDao().findByDate("2026/12/16")!!.apply { count = 3 })
        assertEquals(3, db.musicDao().findByDate("2026/12/16")!!.count)
        // findByDate matches the exact date string, so the key for the next day gives null.
        assertNull(db.musicDao().findByDate("2026/12/17"))

        // Purchases stay pending until their status is 1 (confirmed by the booster server).
        db.authorDao().insert(BoosterCountryEntity("GPA.1").apply { status = 0 })
        db.authorDao().insert(BoosterCountryEntity("GPA.2").apply { status = 0 })
        // The update gets a new entity with only orderId and status set, so the row is expected to
        // be found by orderId. Status 1 then takes GPA.2 out of getPurchases, while GPA.1 stays.
        db.getAuthorDao().update(BoosterCountryEntity("GPA.2").apply { status = 1 })
        assertEquals(listOf("GPA.1"), db.authorDao().getPurchases()!!.map { it.orderId })

        db.tagDao().insertStats(StatsEntity("u1").apply { followerCount = 12 })
        // findById on tagDao returns the stats row directly here, and followerCount 12 comes back
        // as a Long.
        assertEquals(12L, db.tagDao().findById("u1").followerCount)
        db.close()
    }

    @Test
    fun anAccountNameWithAnUnderscoreFindsOnlyItsOwnRows() {
        val db = Room.inMemoryDatabaseBuilder(context, BoosterDatabase::class.java).allowMainThreadQueries().build()
        // In a SQL LIKE pattern the underscore in a_b would also match axb. These two rows check
        // that findById matches the id exactly and does not pick up the other row.
        db.topicDao().insertUser(UserEntity("axb").apply { coins = 1 })
        db.topicDao().insertUser(UserEntity("a_b").apply { coins = 2 })
        assertEquals(2L, db.topicDao().findById("a_b")!!.coins)
        // A_B must find nothing, so the lookup is expected to be case-sensitive.
        assertNull(db.topicDao().findById("A_B"))
        db.tagDao().insertStats(StatsEntity("axb").apply { followerCount = 1 })
        db.tagDao().insertStats(StatsEntity("a_b").apply { followerCount = 2 })
        // tagDao's findById is held to the same exact match for stats rows.
        assertEquals(2L, db.tagDao().findById("a_b").followerCount)
        db.close()
    }
}
