/*
 * Runs media downloads for bound clients through a binder that holds all download state.
 * startDownload prepares an entity under a mutex on the IO dispatcher: it picks a URL by download
 * type, chooses or creates a target (a stored Uri or path, a new directory, or a new MediaStore
 * Downloads row on Android 10 and later) and saves the entity. When a target was obtained, it
 * builds a DownloadTask, tracks it in two maps and hands it to downloadTaskCoroutine on the main
 * thread. Progress and end reports come back through updateProgress and taskEnd, which take the
 * same mutex, and changes reach the UI as local broadcasts carrying the entity.
 */
package com.tiktok.video.downloader.no.watermark.tk.service

import android.app.Service
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.provider.MediaStore
import android.support.v4.app.INotificationSideChannel
import android.text.TextUtils
import androidx.collection.ArrayMap
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.data.database.SaverDatabase
import com.tiktok.video.downloader.no.watermark.media.ui.view.DownloadConstants
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import com.tiktok.video.downloader.no.watermark.media.ui.view.DownloadParams
import com.tiktok.video.downloader.no.watermark.media.ui.view.DownloadTaskCoroutine
import com.tiktok.video.downloader.no.watermark.media.ui.view.GlobalDataManager
import com.tiktok.video.downloader.no.watermark.media.ui.view.MediaFileHelper
import com.tiktok.video.downloader.no.watermark.media.ui.view.TTMediaEntity
import com.tiktok.video.downloader.no.watermark.media.ui.view.handleTaskEnd
import com.tiktok.video.downloader.no.watermark.tk.ui.view.downloadTaskCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.io.File

class TikDownloadService : Service() {
    private val binder = DownloadBinder()

    /**
     * Every bind returns the same binder instance, so all clients share its maps, scope and lock.
     */
    override fun onBind(intent: Intent): IBinder? {
        return binder
    }

    inner class DownloadBinder : Binder() {

        /**
         * Both maps are filled in startDownload's callback under the same string key, the entity
         * key from MediaFileHelper.buildEntityKey, so a task and its entity can be found from
         * either side.
         */
        var taskInfos: MutableMap<String, DownloadTask> = ArrayMap()
        var mediaEntities: MutableMap<String, TTMediaEntity> = ArrayMap()

        /**
         * MainScope runs on the main thread. Coroutines launched here outlive any single call and
         * are not tied to the lock.
         */
        val scope by lazy {
            MainScope()
        }
        /**
         * Mutex shared by startDownload's preparation, updateProgress and taskEnd, so preparation,
         * progress and end handling never run at the same time.
         */
        val job by lazy {
            Mutex()
        }

        fun startDownload(media: TTMediaEntity) {
            // When this check fails, the call returns before anything is stored or broadcast.
            if (!INotificationSideChannel._Parcel.g1(this@TikDownloadService)) {
                return
            }
            val service = this@TikDownloadService

            // Preparation runs under the lock on the IO dispatcher, so entities are prepared one
            // at a time and database and MediaStore work stays off the main thread.
            scope.launch {
                job.withLock {
                    withContext(Dispatchers.IO) {
                        prepareAndDownload(media) { entity, params ->
                            if (params != null) {
                                // These three fields are set before the task is built because the
                                // constructor reads them from params.
                                params.fileName = entity.fileName
                                params.statusCode = 200
                                params.paused = false
                                val downloadJob = DownloadTask(
                                    params.url,
                                    params.target,
                                    0,
                                    4096,
                                    16384,
                                    65536,
                                    2000,
                                    true,
                                    params.statusCode,
                                    null,
                                    params.fileName,
                                    params.paused,
                                    false,
                                    null,
                                    null,
                                    null
                                )
                                val key = MediaFileHelper.buildEntityKey(entity)
                                downloadJob.tag = key
                                // The tag was just set to key, so both maps end up using the same
                                // string.
                                taskInfos[key.toString()] = downloadJob
                                mediaEntities[downloadJob.tag.toString()] = entity
                                // This is a new coroutine in the binder's scope, not a child of
                                // the locked block, so it does not hold the mutex. The progress
                                // and end handlers it triggers can therefore acquire the lock.
                                scope.launch(Dispatchers.Main) {
                                    service.downloadTaskCoroutine(downloadJob, entity, this@DownloadBinder)
                                }

                            }
                        }
                    }
                }
            }
        }

        fun updateProgress(downloadJob: DownloadTask, current: Long, total: Long) {
            // Progress is handled in the binder's main scope, so callers on any thread can report
            // it; the lock keeps reports and the end in the order they came, so a late report
            // can't turn a finished download back to state 2.
            scope.launch {
                job.withLock { DownloadTaskCoroutine(this@DownloadBinder, downloadJob, total, current, this@TikDownloadService).run() }
            }
        }

        val service: TikDownloadService
            get() = this@TikDownloadService

        // A queued download is announced with the state 1 it was stored with.
        fun notifyQueued(media: TTMediaEntity?) {
            media?.let { sendBroadcast(it) }
        }

        // The end of a transfer is handled in the binder's main scope, like its progress.
        fun taskEnd(downloadJob: DownloadTask, cause: EndCause, realCause: Exception?) {
            scope.launch {
                job.withLock { handleTaskEnd(this@DownloadBinder, downloadJob, cause, realCause, this@TikDownloadService) }
            }
        }

        /**
         * Sending is not done under the lock. For "audio/mp3" entities,
         * GlobalDataManager.getAllMusicMedias is called before the broadcast goes out.
         */
        fun sendBroadcast(media: TTMediaEntity) {
            scope.launch {
                if (media.fileType == "audio/mp3") {
                    GlobalDataManager.getAllMusicMedias()
                }
                LocalBroadcastManager.getInstance(MyApp.getApplication())
                    .sendBroadcast(Intent(
                        DownloadConstants.downloadAction).apply {
                        putExtra("DOWNLOAD_MEDIA", media)
                    })
            }
        }


        private suspend fun prepareAndDownload(
            media: TTMediaEntity,
            callback: (TTMediaEntity, DownloadParams?) -> Unit
        ) {
            // entityId is assigned before the URL is chosen because downloadType 4 reads the image
            // index from its last segment.
            media.entityId = MediaFileHelper.buildFileKey(media)

            // Selects the source URL by downloadType: 1 watermarked, 2 without watermark, 3 music,
            // 4 one image of a list.
            val url = when (media.downloadType) {
                1 -> {
                    media.waterMarkUrl
                }

                2 -> {
                    media.noWaterMarkUrl
                }

                3 -> {
                    media.musicUrl
                }

                4 -> {
                    // The text after the last "_" is the image's index, so "123_4_3" selects image
                    // 3; a null image list yields an empty URL.
                    val index = media.entityId.split("_").last().toInt()
                    media.imagesUrlList?.get(index) ?: ""
                }

                else -> {
                    // Any other type throws before state, file name or database are touched, so
                    // the entity is left unchanged.
                    throw IllegalArgumentException()
                }
            }
            // State 1 is written here and saved by the update at the end, so a queued entity is
            // stored with state 1.
            media.state = 1
            media.fileName = MediaFileHelper.buildFileName(media)
            var params: DownloadParams? = null
            var uri: Uri? = null
            // An entity that already has a target is reused. On Android 10 and later a stored Uri
            // counts, but a type 2 video that needs cropping is still downloaded to its savePath
            // file. Below 10 a stored path counts.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                !TextUtils.isEmpty(media.saveUri)
            ) {
                //Save As Android 10 ( Uri 存在 )
                params = if (media.needCropVideo && media.downloadType == 2) {
                    (DownloadParams(url, File(media.savePath)))
                } else {
                    (DownloadParams(url, Uri.parse(media.saveUri)))
                }
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
                !TextUtils.isEmpty(media.savePath)
            ) {
                //Save below Android 10 ( Path 存在 )
                params = (DownloadParams(url, File(media.savePath)))
            } else {
                //new Save
                val path = MediaFileHelper.buildSaveDir(media, true)
                // Below Android 10 the directory is created if missing and the task writes into it
                // as a file path.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    val file = File(path)
                    if (!file.exists()) {
                        file.mkdirs()
                    }
                    params = (DownloadParams(url, File(path)))
                    media.savePath = path
                } else {

                    if (media.needCropVideo && media.downloadType == 2) {
                        // Videos to be cropped go to a temporary file first
                        val file = File(path)
                        if (!file.exists()) {
                            file.mkdirs()
                        }
                        params = (DownloadParams(url, File(path)))
                        media.savePath = path
                    } else {
                        // Replace any existing entry and create a new MediaStore Uri
                        val downloadsCollection = MediaStore.Downloads.EXTERNAL_CONTENT_URI
                        val contentValues = ContentValues()


                        // putValue is an extension brought into scope by MediaFileHelper. The row
                        // gets the file name, owner package, relative path, dates and MIME type.
                        with(MediaFileHelper) { contentValues.putValue(MediaStore.DownloadColumns.DISPLAY_NAME, media.fileName) }
                        with(MediaFileHelper) { contentValues.putValue(MediaStore.DownloadColumns.OWNER_PACKAGE_NAME, packageName) }
                        with(MediaFileHelper) { contentValues.putValue(MediaStore.MediaColumns.RELATIVE_PATH, path) }
                        // MediaStore date columns are in seconds, so milliseconds are divided by
                        // 1000, for example 5250 ms becomes 5.
                        with(MediaFileHelper) { contentValues.putValue(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000) }
                        with(MediaFileHelper) { contentValues.putValue(MediaStore.MediaColumns.DATE_MODIFIED, System.currentTimeMillis() / 1000) }
                        with(MediaFileHelper) { contentValues.putValue(MediaStore.MediaColumns.MIME_TYPE, media.fileType) }
                        // Any earlier row with the same relative path and display name is removed
                        // first. A failure is only printed, so the insert below is still
                        // attempted.
                        try {
                            this@TikDownloadService.contentResolver.delete(
                                MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                                MediaStore.MediaColumns.RELATIVE_PATH + "=" + "?" + " and " + MediaStore.DownloadColumns.DISPLAY_NAME + "=" + "?",
                                arrayOf(path, media.fileName)
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        try {
                            uri =
                                this@TikDownloadService.contentResolver.insert(
                                    downloadsCollection,
                                    contentValues
                                )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // When the insert failed or returned null, the entity is saved and
                        // broadcast with state 5. params stays null, so the callback starts no
                        // task.
                        if (uri == null) {
                            media.state = 5
                            SaverDatabase.getInstance(MyApp.getApplication())
                                .ttMediaDao()
                                .update(media)
                            sendBroadcast(media)
                        } else {
                            // The new Uri is kept on the entity, so a later start reuses it
                            // through the branch for an existing Uri.
                            media.saveUri = uri.toString()
                            params = (DownloadParams(url, uri))
                        }
                        media.savePath = path
                    }
                }
            }
            // This update runs on every path. It saves entityId, state, file name and any new
            // savePath or saveUri, and it writes the row a second time after the state-5 case.
            SaverDatabase.getInstance(MyApp.getApplication())
                .ttMediaDao()
                .update(media)
            // The callback still runs on the IO dispatcher and inside startDownload's lock.
            callback.invoke(media, params)
        }


    }

    val logTag = "TikDownloadService"
}
