/*
 * Exercises the My Files screens under Robolectric, over downloads that the tests write as already
 * finished. The abstract MyFiles base holds the setup and helpers. download() writes a file to
 * cacheDir, adds it to FakeMediaStore.files and inserts a state-4 row. myFiles() opens the screen
 * from the main toolbar, next() starts the queued activity of a class, and row() scrolls a list so
 * a holder exists. Each subclass has one test, covering the video and author tabs, share and
 * delete, the player, albums, music, images and moving between albums. FakeMediaStore finds files
 * by name and opens or deletes them by their index in the shared files list, which setUp clears.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.aty.file

import android.app.Activity
import android.content.Intent
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.chrisbanes.photoview.PhotoView
import com.tiktok.video.downloader.no.watermark.media.ui.view.AudioPlayerManager
import com.tiktok.video.downloader.no.watermark.tk.ui.dialog.AddToFolderDialog
import com.tiktok.video.downloader.no.watermark.tk.ui.dialog.MenuDialog
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.file.AudioFragment
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.file.ImageFragment
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tiktok.video.downloader.no.watermark.media.ui.view.MediaFileHelper
import com.tiktok.video.downloader.no.watermark.media.ui.view.TTMediaEntity
import com.tiktok.video.downloader.no.watermark.media.ui.view.favoriteDao
import com.tiktok.video.downloader.no.watermark.tk.AppRunner
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.data.database.SaverDatabase
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.player.PlayerActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.dialog.FavoriteMenuDialog
import com.tiktok.video.downloader.no.watermark.tk.ui.dialog.NewFolderDialog
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.file.BaseFileFragment
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.file.FavoriteFileFragment
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.file.UserFileFragment
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.file.VideoFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.LocalServer
import java.io.File

/**
 * My Files, opened from the main screen's toolbar, over downloads the test stores as finished.
 * One test per class: each class runs in a fresh JVM, like a fresh app process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
abstract class MyFiles {
    private lateinit var server: LocalServer
    /**
     * Looks up the database on each access rather than keeping a reference.
     */
    val db get() = SaverDatabase.getInstance(AppRunner.app)

    @Before fun setUp() {
        server = LocalServer.start()
        Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
        // Empties the shared list, so the first file of a test gets media id 0.
        FakeMediaStore.files.clear()
    }

    @After fun stopServer() = server.stop()

    /** A finished download: its database row, and its file where the media store keeps it. */
    fun download(id: String, user: String, type: Int = 2, bytes: ByteArray = "mp4".toByteArray()): TTMediaEntity {
        val e = TTMediaEntity().apply {
            // Type 3 gets audio/mp3, type 4 gets image/png with videoType 1, and any other type
            // gets video/mp4. createTime is the id as a number, for example "101" gives 101.
            awemeId = id; uniqueId = user; desc = "clip $id"; videoType = if (type == 4) 1 else 0; downloadType = type
            fileType = mapOf(3 to "audio/mp3", 4 to "image/png")[type] ?: "video/mp4"; state = 4; createTime = id.toLong()
        }
        // Set after the fields above, because the key is built from the entity.
        e.entityId = MediaFileHelper.buildFileKey(e)
        // buildFileName gives the name that the provider's query matches against its second
        // selection argument.
        val file = File(AppRunner.app.cacheDir, MediaFileHelper.buildFileName(e)).apply { writeBytes(bytes) }
        // The file's index in this list is its media id, for example 0 for the first download of a
        // test.
        FakeMediaStore.files.add(file)
        db.ttMediaDao().insertMedia(e)
        return e
    }

    /**
     * Launches the app, follows to the main screen and waits 500 ms before tapping the toolbar's
     * download entry.
     */
    fun myFiles(): MyFileActivity {
        AppRunner.launch()
        val main = AppRunner.follow()!!
        AppRunner.run(500)
        main.findViewById<View>(R.id.iv_download_enter)!!.performClick()
        return next(MyFileActivity::class.java)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> next(cls: Class<T>): T {
        // Polls up to 100 times. Intents for other classes are consumed and skipped, and 100 ms
        // are run only when the queue is empty; the matching intent is started and given 500 ms.
        repeat(100) {
            val intent = shadowOf(AppRunner.app).nextStartedActivity
            if (intent?.component?.className == cls.name) return AppRunner.start(intent).also { AppRunner.run(500) } as T
            if (intent == null) AppRunner.run(100)
        }
        throw AssertionError("${cls.simpleName} did not start")
    }

    /** Lets the app work until [done] (files are read off the main thread). */
    fun await(done: () -> Boolean) = repeat(100) { if (!done()) AppRunner.run(100) }

    inline fun <reified F : BaseFileFragment> tab(a: MyFileActivity) =
        a.supportFragmentManager.fragments.filterIsInstance<F>().single()

    fun row(list: RecyclerView, position: Int, id: Int): View {
        // Scrolling and running 100 ms makes the list bind the holder for that position before it
        // is looked up.
        list.scrollToPosition(position)
        AppRunner.run(100)
        return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(id)!!
    }

    /** What the last share handed to the system's chooser. */
    fun shared(): Intent = generateSequence { shadowOf(AppRunner.app).nextStartedActivity }
        .first { it.action == Intent.ACTION_CHOOSER }.getParcelableExtra(Intent.EXTRA_INTENT)!!

    fun nameFolder(name: String) {
        // Fills in the currently shown name dialog, confirms it and lets 500 ms pass for the save.
        val dialog = NewFolderDialog.currentDialog
        dialog.binding.etInput.setText(name)
        dialog.binding.tvOk.performClick()
        AppRunner.run(500)
    }

    /** Stands in for the system's media store: finished files found by name, opened and deleted by id. */
    class FakeMediaStore : ContentProvider() {
        override fun onCreate() = true
        /**
         * Returns one _ID row holding the index of the first existing file whose name equals the
         * second selection argument, or an empty cursor if none matches.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, args: Array<String>?, o: String?): Cursor =
            MatrixCursor(arrayOf(MediaStore.MediaColumns._ID)).apply {
                val i = files.indexOfFirst { it.name == args?.getOrNull(1) && it.exists() }
                if (i >= 0) addRow(arrayOf(i))
            }
        /** Marked closed at once: closing a real descriptor needs java.io opened to Robolectric. */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(files[ContentUris.parseId(uri).toInt()], ParcelFileDescriptor.MODE_READ_ONLY).also {
                ParcelFileDescriptor::class.java.getDeclaredField("mClosed").apply { isAccessible = true }.setBoolean(it, true)
            }
        /**
         * Deletes the file at the id's index and returns 1 if it was removed, otherwise 0; an id
         * outside the list throws.
         */
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = if (files[ContentUris.parseId(uri).toInt()].delete()) 1 else 0
        override fun getType(uri: Uri): String? = null
        /**
         * Inserts and updates are not supported: insert returns null and update changes 0 rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0

        /**
         * Shared by every provider instance and by the tests, which add files and check for them
         * here.
         */
        companion object { val files = ArrayList<File>() }
    }
}

class MyFilesTabTest : MyFiles() {
    @Test
    fun finishedDownloadShowsInItsTabsIsSharedAndDeleteRemovesFileAndRow() {
        val e = download("101", "alice")
        val a = myFiles()
        val videos = tab<VideoFragment>(a)
        // Files are read off the main thread, so the test waits for the adapter before checking
        // it.
        await { videos.adapter!!.data.isNotEmpty() }
        assertEquals(listOf(e.entityId), videos.adapter!!.data.map { it.entityId })
        // Tab 3 is the author-folder tab.
        a.binding.tabFile.getTabAt(3)!!.select()
        await { tab<UserFileFragment>(a).adapter!!.data.isNotEmpty() }
        assertEquals(listOf("alice"), tab<UserFileFragment>(a).adapter!!.data.map { it.userFolder })

        row(videos.binding.rvFile, 0, R.id.iv_more).performClick()
        AppRunner.run(200)
        // The share entry is in the popup opened by the row's more button.
        shadowOf(AppRunner.app).latestPopupWindow.contentView.findViewById<View>(R.id.tv_share)!!.performClick()
        AppRunner.run(300)
        // The shared stream is the row's saveUri.
        assertEquals(videos.adapter!!.data[0].saveUri, shared().getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString())

        row(videos.binding.rvFile, 0, R.id.iv_more).performClick()
        AppRunner.run(200)
        shadowOf(AppRunner.app).latestPopupWindow.contentView.findViewById<View>(R.id.tv_delete)!!.performClick()
        AppRunner.run(200)
        // The popup's delete opens a confirmation dialog, and its delete button starts the
        // removal.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_delete)!!.performClick()
        // The screen turns before the file is gone: the delete still ends and says so.
        a.recreate()
        AppRunner.run(1000)
        assertEquals(a.getString(R.string.delete_successfull), ShadowToast.getTextOfLatestToast())
        // The only file of this test is at index 0.
        assertFalse(FakeMediaStore.files[0].exists())
        assertNull(db.ttMediaDao().getByEntityId(e.entityId))
        // The fragment captured before recreate is the one checked here, and its adapter ends up
        // empty.
        assertTrue(videos.adapter!!.data.isEmpty())
    }
}

class MyFilesUserCountTest : MyFiles() {
    @Test
    fun anAuthorsFolderCountsItsFilesUnderTheMyFilesTitle() {
        download("701", "gina")
        download("702", "gina")
        val a = myFiles()
        assertEquals("My Files", a.binding.tvTitle.text.toString())
        a.binding.tabFile.getTabAt(3)!!.select()
        val users = tab<UserFileFragment>(a)
        await { users.adapter!!.data.isNotEmpty() }
        // Both downloads by gina fall into one folder, whose count row reads "2 files".
        assertEquals("2 files", (row(users.binding.rvFile, 0, R.id.tv_file_count) as TextView).text.toString())
    }
}

class MyFilesPlayerTest : MyFiles() {
    @Test
    fun playerOpensOnTheChosenVideo() {
        val chosen = download("201", "bob")
        download("202", "bob")
        val a = myFiles()
        val videos = tab<VideoFragment>(a)
        await { videos.adapter!!.data.size == 2 }
        // The row is found by entityId, so the test does not depend on the list's order.
        val position = videos.adapter!!.data.indexOfFirst { it.entityId == chosen.entityId }
        AppRunner.tap(row(videos.binding.rvFile, position, R.id.cl_item))
        val player = next(PlayerActivity::class.java)
        AppRunner.run(1000)
        // The player opens on the tapped position, and its own list shows the same entity there.
        assertEquals(position, player.currentPosition)
        assertEquals(chosen.entityId, player.mAdapter.data[player.currentPosition].entityId)

        // A touch closes the swipe guide. The top bar hides 2 s after the video starts; a finger on the video brings it
        // back with the details, and its share icon takes a tap.
        AppRunner.tap(player.binding.clAnimGuide)
        // 2.5 s is past the 2 s after which the top bar hides.
        AppRunner.run(2500)
        assertFalse(player.binding.gTop.isShown)
        AppRunner.tap(player.mAdapter.getViewByPosition(position, R.id.video_cover)!!)
        assertTrue(player.binding.gTop.isShown && player.mAdapter.getViewByPosition(position, R.id.tv_user_name)!!.isShown)
        AppRunner.tap(player.binding.ivShare)
        assertEquals(player.mAdapter.data[position].saveUri, shared().getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString())

        // A long press on a row starts select mode with that row chosen.
        AppRunner.tap(row(videos.binding.rvFile, position, R.id.cl_item), 700)
        // Holding the tap for 700 ms counts as a long press.
        assertEquals(listOf(chosen.entityId), videos.adapter!!.selectedItems.map { it.entityId })
        assertTrue(row(videos.binding.rvFile, position, R.id.cb_select).isShown)
    }
}

class MyFilesAlbumTest : MyFiles() {
    @Test
    fun albumIsCreatedFilledRenamedAndDeleted() {
        val e = download("301", "carol")
        val a = myFiles()
        // The create button is inside the albums fragment's view.
        tab<FavoriteFileFragment>(a).requireView().findViewById<View>(R.id.tv_create)!!.performClick()
        AppRunner.run(500)
        nameFolder("Trips")
        assertEquals(listOf("Trips"), db.favoriteDao().getAll().map { it.favoriteFolder })

        // After an album is named, a video picker starts.
        val picker = next(SelectVideoActivity::class.java)
        picker.binding.rvFile.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        picker.binding.tvConfirm.performClick()
        val folder = next(FolderDetailsActivity::class.java)
        // Confirming the first video in the picker adds it to the only album and opens that album.
        assertEquals(listOf(e.entityId), db.favoriteDao().getAll().single().children.map { it.entityId })
        assertEquals(1, folder.fileAdapter!!.data.size)
        // Outside select mode the album's bottom actions are hidden.
        assertFalse(folder.binding.ivMove.isShown)

        folder.binding.ivMore.performClick()
        AppRunner.run(300)
        // secondTextView renames the album, as the next assertions show.
        FavoriteMenuDialog.currentInstance.binding.secondTextView.performClick()
        AppRunner.run(500)
        nameFolder("Holidays")
        assertEquals(listOf("Holidays"), db.favoriteDao().getAll().map { it.favoriteFolder })
        assertEquals("Holidays", folder.binding.tvTitle.text.toString())

        folder.binding.ivMore.performClick()
        AppRunner.run(300)
        // textView deletes the album, which finishes its screen.
        FavoriteMenuDialog.currentInstance.binding.textView.performClick()
        AppRunner.run(500)
        assertTrue(db.favoriteDao().getAll().isEmpty())
        assertTrue(folder.isFinishing)
        // Deleting an album keeps its videos' download rows.
        assertTrue(db.ttMediaDao().getByEntityId(e.entityId) != null)

        // Once an album exists, a finger on the header above the albums makes another.
        db.favoriteDao().create("Work")
        // Page 4 is the albums page.
        a.binding.viewPager.setCurrentItem(4, false)
        val albums = tab<FavoriteFileFragment>(a)
        await { albums.adapter!!.data.size == 1 }
        // Position 0 of the list is the header above the albums.
        AppRunner.tap(row(albums.binding.rvFile, 0, R.id.cl_item))
        AppRunner.run(500)
        nameFolder("Pets")
        // The new album is listed after the existing one.
        assertEquals(listOf("Work", "Pets"), db.favoriteDao().getAll().map { it.favoriteFolder })
    }
}

class MyFilesMusicTest : MyFiles() {
    @Test
    fun musicPlaysInItsRowWithProgressAndSeek() {
        // 400 silent MPEG frames of 417 bytes (128 kbit/s, 44.1 kHz): about ten seconds.
        val mp3 = ByteArray(417 * 400).also { for (i in it.indices step 417) byteArrayOf(-1, -5, -112, 100).copyInto(it, i) }
        // Type 3 makes this an audio/mp3 download.
        val e = download("401", "dave", 3, mp3)
        val a = myFiles()
        // Tab 1 is the music tab.
        a.binding.tabFile.getTabAt(1)!!.select()
        val music = tab<AudioFragment>(a)
        await { music.adapter!!.data.isNotEmpty() }
        row(music.binding.rvFile, 0, R.id.iv_audio_play).performClick()
        // Waits until playback has passed 1 s, showing that the file plays.
        await { (AudioPlayerManager.player?.currentPosition ?: 0) > 1000 }
        assertEquals(e.entityId, AudioPlayerManager.currentItem!!.entityId)
        val bar = row(music.binding.rvFile, 0, R.id.audio_progress) as SeekBar
        // The bar has moved and the duration is over 5 s, matching the roughly ten-second file.
        assertTrue(bar.progress > 0 && AudioPlayerManager.player!!.duration > 5000)

        // The drag is replayed through the bar's listener: touch start, progress set to 3/4 of
        // max, then touch stop.
        val drag = shadowOf(bar).onSeekBarChangeListener
        drag.onStartTrackingTouch(bar)
        bar.progress = bar.max * 3 / 4
        drag.onStopTrackingTouch(bar)
        AppRunner.run(300)
        // After the seek, playback is at or beyond 3/4 of the duration.
        assertTrue(AudioPlayerManager.player!!.currentPosition >= AudioPlayerManager.player!!.duration * 3 / 4)
    }
}

class MyFilesImageTest : MyFiles() {
    @Test
    fun imageOpensOnItsPageAndIsSharedFromThePlayer() {
        download("501", "erin", 4)
        // Type 4 makes these image/png downloads.
        val chosen = download("502", "erin", 4)
        val a = myFiles()
        // The page shows at once: no frames are drawn here to move the pager's scroll on.
        a.binding.viewPager.setCurrentItem(2, false)
        val images = tab<ImageFragment>(a)
        // Waits for both images to load before looking up the chosen one's position.
        await { images.adapter!!.data.size == 2 }
        val position = images.adapter!!.data.indexOfFirst { it.entityId == chosen.entityId }
        AppRunner.tap(row(images.binding.rvFile, position, R.id.cl_item))
        val player = next(PlayerActivity::class.java)
        assertEquals(position, player.currentPosition)
        // Images are paged sideways and shown in a PhotoView.
        assertEquals(RecyclerView.HORIZONTAL, (player.binding.rvPlayer.layoutManager as LinearLayoutManager).orientation)
        assertTrue(row(player.binding.rvPlayer, position, R.id.pv_image) is PhotoView)

        player.binding.ivShare.performClick()
        AppRunner.run(300)
        val send = shared()
        // The share's type comes from the file type the download was stored with.
        assertEquals("image/png", send.type)
        assertEquals(player.mAdapter.data[position].saveUri, send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString())
    }
}

class MyFilesMoveTest : MyFiles() {
    @Test
    fun aVideoMovesToAnotherAlbumFromItsMenu() {
        val e = download("601", "finn")
        // Two albums, with the video only in A.
        db.favoriteDao().apply { create("A"); create("B"); add("A", listOf(e)) }
        val a = myFiles()
        a.binding.viewPager.setCurrentItem(4, false)
        val albums = tab<FavoriteFileFragment>(a)
        await { albums.adapter!!.data.size == 2 }
        // Adapter positions include the header rows, so the header count is added to the data
        // index.
        val i = albums.adapter!!.headerLayoutCount + albums.adapter!!.data.indexOfFirst { it.favoriteFolder == "A" }
        AppRunner.tap(row(albums.binding.rvFile, i, R.id.tv_name))
        val folder = next(FolderDetailsActivity::class.java)

        AppRunner.tap(row(folder.binding.rvFile, 0, R.id.iv_more))
        AppRunner.run(300)
        MenuDialog.currentInstance.binding.tvMove.performClick()
        AppRunner.run(500)
        // The dialog's list is measured and laid out by hand so its first holder exists; the
        // result below shows that this first entry is B.
        AddToFolderDialog.current.binding.rvFolder.apply { measure(0, 0); layout(0, 0, 1080, 1920) }
            .findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AppRunner.run(500)
        val byName = db.favoriteDao().getAll().associate { it.favoriteFolder to it.children.map { c -> c.entityId } }
        // After the move, A is empty and B holds the video.
        assertEquals(mapOf("A" to emptyList(), "B" to listOf(e.entityId)), byName)
        // The open album's list drops the moved video.
        assertTrue(folder.fileAdapter!!.data.isEmpty())
    }
}
