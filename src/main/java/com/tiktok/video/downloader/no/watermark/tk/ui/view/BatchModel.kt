package com.tiktok.video.downloader.no.watermark.tk.ui.view

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppUtils
import com.tiktok.video.downloader.no.watermark.media.ui.view.MediaFileHelper
import com.tiktok.video.downloader.no.watermark.media.ui.view.TTMediaEntity
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.data.database.SaverDatabase

/** One downloaded (or downloading) media: the download table's row. */
typealias MediaItem = TTMediaEntity

/** A row of the file lists: the download table's row. */
typealias FileItem = TTMediaEntity

/** A row of a multi-type list (posts, skeletons, footer). */
typealias MultiItem = MultiItemEntity

/** Download state 4 is a finished download. */
val TTMediaEntity.isCompleted: Boolean get() = state == 4

private val batchEntityIds = HashSet<String>()

/** Started by a batch (kept for this run of the app: the download table has no column for it). */
var TTMediaEntity.isInBatch: Boolean
    get() = entityId in batchEntityIds
    set(value) {
        if (value) batchEntityIds.add(entityId) else batchEntityIds.remove(entityId)
    }

/** Switches of the batch downloads. */
object AppConfig {
    /** Network of the batch list page: 0 none, 1 cellular, 2 Wi-Fi, 3 VPN. */
    var networkType = 0

    /**
     * Downloads may start: there is a network, and it is Wi-Fi when "Download only over Wi-Fi"
     * (drawer switch, on by default) is set.
     */
    val enabled: Boolean
        get() {
            val cm = MyApp.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
            val wifi = caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
            return wifi || !AppUtils.getBoolean(MyApp.getContext(), "Download_Only_WIFI", true)
        }
}

/** Hands parsed batch items to the download service. */
object DownloadHelper {
    interface Callback {
        fun enqueue(item: TTMediaEntity)
    }

    var callback: Callback? = object : Callback {
        override fun enqueue(item: TTMediaEntity) {
            item.createTime = System.currentTimeMillis()
            MediaFileHelper.downloadBinder?.startDownload(item)
        }
    }

    fun createEntityId(item: TTMediaEntity): String = MediaFileHelper.buildFileKey(item)

    /** The file URL of the item's download type: 1 with watermark, 2 without, 3 music, 4 image. */
    fun createLink(item: TTMediaEntity): String = when (item.downloadType) {
        1 -> item.waterMarkUrl
        2 -> item.noWaterMarkUrl
        3 -> item.musicUrl
        else -> item.link
    }
}

fun fetchEntitySuspend(entityId: String): TTMediaEntity? =
    SaverDatabase.getInstance(MyApp.getContext()).ttMediaDao().getByEntityId(entityId)

fun saveItemSuspend(item: TTMediaEntity) = SaverDatabase.getInstance(MyApp.getContext()).ttMediaDao().insertMedia(item)

/** Stores the item with its state (insert or replace). */
fun setItemStateSuspend(item: TTMediaEntity) = SaverDatabase.getInstance(MyApp.getContext()).ttMediaDao().insertMedia(item)

/** The finished item's file is still there. */
fun resolveLinkSuspend(item: TTMediaEntity, context: Context): Boolean = MediaFileHelper.checkMediaExists(context, item)
