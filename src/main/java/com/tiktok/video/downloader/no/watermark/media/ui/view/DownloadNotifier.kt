/*
 * Builds and shows the notification for one download from its media entity. The title is the
 * trimmed file name, the text is a success message or a percentage, and it has a determinate 0–100
 * bar and an audio or video icon. On Android 8.0+ it first makes sure the channel exists. The task
 * id is the notification id, so repeated calls for one task update a single notification, whether
 * it was posted or used to start the service in the foreground.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import com.liulishuo.okdownload.DownloadTask
import com.tiktok.video.downloader.no.watermark.tk.R

object DownloadNotifier {
    /**
     * Decoded on the first call and reused afterwards; nothing clears it.
     */
    var largeIcon: Bitmap? = null


    fun showNotification(service: Service, task: DownloadTask, ttMediaEntity: TTMediaEntity, isForeground: Boolean = false) {
        val notifyManager = service.getSystemService(Service.NOTIFICATION_SERVICE) as NotificationManager
        // Names MainActivity by a class-name string, so renaming or moving that activity breaks
        // the tap action without a compile error.
        val manageDownloadIntent = Intent().setClassName(service, "com.tiktok.video.downloader.no.watermark.tk.ui.aty.main.MainActivity")
        // Request code 1000 is fixed, so every download's notification shares one PendingIntent.
        // FLAG_IMMUTABLE is used from API 23 and FLAG_UPDATE_CURRENT below it.
        val pIntent = PendingIntent.getActivity(service, 1000,
            manageDownloadIntent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        )
        val notificationChannelId = DownloadConstants.downloadChannelLazy.value
        val title = ttMediaEntity.fileName.trim()
        // State 4 means the download has finished
        val content = if (ttMediaEntity.state == 4) {
            service.getString(R.string.download_successfully)
        } else {
            "${ttMediaEntity.progress}%"
        }
        // Create a channel (required for Android 8.0+)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists keeps the importance it first got, so
            // repeating this on each update is allowed.
            val channel = NotificationChannel(
                notificationChannelId,
                service.getString(R.string.app_name),
                NotificationManager.IMPORTANCE_LOW
            )
            notifyManager.createNotificationChannel(channel)
        }

        // setSmallIcon is called twice below; the later, type-based call is the one that takes
        // effect.
        val notification = NotificationCompat.Builder(service, notificationChannelId)
            .setContentTitle(title)
            .setContentText(content)
            .apply {
                if (largeIcon == null) {
                    largeIcon = BitmapFactory.decodeResource(service.resources, R.mipmap.ic_launcher)
                }
            }
            .setLargeIcon(largeIcon)
            .setPriority(NotificationCompat.PRIORITY_MIN)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setShowWhen(true)
            .setAutoCancel(true)  //lets the notification be removed automatically when a user clicks it
            .setContentIntent(pIntent)
            // Download type 3 is audio
            .setSmallIcon(if (ttMediaEntity.downloadType == 3) R.drawable.notify_audio else R.drawable.notify_video)
            .setCategory(NotificationCompat.CATEGORY_PROGRESS)
            .setProgress(100, ttMediaEntity.progress, false)
            .build()
        if (isForeground) {
            // Start foreground service
            service.startForeground(task.id, notification)
        } else {
            // We show a notification. It's worth noting that the first argument we pass to the notify method
            // is an identification number we can use to modify the notification later.
            notifyManager.notify(task.id, notification)
        }
    }

}
