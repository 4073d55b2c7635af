/*
 * Drives TikDownloadService's download path end to end under Robolectric. A loopback HTTP server
 * serves the bytes, OkDownload is built fresh for each test, and FakeMediaStore receives the saved
 * files in place of the media provider. setUp hands the service's binder to MediaFileHelper's
 * connection, and the tests then reach it as MediaFileHelper.downloadBinder. Each test stores a
 * TTMediaEntity row, starts or ends a download, then polls that row's state in SaverDatabase while
 * running the main looper; the states it waits for are 2, 3, 4 and 5. tearDown stops the server,
 * clears the insert flag and resets process-wide state.
 */
package com.tiktok.video.downloader.no.watermark.tk.service

import android.app.Application
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.provider.OpenableColumns
import androidx.test.core.app.ApplicationProvider
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.OkDownload
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.connection.DownloadUrlConnection
import com.sun.net.httpserver.HttpServer
import com.tiktok.video.downloader.no.watermark.media.ui.view.MediaFileHelper
import com.tiktok.video.downloader.no.watermark.media.ui.view.TTMediaEntity
import com.tiktok.video.downloader.no.watermark.media.ui.view.handleTaskEnd
import com.tiktok.video.downloader.no.watermark.tk.data.database.SaverDatabase
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class TikDownloadServiceTest {

    /**
     * 64 KiB of a repeating pattern (index mod 251). The pattern does not line up with
     * power-of-two chunks, so a lost, repeated or shifted chunk changes the bytes compared at the
     * end.
     */
    private val video = ByteArray(64 * 1024) { (it % 251).toByte() }
    private lateinit var server: HttpServer
    private lateinit var app: Application

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        // Port 0 lets the system pick a free port, and the URLs read it back from server.address.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/video.mp4") { exchange ->
            exchange.sendResponseHeaders(200, video.size.toLong())
            exchange.responseBody.use { it.write(video) }
        }
        // Sends a few bytes and then stalls, so the download is still running when it is cancelled.
        server.createContext("/slow.mp4") { exchange ->
            exchange.sendResponseHeaders(200, 10L * 1024 * 1024)
            runCatching {
                exchange.responseBody.use { out ->
                    out.write(video, 0, 4096)
                    out.flush()
                    Thread.sleep(20_000)
                }
            }
        }
        server.createContext("/image") { exchange ->
            val body = exchange.requestURI.path.toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        // A cached pool lets the slow handler's 20-second sleep hold one thread without blocking
        // other requests.
        server.executor = java.util.concurrent.Executors.newCachedThreadPool()
        server.start()
        // The engine as MyApp builds it at start (30 s timeouts), made here for this test's app at once.
        FreshProcess.reset()
        OkDownload.setSingletonInstance(OkDownload.Builder(app).connectionFactory(DownloadUrlConnection.Factory(
            DownloadUrlConnection.Configuration().connectTimeout(30000).readTimeout(30000))).build())
        // Registers the fake under MediaStore's authority, so the service's media writes land in
        // FakeMediaStore.
        Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
        // Bound the way MainActivity binds it: the connection keeps the binder.
        val service = Robolectric.buildService(TikDownloadService::class.java).create().get()
        // No real bindService call is made: the binder from onBind goes straight to the
        // connection.
        MediaFileHelper.serviceConnection.onServiceConnected(
            ComponentName(app, TikDownloadService::class.java), service.onBind(Intent())!!
        )
    }

    @After
    fun tearDown() {
        server.stop(0)
        // refuseInserts is a static flag shared by all tests, so it is set back here, or later
        // tests would get no media Uri.
        FakeMediaStore.refuseInserts = false
        FreshProcess.reset()
    }

    /**
     * Builds an entity for a video at the given path on the local server. buildFileKey derives
     * entityId from the fields set above, so it must come after them.
     */
    private fun media(path: String) = TTMediaEntity().apply {
        awemeId = "7301234567890123456"
        videoType = 0
        downloadType = 2
        noWaterMarkUrl = "http://127.0.0.1:${server.address.port}$path"
        link = noWaterMarkUrl
        fileType = "video/mp4"
        entityId = MediaFileHelper.buildFileKey(this)
        // The download dialog stores the row before the service is asked to fetch it.
        SaverDatabase.getInstance(app).ttMediaDao().insert(this)
    }

    /**
     * Reads the stored state, not the entity held in memory. The result is null if the row is
     * gone.
     */
    private fun state(entity: TTMediaEntity) =
        SaverDatabase.getInstance(app).ttMediaDao().findByEntityId(entity.entityId)?.state

    /**
     * Polls for up to 20 seconds. Each turn runs the main looper so that callbacks posted to it
     * execute, and a timeout fails with the name of what was awaited.
     */
    private fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun startDownloadSavesTheVideoThroughMediaStoreAndMarksItDone() {
        // The expected save path and Uri below depend on the API level, so the test first asserts
        // it is 35.
        assertEquals(35, Build.VERSION.SDK_INT)
        val entity = media("/video.mp4")

        MediaFileHelper.downloadBinder!!.startDownload(entity)
        waitUntil("state 4") { state(entity) == 4 }

        val row = SaverDatabase.getInstance(app).ttMediaDao().findByEntityId(entity.entityId)!!
        // The file name is made from awemeId, then downloadType 2, then the mp4 extension.
        assertEquals("7301234567890123456_2.mp4", row.fileName)
        assertEquals("Download/TikSaver/", row.savePath)
        assertEquals(100, row.progress)
        val uri = Uri.parse(row.saveUri)
        // The Uri must belong to the media provider, here the fake one, so its id names the file
        // to compare against.
        assertEquals(MediaStore.AUTHORITY, uri.authority)
        // The fake provider keeps each row's file under its id.
        assertArrayEquals(video, File(app.cacheDir, "media/${ContentUris.parseId(uri)}").readBytes())
    }

    @Test
    fun anImageIsFetchedFromItsPlaceInTheImageList() {
        val base = "http://127.0.0.1:${server.address.port}/image"
        // An image entry with three URLs in imagesUrlList, where link points at the second one.
        val entity = TTMediaEntity().apply {
            awemeId = "7301234567890123456"
            videoType = 1
            downloadType = 4
            imagesUrlList = listOf("$base/0", "$base/1", "$base/2")
            link = "$base/1"
            fileType = "image/png"
            entityId = MediaFileHelper.buildFileKey(this)
            SaverDatabase.getInstance(app).ttMediaDao().insert(this)
        }

        MediaFileHelper.downloadBinder!!.startDownload(entity)
        waitUntil("state 4") { state(entity) == 4 }

        val row = SaverDatabase.getInstance(app).ttMediaDao().findByEntityId(entity.entityId)!!
        // The expected name adds link's index in the list, 1, after awemeId and downloadType 4,
        // with the png extension for image/png.
        assertEquals("7301234567890123456_4_1.png", row.fileName)
        val saved = File(app.cacheDir, "media/${ContentUris.parseId(Uri.parse(row.saveUri))}")
        // The handler echoes the request path, so this text proves URL 1 was fetched and not 0 or
        // 2.
        assertEquals("/image/1", saved.readText())
    }

    @Test
    fun withoutAMediaStoreUriTheDownloadFailsWithState5() {
        // With inserts refused, the provider returns no Uri. The service must mark the row 5 and
        // remove the task from taskInfos.
        FakeMediaStore.refuseInserts = true
        val entity = media("/video.mp4")

        MediaFileHelper.downloadBinder!!.startDownload(entity)
        waitUntil("state 5") { state(entity) == 5 }
        assertTrue(MediaFileHelper.downloadBinder!!.taskInfos.isEmpty())
    }

    @Test
    fun cancellingARunningDownloadEndsInState3() {
        val entity = media("/slow.mp4")
        val binder = MediaFileHelper.downloadBinder!!

        binder.startDownload(entity)
        // Waiting for state 2 makes sure the task is registered and running before it is
        // cancelled.
        waitUntil("state 2") { state(entity) == 2 }
        // taskInfos is keyed by buildEntityKey, the same key the test builds here.
        binder.taskInfos[MediaFileHelper.buildEntityKey(entity)]!!.cancel()
        waitUntil("state 3") { state(entity) == 3 }
    }

    @Test
    fun theBlockOffsetErrorCountsAsDoneOnlyAtFullProgress() = runBlocking {
        val binder = MediaFileHelper.downloadBinder!!
        val entity = media("/video.mp4")
        // The task only carries the key and is never enqueued, so no request is made. Its tag and
        // the mediaEntities entry share one key so that the two can be matched.
        val task = DownloadTask.Builder(entity.noWaterMarkUrl, app.cacheDir).setFilename(entity.fileName).build()
        task.tag = MediaFileHelper.buildEntityKey(entity)
        binder.mediaEntities[MediaFileHelper.buildEntityKey(entity)] = entity
        val offsetError = IOException("The current offset on block-info isn't update correct, 10 != 20 on 0")

        // At progress 50 the same error must leave the row failed, in state 5.
        entity.progress = 50
        handleTaskEnd(binder, task, EndCause.ERROR, offsetError, binder.service)
        assertEquals(5, state(entity))

        // At progress 100 it must count as done, in state 4.
        entity.progress = 100
        handleTaskEnd(binder, task, EndCause.ERROR, offsetError, binder.service)
        assertEquals(4, state(entity))
    }

    /**
     * Stands in for the system's media provider. Robolectric's own FakeMediaProvider files a row
     * by its MIME type and refuses "Download/" for a video, which Android's Downloads collection
     * takes; here rows live in memory, each with its file in a temporary folder.
     */
    class FakeMediaStore : ContentProvider() {
        /**
         * Rows are keyed by ids from nextId, which starts at 1 and only grows, so a deleted id is
         * never reused within one provider instance.
         */
        private val rows = HashMap<Long, ContentValues>()
        private var nextId = 1L
        /**
         * Lazy because context is not set until the provider is attached. It resolves to
         * cacheDir/media, the folder the tests read the files from.
         */
        private val folder by lazy { File(context!!.cacheDir, "media").apply { mkdirs() } }

        override fun onCreate() = true

        override fun insert(uri: Uri, values: ContentValues?): Uri? {
            // Returning null leaves the caller with no Uri, the case that the state-5 test needs.
            if (refuseInserts) return null
            val id = nextId++
            rows[id] = ContentValues(values)
            return ContentUris.withAppendedId(uri, id)
        }

        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
            // With no selection arguments, the id comes from the Uri. Otherwise the first argument
            // is the relative path and the second the display name, and both must match exactly.
            // Each matched row's file is deleted with it.
            val ids = if (selectionArgs == null) listOf(ContentUris.parseId(uri)) else rows.filter {
                it.value.getAsString(MediaStore.MediaColumns.RELATIVE_PATH) == selectionArgs[0] &&
                    it.value.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) == selectionArgs[1]
            }.keys.toList()
            ids.forEach { rows.remove(it); File(folder, "$it").delete() }
            return ids.size
        }

        override fun query(
            uri: Uri, projection: Array<String>?, selection: String?,
            selectionArgs: Array<String>?, sortOrder: String?
        ): Cursor {
            // A Uri that ends in a number names one row; any other Uri is treated as a query on
            // the collection.
            val id = uri.lastPathSegment?.toLongOrNull()
            if (id == null) {
                // A collection asked by folder and name: the rows filed there, by id.
                val cursor = MatrixCursor(arrayOf(MediaStore.MediaColumns._ID))
                rows.filter {
                    it.value.getAsString(MediaStore.MediaColumns.RELATIVE_PATH) == selectionArgs?.get(0) &&
                        it.value.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) == selectionArgs?.get(1)
                }.keys.forEach { cursor.addRow(arrayOf(it)) }
                return cursor
            }
            // A single row offers only SIZE, taken from its file's current length. An unknown id
            // gives an empty cursor.
            val cursor = MatrixCursor(arrayOf(OpenableColumns.SIZE))
            rows[id]?.let { cursor.addRow(arrayOf(File(folder, "$id").length())) }
            return cursor
        }

        /** A descriptor to read is marked closed at once: closing a real one needs java.io opened to Robolectric. */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(
            File(folder, "${ContentUris.parseId(uri)}"),
            ParcelFileDescriptor.parseMode(mode) or ParcelFileDescriptor.MODE_CREATE
        ).also {
            // Only mode r is marked closed; write modes get an ordinary descriptor.
            if (mode == "r") ParcelFileDescriptor::class.java.getDeclaredField("mClosed").apply { isAccessible = true }.setBoolean(it, true)
        }

        /**
         * No MIME type is reported, and update changes nothing and returns 0 rows.
         */
        override fun getType(uri: Uri): String? = null

        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0

        companion object {
            /**
             * Static, so a test can set it before the provider instance exists; tearDown puts it
             * back to false.
             */
            var refuseInserts = false
        }
    }
}
