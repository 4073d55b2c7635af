/*
 * Exercises SaverDatabase. One test writes a version 2 file by hand and lets getInstance migrate
 * it. The other tests use empty in-memory databases. The media helper fills in only the fields
 * that the queries filter and sort on: entity id, file type, state and createTime, plus an awemeId
 * made from the id. The checks cover rows that survive the migration, newest-first lists filtered
 * by file type and state, the query for finished rows not yet seen, list fields stored and read
 * back, and trend caches found only by exact date and label keys.
 */
package com.tiktok.video.downloader.no.watermark.tk.data.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.tiktok.video.downloader.no.watermark.media.ui.view.CountryCache
import com.tiktok.video.downloader.no.watermark.media.ui.view.CountryData
import com.tiktok.video.downloader.no.watermark.media.ui.view.HotMusicEntity
import com.tiktok.video.downloader.no.watermark.media.ui.view.RisingMusic
import com.tiktok.video.downloader.no.watermark.media.ui.view.TTMediaEntity
import com.tiktok.video.downloader.no.watermark.tk.bean.trend.entity.Music
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SaverDatabaseTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Builds a TTMediaEntity but does not save it. awemeId is made from id, so each row gets its
     * own.
     */
    private fun media(id: String, fileType: String, state: Int, createTime: Long) = TTMediaEntity().apply {
        entityId = id
        awemeId = "aweme-$id"
        this.fileType = fileType
        this.state = state
        this.createTime = createTime
    }

    @Test
    fun version2FileIsMigratedAndKeepsItsDownloads() {
        // A file written by version 2: ttmedia only, without the flags that 3 -> 4 adds; 2 -> 3
        // then creates the trend tables.
        val file = context.getDatabasePath("tik_saver_db")
        file.parentFile!!.mkdirs()
        // The file must have the name and path that getInstance opens, so that Room finds it.
        // Plain SQLiteDatabase writes it with no Room metadata, and the use block closes it before
        // Room opens it.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE `ttmedia` (`entityId` TEXT NOT NULL, `nickName` TEXT NOT NULL, `avatar` TEXT NOT NULL, `uniqueId` TEXT NOT NULL, `shareLink` TEXT NOT NULL, `awemeId` TEXT NOT NULL, `desc` TEXT NOT NULL, `noWaterMarkUrl` TEXT NOT NULL, `videoCover` TEXT NOT NULL, `musicUrl` TEXT NOT NULL, `musicCover` TEXT NOT NULL, `waterMarkUrl` TEXT NOT NULL, `musicTitle` TEXT NOT NULL, `musicAuthorName` TEXT NOT NULL, `height` INTEGER NOT NULL, `width` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `downloadType` INTEGER NOT NULL, `imagesUrlList` TEXT, `videoType` INTEGER NOT NULL, `errorMsg` TEXT NOT NULL, `needCropVideo` INTEGER NOT NULL, `link` TEXT NOT NULL, `linkCover` TEXT NOT NULL, `state` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `savePath` TEXT NOT NULL, `saveUri` TEXT NOT NULL, `fileName` TEXT NOT NULL, `fileType` TEXT NOT NULL, `fileSize` INTEGER NOT NULL, `hasSeen` INTEGER NOT NULL, PRIMARY KEY(`entityId`))")
            // A single finished row: createTime 100, state 4, progress 100, file type video/mp4
            // and hasSeen 1. It must survive every migration step.
            db.execSQL("INSERT INTO ttmedia VALUES ('old','n','a','u','s','aw','d','nw','vc','mu','mc','wm','mt','ma',1,1,10,100,2,NULL,0,'',0,'l','lc',4,100,'p','uri','f','video/mp4',5,1)")
            // db.version sets SQLite's user_version, which Room reads as the schema version to
            // migrate from.
            db.version = 2
        }

        // Room opens the file, and so runs the migrations, at the first query, which is the
        // findByKey call below.
        val dao = SaverDatabase.getInstance(context).ttMediaDao()

        val old = dao.findByKey("old")!!
        assertEquals("video/mp4", old.fileType)
        // The old row has to get false for both flags that the 3 to 4 step adds.
        assertFalse(old.migrateFromOther)
        assertFalse(old.hasMigratedDetail)
        dao.insert(media("new", "video/mp4", 4, 200).apply { migrateFromOther = true })
        // The new row's createTime of 200 beats the old row's 100, so it comes first. The migrated
        // row must still match file type video/mp4 and state 4.
        assertEquals(listOf("new", "old"), dao.getMediaList("video/mp4", 4)!!.map { it.entityId })
    }

    @Test
    fun mediaIsFoundByTypeAndStateNewestFirst() {
        // A fresh in-memory database, so only the four rows below exist.
        val db = Room.inMemoryDatabaseBuilder(context, SaverDatabase::class.java).allowMainThreadQueries().build()
        val dao = db.ttMediaDao()
        dao.insert(media("a", "video/mp4", 4, 100))
        dao.insert(media("b", "video/mp4", 4, 300))
        dao.insert(media("c", "video/mp4", 2, 400))
        dao.insert(media("d", "image/png", 4, 500).apply { imagesUrlList = listOf("u1", "u2") })

        // Row c has state 2 and row d has another file type, so only a and b match. They are
        // ordered newest createTime first: b (300), then a (100).
        assertEquals(listOf("b", "a"), dao.getByFileType("video/mp4", 4)!!.map { it.entityId })
        // imagesUrlList is a list field, and it must come back from the database in the same
        // order.
        assertEquals(listOf("u1", "u2"), dao.queryByMimeType("image/png", 4)!!.single().imagesUrlList)

        // Finished and not yet seen: what the files badge counts.
        dao.update(dao.findByEntityId("a")!!.apply { hasSeen = true })
        // Once a is marked seen, queryMedia leaves out a and also c, which is not finished. The
        // rest are sorted by createTime, d (500) before b (300).
        assertEquals(listOf("d", "b"), dao.queryMedia()!!.map { it.entityId })

        // delete is given the row as read back, and findByKey must then return null.
        dao.delete(dao.findByEntityId("b")!!)
        assertNull(dao.findByKey("b"))
        db.close()
    }

    @Test
    fun trendCachesAreKeyedByDateAndLabels() {
        val db = Room.inMemoryDatabaseBuilder(context, SaverDatabase::class.java).allowMainThreadQueries().build()
        // A Music built from twelve constructor arguments. Only its equality after the round trip
        // is checked.
        val music = Music("c", "1", "30", "m1", "n", "2", "p", "t", "3", "0", "0", null)
        db.hotTagDao().insertHotMusic(HotMusicEntity().apply {
            date = "2026/12/16"; orderLabel = "DIGG"; countryCode = "US"; musics = mutableListOf(music)
        })
        db.hotTagDao().insertRisingMusic(RisingMusic().apply {
            date = "2026/12/16"; timeLabel = "W1"; countryCode = "US"; musics = listOf(music)
        })

        // Each lookup takes the date, an empty second argument, the label and the country. Every
        // key must match, so another label or another date gives null.
        assertEquals(listOf(music), db.hotTagDao().queryHotMusic("2026/12/16", "", "DIGG", "US")!!.musics)
        assertNull(db.hotTagDao().queryHotMusic("2026/12/16", "", "PLAY", "US"))
        assertNull(db.hotTagDao().queryHotMusic("2026/12/15", "", "DIGG", "US"))
        assertEquals(listOf(music), db.hotTagDao().queryRisingMusic("2026/12/16", "", "W1", "US")!!.musics)

        // CountryCache is looked up by date alone, and its two entries must come back as a list of
        // size two.
        db.hotMusicDao.insert(CountryCache().apply { date = "2026/12/16"; countrys = listOf(CountryData(), CountryData()) })
        assertEquals(2, db.hotMusicDao.findByDate("2026/12/16")!!.countrys!!.size)
        assertNull(db.hotMusicDao.findByDate("2026/12/17"))
        db.close()
    }
}
