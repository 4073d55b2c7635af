/*
 * Declares the Room database file tik_saver_db, now at schema version 4, with twelve entity tables
 * and the DAOs that read them, and shares one instance across the process. getInstance builds it
 * once with every migration registered, so a file left at version 1, 2 or 3 is upgraded step by
 * step and not rejected. The migrations add columns to ttmedia and create eleven tables. Their SQL
 * must keep matching the entity classes, because Room compares the migrated schema with the
 * entities before it returns the database.
 */
package com.tiktok.video.downloader.no.watermark.tk.data.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.tiktok.video.downloader.no.watermark.media.ui.view.CountryCache
import com.tiktok.video.downloader.no.watermark.media.ui.view.CountryEntity
import com.tiktok.video.downloader.no.watermark.media.ui.view.HotAuthorDao
import com.tiktok.video.downloader.no.watermark.media.ui.view.HotAuthorEntity
import com.tiktok.video.downloader.no.watermark.media.ui.view.HotMusicDao
import com.tiktok.video.downloader.no.watermark.media.ui.view.HotMusicEntity2
import com.tiktok.video.downloader.no.watermark.media.ui.view.HotTagDao
import com.tiktok.video.downloader.no.watermark.media.ui.view.HotTagEntity
import com.tiktok.video.downloader.no.watermark.media.ui.view.HotVideoDao
import com.tiktok.video.downloader.no.watermark.media.ui.view.HotVideoEntity
import com.tiktok.video.downloader.no.watermark.media.ui.view.MediaDao
import com.tiktok.video.downloader.no.watermark.media.ui.view.RankMusicsEntity
import com.tiktok.video.downloader.no.watermark.media.ui.view.RisingMusicEntity
import com.tiktok.video.downloader.no.watermark.media.ui.view.RisingVideoEntity
import com.tiktok.video.downloader.no.watermark.media.ui.view.TagDao
import com.tiktok.video.downloader.no.watermark.media.ui.view.TopicVideoDao
import com.tiktok.video.downloader.no.watermark.tk.ui.view.TopicVideoEntity
import com.tiktok.video.downloader.no.watermark.media.ui.view.TrendMusicsEntity
import com.tiktok.video.downloader.no.watermark.media.ui.view.TTMediaEntity

/**
 * Room opens the file at version 4 and runs the matching Migration objects on a file at a lower
 * version; exportSchema = false means no schema JSON is written at build time.
 */
@Database(
    entities = [TTMediaEntity::class, HotAuthorEntity::class, HotMusicEntity2::class,
        RankMusicsEntity::class, HotTagEntity::class, HotVideoEntity::class,
        RisingMusicEntity::class, TrendMusicsEntity::class, RisingVideoEntity::class,
        TopicVideoEntity::class, CountryCache::class, CountryEntity::class],
    version = 4,
    exportSchema = false,
)
/**
 * Room generates the subclass that implements each abstract accessor below, and an instance is
 * only made through the builder in getInstance.
 */
abstract class SaverDatabase : RoomDatabase() {
    abstract fun ttMediaDao(): MediaDao

    abstract fun hotTopicDao(): TagDao
    abstract fun hotAuthorDao(): HotAuthorDao
    abstract fun hotMusicDao(): HotMusicDao
    abstract fun hotTagDao(): HotTagDao
    abstract fun hotVideoDao(): HotVideoDao
    abstract fun topicVideoDao(): TopicVideoDao

    // Callers reach the DAOs under these names as well.
    val ttMediaDao: MediaDao get() = ttMediaDao()
    /**
     * mediaDao and getTTMediaDao both forward to ttMediaDao, so all three names return what Room's
     * implementation of that accessor gives.
     */
    fun mediaDao(): MediaDao = ttMediaDao()
    fun getTTMediaDao(): MediaDao = ttMediaDao()
    val hotMusicDao: HotMusicDao get() = hotMusicDao()

    companion object {
        // Volatile, so a thread reading instance outside the lock sees a database that another
        // thread stored inside it.
        @Volatile
        private var instance: SaverDatabase? = null

        // Double-checked locking: the unlocked read serves calls once the database exists, and the
        // repeat check inside synchronized keeps two racing threads from each building one; the
        // builder receives the context of whichever caller got there first.
        fun getInstance(context: Context): SaverDatabase {
            return instance ?: synchronized(this) {
                // Room chains the registered migrations by version: a file at version 1 runs
                // MIGRATION_1_2, then MIGRATION_2_3, then MIGRATION_3_4, while a file already at 3
                // runs only the last. A fresh install skips them all and has its tables created
                // from the entities.
                instance ?: Room.databaseBuilder(
                    context,
                    SaverDatabase::class.java,
                    "tik_saver_db",
                ).allowMainThreadQueries().addMigrations(
                    MIGRATION_1_2,
                    MIGRATION_2_3,
                    MIGRATION_3_4,
                ).build().also { instance = it }
            }
        }

        // Takes ttmedia from version 1 to 2 by adding three columns. SQLite refuses to add a NOT
        // NULL column without a non-null default, so videoType gets 0 and uniqueId gets an empty
        // string, and every row already present takes those values.
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Each ALTER has its own execSQL call because the call runs a single statement,
                // and SQLite's ADD COLUMN adds only one column at a time.
                database.execSQL(
                    """
                    ALTER TABLE ttmedia ADD COLUMN videoType INTEGER NOT NULL DEFAULT 0
                    """
                )
                database.execSQL(
                    """
                    ALTER TABLE ttmedia ADD COLUMN uniqueId TEXT NOT NULL DEFAULT '' 
                    """
                )
                // imagesUrlList is nullable, so rows that existed before the upgrade hold NULL
                // here.
                database.execSQL(
                    """
                    ALTER TABLE ttmedia ADD COLUMN imagesUrlList TEXT DEFAULT NULL 
                    """
                )
            }
        }
        // Creates eleven tables for version 3. IF NOT EXISTS makes a statement pass over a table
        // that is already present, so the migration does not abort there. Each table has an
        // autoincrementing entityId, so SQLite hands out rising ids and does not reuse the id of a
        // deleted row.
        private val MIGRATION_2_3 = object : Migration(2, 3) {
            // Count columns are TEXT, so their default is the string '20' and not a number.
            // orderLabel, timeLabel and countryCode start at fixed strings (PLAY, H24 or W1, ALL)
            // whenever an insert leaves them out. The columns users, musics, tags, topics, videos,
            // label and countrys are nullable TEXT that default to NULL.
            override fun migrate(database: SupportSQLiteDatabase) {
                // hot author
                database.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS `hotauthor` (
                    entityId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                    date TEXT NOT NULL DEFAULT '',
                    orderLabel TEXT NOT NULL DEFAULT 'PLAY',
                    userId TEXT NOT NULL DEFAULT '',
                    countryCode TEXT NOT NULL DEFAULT 'ALL',
                    userCount TEXT NOT NULL DEFAULT '20',
                    videoCount TEXT NOT NULL DEFAULT '20',
                    users TEXT DEFAULT NULL)
                    """
                )
                // hot music
                database.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS `hotmusic` (
                    entityId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                    date TEXT NOT NULL DEFAULT '',
                    musicId TEXT NOT NULL DEFAULT '',
                    orderLabel TEXT NOT NULL DEFAULT 'PLAY',
                    countryCode TEXT NOT NULL DEFAULT 'ALL',
                    videoCount TEXT NOT NULL DEFAULT '20',
                    musicCount TEXT NOT NULL DEFAULT '20',
                    musics TEXT DEFAULT NULL)
                    """
                )
                // hot tag
                database.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS `hottag` (
                    entityId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                    date TEXT NOT NULL DEFAULT '',
                    tagId TEXT NOT NULL DEFAULT '',
                    orderLabel TEXT NOT NULL DEFAULT 'PLAY',
                    tagCount TEXT NOT NULL DEFAULT '20',
                    videoCount TEXT NOT NULL DEFAULT '20',
                    tags TEXT DEFAULT NULL)
                    """
                )
                // hot topic
                database.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS `hottopic` (
                    entityId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                    date TEXT NOT NULL DEFAULT '',
                    topicId TEXT NOT NULL DEFAULT '',
                    topics TEXT DEFAULT NULL)
                    """
                )
                // hot video
                database.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS `hotvideo` (
                    entityId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                    date TEXT NOT NULL DEFAULT '',
                    orderLabel TEXT NOT NULL DEFAULT 'PLAY',
                    countryCode TEXT NOT NULL DEFAULT 'ALL',
                    videoCount TEXT NOT NULL DEFAULT '20',
                    videos TEXT DEFAULT NULL)
                    """
                )
                // rising music
                database.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS `risingmusic` (
                    entityId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                    date TEXT NOT NULL DEFAULT '',
                    musicId TEXT NOT NULL DEFAULT '',
                    timeLabel TEXT NOT NULL DEFAULT 'H24',
                    countryCode TEXT NOT NULL DEFAULT 'ALL',
                    musicCount TEXT NOT NULL DEFAULT '20',
                    videoCount TEXT NOT NULL DEFAULT '20',
                    musics TEXT DEFAULT NULL)
                    """
                )
                // rising tag
                database.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS `risingtag` (
                    entityId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                    date TEXT NOT NULL DEFAULT '',
                    tagId TEXT NOT NULL DEFAULT '',
                    timeLabel TEXT NOT NULL DEFAULT 'W1',
                    tagCount TEXT NOT NULL DEFAULT '20',
                    videoCount TEXT NOT NULL DEFAULT '20',
                    tags TEXT DEFAULT NULL)
                    """
                )


                // rising video
                database.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS `risingvideo` (
                    entityId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                    date TEXT NOT NULL DEFAULT '',
                    timeLabel TEXT NOT NULL DEFAULT 'H24',
                    videoCount TEXT NOT NULL DEFAULT '20',
                    videos TEXT DEFAULT NULL)
                    """
                )


                // topic video
                database.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS `topicvideo` (
                    entityId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                    date TEXT NOT NULL DEFAULT '',
                    topicId TEXT NOT NULL DEFAULT '',
                    tag TEXT NOT NULL DEFAULT '',
                    videos TEXT DEFAULT NULL)
                    """
                )


                // labels
                database.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS `label` (
                    entityId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                    date TEXT NOT NULL DEFAULT '',
                    labelType TEXT NOT NULL DEFAULT '',
                    label TEXT DEFAULT NULL)
                    """
                )
                // area
                database.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS `countries` (
                    entityId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                    date TEXT NOT NULL DEFAULT '',
                    countrys TEXT DEFAULT NULL)
                    """
                )
            }
        }

        // Takes version 3 to 4 by adding two INTEGER columns to ttmedia. Both are NOT NULL with
        // default 0, so every row that existed before the upgrade reads 0 for migrateFromOther and
        // hasMigratedDetail until it is written again.
        private val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "ALTER TABLE ttmedia ADD COLUMN migrateFromOther INTEGER NOT NULL DEFAULT 0"
                )
                database.execSQL(
                    "ALTER TABLE ttmedia ADD COLUMN hasMigratedDetail INTEGER NOT NULL DEFAULT 0"
                )
            }
        }
    }
}
