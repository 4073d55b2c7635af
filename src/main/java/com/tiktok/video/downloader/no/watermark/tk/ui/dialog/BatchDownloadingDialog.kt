/*
 * Shows the items of one batch download in a tall bottom sheet, split into an unfinished section
 * and a completed section, each headed by a row that carries its count. The sheet is sized and
 * expanded once its container has been laid out, and then a posted BatchRefreshRunnable fills the
 * list. Later updates come in through refreshItem, which holds a mutex while it patches a single
 * row or rebuilds the whole list with refreshList. Tapping a completed row checks the file off the
 * main thread and then either opens the audio screen or shows the item. The activity is held only
 * through weak references, so once it is gone these entry points do nothing.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.dialog

import android.content.DialogInterface
import android.content.Intent
import android.widget.FrameLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.adapter.RVDownloadAdapter
import com.tiktok.video.downloader.no.watermark.tk.databinding.DialogBatchDownloadingBinding
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.file.MyFileActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.main.MainActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.view.BatchEntity
import com.tiktok.video.downloader.no.watermark.tk.ui.view.BatchRefreshRunnable
import com.tiktok.video.downloader.no.watermark.tk.ui.view.CompletedHeader
import com.tiktok.video.downloader.no.watermark.tk.ui.view.EventLogCoroutine
import com.tiktok.video.downloader.no.watermark.tk.ui.view.FileItem
import com.tiktok.video.downloader.no.watermark.tk.ui.view.MediaFileCheckTask
import com.tiktok.video.downloader.no.watermark.tk.ui.view.MediaItem
import com.tiktok.video.downloader.no.watermark.tk.ui.view.RefreshTask
import com.tiktok.video.downloader.no.watermark.tk.ui.view.ShowCompletedItemTask
import com.tiktok.video.downloader.no.watermark.tk.ui.view.UnfinishedHeader
import com.tiktok.video.downloader.no.watermark.tk.ui.view.UpdateTask
import com.tiktok.video.downloader.no.watermark.tk.ui.view.ViewUtils
import com.tiktok.video.downloader.no.watermark.tk.ui.view.isAllowed
import com.tiktok.video.downloader.no.watermark.tk.ui.view.isCompleted
import com.tiktok.video.downloader.no.watermark.tk.ui.view.launchInLifecycle
import com.tiktok.video.downloader.no.watermark.tk.ui.view.runWhenAllowed
import com.tiktok.video.downloader.no.watermark.tk.ui.view.screenSize
import com.tiktok.video.downloader.no.watermark.tk.ui.view.statusBarHeight
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference

class BatchDownloadingDialog(activity: MainActivity, batchEntity: BatchEntity, listener: DialogInterface.OnDismissListener) : BottomSheetDialog(activity) {

    /**
     * Held weakly so the dialog does not keep the activity alive; getActivity returns null once it
     * has been collected.
     */
    private val activityRef = WeakReference(activity)
    val TAG = "BatchDownloadingDialog"

    val adapter: RVDownloadAdapter by lazy { RVDownloadAdapter() }
    /**
     * Makes concurrent refreshItem calls run one after another, so index lookups and header
     * rewrites from different coroutines do not interleave.
     */
    val stateHolder: Mutex by lazy { Mutex() }
    /**
     * Set to the batch most recently passed to refreshItem.
     */
    var batchEntity: BatchEntity? = null
    lateinit var binding: DialogBatchDownloadingBinding

    init {
        binding = DialogBatchDownloadingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.rvList.adapter = adapter
        // A tap on a finished row plays it.
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.data[position]
            // Only a tap on the v_download_item child counts, and it goes through
            // requestPlayCompletedItem so the isAllowed check applies first.
            if (view.id == R.id.v_download_item && item.isCompleted) requestPlayCompletedItem(item)
        }

        // The sheet is set up in a posted block, which runs after the current layout pass instead
        // of during construction.
        findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let { bottomSheet ->
            bottomSheet.post {
                setupBottomSheet(
                    bottomSheet,
                    activity,
                    listener,
                    batchEntity
                )
            }
        }
    }

    private fun setupBottomSheet(
        bottomSheet: FrameLayout,
        activity: MainActivity,
        listener: DialogInterface.OnDismissListener,
        batch: BatchEntity
    ) {
        // Turning off clipping on the sheet and its parents lets child views draw outside their
        // bounds, and the transparent background leaves only the content's own background visible.
        findViewById<FrameLayout>(R.id.container)?.clipChildren = false
        findViewById<CoordinatorLayout>(R.id.coordinator)?.clipChildren = false
        bottomSheet.clipChildren = false
        bottomSheet.setBackgroundResource(android.R.color.transparent)
        val screen = ViewUtils.screenSize(activity)
        // Both height and peek height are 78% of the screen height minus the status bar, for
        // example 2400 px and 80 px give 1872 - 80 = 1792 px.
        bottomSheet.layoutParams.height = (screen.y * 0.78).toInt() - ViewUtils.statusBarHeight()
        val behavior: BottomSheetBehavior<FrameLayout> = BottomSheetBehavior.from(bottomSheet)
        behavior.peekHeight = (screen.y * 0.78).toInt() - ViewUtils.statusBarHeight()
        // Starts fully expanded, and skipCollapsed makes a drag down go straight to hidden rather
        // than stopping at the peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.skipCollapsed = true
        setCanceledOnTouchOutside(true)
        setOnDismissListener(listener)
        binding.rvList.post(BatchRefreshRunnable(this, batch))
    }

    fun getActivity(): MainActivity? = activityRef.get()
    /**
     * The videoType range 0..2 leaves out rows carrying -1 or -2, which is what the section
     * headers are given; state 4 marks a row as completed here and in refreshList.
     */
    fun getCompletedItems(): List<MediaItem> = adapter.data.filterIsInstance(MediaItem::class.java).filter { it.videoType in 0..2 && it.state == 4 }.toMutableList()
    fun getUnfinishedItems(): List<MediaItem> = adapter.data.filterIsInstance(MediaItem::class.java).filter { it.videoType in 0..2 && it.state != 4 }.toMutableList()

    fun launchRefresh() {
        getActivity()?.let { ViewUtils.launchInLifecycle(it.lifecycleScope, RefreshTask(this)) }
    }

    /**
     * Playback is deferred through runWhenAllowed when isAllowed fails; with no activity it falls
     * through to playCompletedItem, which then does nothing.
     */
    fun requestPlayCompletedItem(item: MediaItem) {
        val activity = activityRef.get()
        if (activity != null && !ViewUtils.isAllowed(activity)) {
            activityRef.get()?.runWhenAllowed(PlayCompletedCallback(this, item))
        } else {
            playCompletedItem(item)
        }
    }

    fun launchUpdate() {
        getActivity()?.let { it.lifecycleScope.launch(block = UpdateTask(this)) }
    }

    /**
     * The file check runs on Dispatchers.IO. A missing file triggers a full refresh so the list
     * matches what is on disk, downloadType 3 opens MyFileActivity with audio extras, and every
     * other type goes to showCompletedItem.
     */
    fun playCompletedItem(item: MediaItem) {
        getActivity()?.let {
            ViewUtils.launchInLifecycle(it.lifecycleScope) {
                withContext(Dispatchers.Main) {
                    val app = MyApp.instance()
                    val isFileAvailable = withContext(Dispatchers.IO, MediaFileCheckTask(item, app, null))
                    if (isFileAvailable) {
                        if (item.downloadType == 3) {
                            MyApp.appScope().launch(block = EventLogCoroutine("list", "play_music"))
                            val activity = activityRef.get()
                            if (activity != null) {
                                val intent = Intent(activityRef.get()!!, MyFileActivity::class.java)
                                val fileItem: FileItem = item
                                intent.putExtra("TO_MIME_TYPE", "audio/mp3")
                                intent.putExtra("AUDIO_MEDIA_ENTITY_ID", fileItem.entityId)
                                intent.putExtra("AUDIO_MEDIA_ENTITY", fileItem)
                                activity.launchForResult(intent, ResultCallback(this@BatchDownloadingDialog))
                            }
                        } else {
                            showCompletedItem(item)
                        }
                    } else {
                        launchRefresh()
                    }
                }
            }
        }
    }

    private fun showCompletedItem(item: MediaItem) {
        getActivity()?.let { ViewUtils.launchInLifecycle(it.lifecycleScope, ShowCompletedItemTask(this, item)) }
    }

    /**
     * Keeps the dialog only weakly, so a pending deferred callback does not keep it alive; the
     * callback does nothing if the dialog has been collected.
     */
    private class PlayCompletedCallback(dialog: BatchDownloadingDialog, item: MediaItem) : Runnable {
        private val item: MediaItem = item
        private val dialogRef = WeakReference(dialog)
        override fun run() { if (dialogRef.get() != null) dialogRef.get()?.playCompletedItem(item) }
    }

    /**
     * Nested scrolling is turned off while rows are inserted and removed, then turned back on, and
     * the mutex is released in finally even if an edit throws.
     */
    suspend fun refreshItem(batch: BatchEntity, entity: MediaItem) {
        this.stateHolder.lock()
        try {
            this.batchEntity = batch
            this.binding.rvList.isNestedScrollingEnabled = false

            // Only the case where neither the batch nor the entity is completed is handled row by
            // row; every other case rebuilds the list from the batch.
            if (!batch.isCompleted && !entity.isCompleted) {
                // A row matches when its entityId equals the entity's entityId or the entity's
                // shareLink.
                val index = this.adapter.data.indexOfFirst { it is MediaItem && (it.entityId == entity.entityId || entity.shareLink == it.entityId) }
                val unfinishedHeaderIndex = adapter.data.indexOfFirst { it is UnfinishedHeader }
                val completedHeaderIndex = adapter.data.indexOfFirst { it is CompletedHeader }
                // Section headers carry videoType -1 (unfinished) and -2 (completed)
                if (index < 0) {
                    if (entity.isCompleted) {
                        val header = CompletedHeader()
                        header.totalCount = getCompletedItems().size + 1
                        header.videoType = -2
                        if (completedHeaderIndex < 0) adapter.addData(header) else adapter.setData(completedHeaderIndex, header)
                        adapter.addData((adapter.data.indexOfFirst { it is CompletedHeader }) + 1, entity)
                    } else {
                        val header = UnfinishedHeader()
                        header.totalCount = getUnfinishedItems().size + 1
                        header.videoType = -1
                        if (unfinishedHeaderIndex < 0) adapter.addData(header) else adapter.setData(unfinishedHeaderIndex, header)
                        adapter.addData((adapter.data.indexOfFirst { it is UnfinishedHeader }) + 1, entity)
                    }
                } else if (entity.isCompleted) {
                    val header = CompletedHeader()
                    header.totalCount = getCompletedItems().size + 1
                    header.videoType = -2
                    if (completedHeaderIndex < 0) adapter.addData(header) else adapter.setData(completedHeaderIndex, header)
                    val newCompletedHeaderIndex = adapter.data.indexOfFirst { it is CompletedHeader }
                    adapter.addData(newCompletedHeaderIndex + 1, entity)
                    adapter.removeAt(index)
                    if (newCompletedHeaderIndex >= 0) {
                        val completedHeader = CompletedHeader()
                        completedHeader.totalCount = getCompletedItems().size
                        completedHeader.videoType = -2
                        adapter.setData(unfinishedHeaderIndex, completedHeader)
                    }
                } else {
                    // An entity already in the list is replaced in place, keeping its position.
                    adapter.setData(index, entity)
                }
                // After the edit, the unfinished header is rewritten with the recounted total, and
                // the empty view is used when no unfinished item has a state outside -2, -1, 3 and
                // 5. For example, states [3, 5] turn the empty view on, while [1, 3] leave it off.
                val unfinishedIndex = adapter.data.indexOfFirst { it is UnfinishedHeader }
                if (unfinishedIndex >= 0) {
                    adapter.isUseEmpty = getUnfinishedItems().filter { it.state != -2 && it.state != -1 && it.state != 3 && it.state != 5 }.isEmpty()
                    val header = UnfinishedHeader()
                    header.totalCount = getUnfinishedItems().size
                    header.videoType = -1
                    adapter.setData(unfinishedIndex, header)
                }
            } else {
                refreshList(batch)
            }
            this.binding.rvList.isNestedScrollingEnabled = true
        } finally {
            stateHolder.unlock()
        }
    }

    /**
     * Reads the batch children on IO and splits them by state 4. A null list gives two empty
     * sections, which makes setList clear the rows and turns the empty view on. For example,
     * states [4, 1, 4] give UnfinishedHeader(1), one row, CompletedHeader(2) and two rows, and a
     * section with no items gets no header.
     */
    suspend fun refreshList(batch: BatchEntity) {
        val list = withContext(Dispatchers.IO) { batch.allChildren }
        val unfinished = list?.filter { it.state != 4 } ?: ArrayList()
        val completed = list?.filter { it.state == 4 } ?: ArrayList()
        val items = ArrayList<FileItem>()
        if (unfinished.size > 0) {
            val header = UnfinishedHeader()
            header.totalCount = unfinished.size
            header.videoType = -1
            items.add(header)
            items.addAll(unfinished)
        }
        if (completed.size > 0) {
            val header = CompletedHeader()
            header.totalCount = completed.size
            header.videoType = -2
            items.add(header)
            items.addAll(completed)
        }
        adapter.isUseEmpty = unfinished.filter { it.state != -2 && it.state != -1 && it.state != 3 && it.state != 5 }.isEmpty()
        adapter.setList(items)
    }

    /**
     * Passed to launchForResult when the audio screen opens, holding the dialog only through a
     * weak reference.
     */
    private class ResultCallback(dialog: BatchDownloadingDialog) : ActivityResultCallback<ActivityResult> {
        private val dialogRef = WeakReference(dialog)
        override fun onActivityResult(result: ActivityResult) {}
    }

    companion object {
        /**
         * A single process-wide slot that holds a dialog strongly, unlike the weak references used
         * elsewhere in this class.
         */
        var instance: BatchDownloadingDialog? = null
    }
}
