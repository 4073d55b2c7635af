package com.tiktok.video.downloader.no.watermark.tk.ui.view

import android.app.Activity
import android.content.Context
import android.graphics.Point
import androidx.lifecycle.lifecycleScope
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppConfig4
import com.tiktok.video.downloader.no.watermark.media.ui.view.MediaFileHelper
import com.tiktok.video.downloader.no.watermark.media.ui.view.StatusBarView
import com.tiktok.video.downloader.no.watermark.media.ui.view.TTMediaEntity
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.base.BaseActivity
import com.tiktok.video.downloader.no.watermark.tk.data.database.SaverDatabase
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.main.MainActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.player.PlayerActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.dialog.BatchDownloadingDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** One batch download: the media rows it started. */
class BatchEntity(val children: List<MediaItem>) {
    /** Every row of the batch is finished (state 4). */
    val isCompleted: Boolean get() = children.isNotEmpty() && children.all { it.isCompleted }

    /** The rows as stored now (read on IO). */
    val allChildren: List<MediaItem> get() = children.map { fetchEntitySuspend(it.entityId) ?: it }
}

/** A section header row of the batch sheet: how many rows its section holds. */
open class SectionHeader : TTMediaEntity() {
    var totalCount = 0
}

class UnfinishedHeader : SectionHeader()

class CompletedHeader : SectionHeader()

/** Fills the sheet with the batch's rows once its list is laid out. */
class BatchRefreshRunnable(private val dialog: BatchDownloadingDialog, private val batch: BatchEntity) : Runnable {
    override fun run() {
        dialog.getActivity()?.lifecycleScope?.launch { dialog.refreshList(batch) }
    }
}

class RefreshTask(private val dialog: BatchDownloadingDialog) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        dialog.batchEntity?.let { dialog.refreshList(it) }
    }
}

/** Puts each row of the batch in its section as it is stored now. */
class UpdateTask(private val dialog: BatchDownloadingDialog) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val batch = dialog.batchEntity ?: return
        withContext(Dispatchers.IO) { batch.allChildren }.forEach { dialog.refreshItem(batch, it) }
    }
}

/** Opens a finished video or image on the player, with the other finished files of its type. */
class ShowCompletedItemTask(private val dialog: BatchDownloadingDialog, private val item: MediaItem) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val activity = dialog.getActivity() ?: return
        val items = withContext(Dispatchers.IO) {
            SaverDatabase.getInstance(MyApp.application).ttMediaDao.getByFileType(item.fileType, 4)
        } ?: return
        AppConfig4.list.clear()
        AppConfig4.list.addAll(items)
        AppConfig4.isVideo = item.downloadType != 4
        AppConfig4.position = items.indexOfFirst { it.entityId == MediaFileHelper.buildFileKey(item) }
        activity.launchActivity(PlayerActivity::class.java)
    }
}

/** The item's file is still there. */
class MediaFileCheckTask(private val item: MediaItem, private val context: Context, private val uri: String?) :
    suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean = MediaFileHelper.checkMediaExists(context, item)
}

fun ViewUtils.screenSize(activity: Activity): Point =
    activity.resources.displayMetrics.let { Point(it.widthPixels, it.heightPixels) }

fun ViewUtils.statusBarHeight(): Int = StatusBarView.statusBarHeight(MyApp.getContext())

fun ViewUtils.launchInLifecycle(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit) =
    scope.launch(block = block)

/** Files may be read (storage permission). */
fun ViewUtils.isAllowed(activity: Activity): Boolean = hasStoragePermission(activity)

/** Runs action once the storage permission is granted. */
fun MainActivity.runWhenAllowed(action: Runnable) =
    requestStoragePermission(BaseActivity.PermissionCallback { granted -> if (granted) action.run() })
