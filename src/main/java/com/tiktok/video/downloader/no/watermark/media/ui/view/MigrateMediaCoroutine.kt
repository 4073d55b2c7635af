/*
 * Checks read-media permission and, if it is granted, runs a media migration against the records
 * loaded from SaverDatabase. On Android 10 and later it passes the video, audio and image
 * MediaStore collections, each with the same record list, to MediaMigrator in parallel on the IO
 * dispatcher. Older versions take a single local-file path instead. One analytics event then
 * records whether any data was found, and failures are only printed.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.os.Build
import android.provider.MediaStore
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.data.database.SaverDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

suspend fun CoroutineScope.migrateMedia() {
    // 数据库数据
    val ttMediaEntitys = SaverDatabase.getInstance(MyApp.getApplication()).ttMediaDao().getAll()
    val migrator = MediaMigrator

    // 先检查整体存储权限，根据Android版本选择合适的权限看法
    val hasOverallPermission =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13+，基于媒体类型检查权限
            MyApp.getApplication().checkSelfPermission(android.Manifest.permission.READ_MEDIA_IMAGES) == android.content.pm.PackageManager.PERMISSION_GRANTED
                    || MyApp.getApplication().checkSelfPermission(android.Manifest.permission.READ_MEDIA_VIDEO) == android.content.pm.PackageManager.PERMISSION_GRANTED
                    || MyApp.getApplication().checkSelfPermission(android.Manifest.permission.READ_MEDIA_AUDIO) == android.content.pm.PackageManager.PERMISSION_GRANTED
        } else {
            // 传统存储权限
            Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                    MyApp.getApplication().checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE) == android.content.pm.PackageManager.PERMISSION_GRANTED
        }

    // Without permission the function returns before any query and logs no event.
    if (!hasOverallPermission) {
        return
    }

    try {
        val hasData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val videosJob =
                async(Dispatchers.IO) {
                    migrator.queryAndReadMedia(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        ttMediaEntitys
                    )
                }
            val audiosJob =
                async(Dispatchers.IO) {
                    migrator.queryAndReadMedia(
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        ttMediaEntitys
                    )
                }

            val imagesJob =
                async(Dispatchers.IO) {
                    migrator.queryAndReadMedia(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        ttMediaEntitys
                    )
                }
            // The || short-circuits, so if videos report data the audio and image jobs are not
            // awaited here, though they keep running in the receiver scope.
            videosJob.await() || audiosJob.await() || imagesJob.await()
        } else {
            migrator.migrateLocalFiles(ttMediaEntitys)
        }
        if (hasData) {
            Analytics.logEvent("data_transfer_success")
        } else {
            Analytics.logEvent("data_transfer_null")
        }
    } catch (e: Exception) {
        // Any exception skips the analytics event.
        e.printStackTrace()
    }
}
