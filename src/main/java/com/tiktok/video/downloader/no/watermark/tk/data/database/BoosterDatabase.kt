/*
 * Declares the Room database file tik_booster_db, with six entity tables at schema version 1, and
 * shares one instance of it. Callers get that instance through getInstance and reach tables
 * through the abstract DAO accessors, which Room implements, or through alias members that forward
 * to them. Queries may run on the main thread because the builder allows it.
 */
package com.tiktok.video.downloader.no.watermark.tk.data.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.tiktok.video.downloader.no.watermark.media.ui.view.BoosterAuthorDao
import com.tiktok.video.downloader.no.watermark.media.ui.view.BoosterCountryEntity
import com.tiktok.video.downloader.no.watermark.media.ui.view.BoosterLabelEntity
import com.tiktok.video.downloader.no.watermark.media.ui.view.BoosterOrderItem
import com.tiktok.video.downloader.no.watermark.media.ui.view.BoosterVideoDao
import com.tiktok.video.downloader.no.watermark.media.ui.view.CheckInRecord
import com.tiktok.video.downloader.no.watermark.media.ui.view.StatsDao
import com.tiktok.video.downloader.no.watermark.media.ui.view.StatsEntity
import com.tiktok.video.downloader.no.watermark.media.ui.view.UserDao
import com.tiktok.video.downloader.no.watermark.media.ui.view.UserEntity
import com.tiktok.video.downloader.no.watermark.media.ui.view.WatchAdCountDao

/**
 * No migrations are registered, so if version is raised without adding one, Room fails when it
 * opens an existing file.
 */
@Database(
    entities = [
        UserEntity::class,
        StatsEntity::class, BoosterOrderItem::class, CheckInRecord::class,
        BoosterLabelEntity::class, BoosterCountryEntity::class
    ],
    version = 1,
    exportSchema = false
)
abstract class BoosterDatabase : RoomDatabase() {
    abstract fun topicDao(): UserDao
    abstract fun tagDao(): StatsDao
    abstract fun videoDao(): BoosterVideoDao
    abstract fun musicDao(): WatchAdCountDao
    abstract fun authorDao(): BoosterAuthorDao

    // Callers reach the DAOs under these names as well.
    val topicDao: UserDao get() = topicDao()
    fun orderDao(): BoosterVideoDao = videoDao()
    fun getAuthorDao(): BoosterAuthorDao = authorDao()

    companion object {
        @Volatile
        private var instance: BoosterDatabase? = null
        // The first read skips the lock once instance is set, and the second check inside
        // synchronized stops two threads that both saw null from each building a database.
        fun getInstance(context: Context) = instance ?: synchronized(this) {
            instance ?: Room.databaseBuilder(
                context, BoosterDatabase::class.java, "tik_booster_db"
            ).allowMainThreadQueries().build().also { instance = it }
        }
    }
}
