package com.tiktok.video.downloader.no.watermark.tk.ui.view

import android.app.Activity
import android.content.Intent
import android.support.v4.app.INotificationSideChannel
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppUtils
import com.tiktok.video.downloader.no.watermark.media.ui.view.DialogCallback
import com.tiktok.video.downloader.no.watermark.media.ui.view.DialogUtils
import com.tiktok.video.downloader.no.watermark.media.ui.view.FavoriteDao
import com.tiktok.video.downloader.no.watermark.media.ui.view.ShareFilesHelper
import com.tiktok.video.downloader.no.watermark.media.ui.view.MediaFileHelper
import com.tiktok.video.downloader.no.watermark.media.ui.view.TTMediaEntity
import com.tiktok.video.downloader.no.watermark.media.ui.view.favoriteDao
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.data.database.SaverDatabase
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.file.FolderDetailsActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.file.MyFileVM
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.file.SelectVideoActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.dialog.MenuDialog
import com.tiktok.video.downloader.no.watermark.tk.ui.dialog.NewFolderDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private fun albums(): FavoriteDao = SaverDatabase.getInstance(MyApp.getContext()).favoriteDao()

/** Select mode of the folder details: row checkboxes and the bottom bar show, the selection starts empty. */
class RenameObserver(private val activity: FolderDetailsActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        activity.viewModel.fileList.value = ArrayList()
        activity.fileAdapter?.apply {
            isSelectionMode = value
            selectedItems.clear()
            notifyDataSetChanged()
        }
        activity.binding.tvSelectedAll.setVisible(value)
        activity.binding.llBottom.setVisible(value)
    }
}

/** The selection changed: the bottom actions work only on a selection; all rows selected marks "select all". */
class FolderListObserver(private val activity: FolderDetailsActivity) : Observer<MutableList<TTMediaEntity>> {
    override fun onChanged(value: MutableList<TTMediaEntity>) {
        val b = activity.binding
        listOf(b.ivMove, b.ivFavorite, b.ivShare, b.ivDelete).forEach {
            it.isEnabled = value.isNotEmpty()
            it.alpha = if (value.isNotEmpty()) 1f else 0.4f
        }
        val count = activity.fileAdapter?.data?.size ?: 0
        activity.viewModel.selectAll.value = count > 0 && value.size == count
    }
}

class SelectAllObserver(private val activity: FolderDetailsActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        activity.binding.tvSelectedAll.isSelected = value
    }
}

/** "Select all" tapped: selects every row, or clears the selection when all are selected. */
class EditModeObserver(private val activity: FolderDetailsActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (!activity.isSelectMode()) return
        val adapter = activity.fileAdapter ?: return
        val selection: MutableList<TTMediaEntity> =
            if (activity.viewModel.selectAll.value == true) ArrayList() else ArrayList(adapter.data)
        activity.viewModel.fileList.value = selection
        adapter.selectedItems.clear()
        adapter.selectedItems.addAll(selection)
        adapter.notifyDataSetChanged()
    }
}

/** Files that left this folder (deleted, moved or taken out of the album): their rows go, select mode ends. */
class SelectedObserver(private val activity: FolderDetailsActivity) : Observer<MutableList<TTMediaEntity>> {
    override fun onChanged(value: MutableList<TTMediaEntity>) {
        if (value.isEmpty()) return
        val gone = value.map { it.entityId }.toSet()
        FolderState.current?.children?.removeAll { it.entityId in gone }
        value.clear()
        activity.viewModel.selectMode.value = false
        activity.binding.ivAdd.setVisible(FolderState.current?.children.isNullOrEmpty())
        activity.sortMediaList()
    }
}

/** Reads the open folder again (files added, or deleted in the player) and shows it. */
suspend fun reloadFolder(activity: FolderDetailsActivity) {
    val current = FolderState.current ?: return
    val fresh = withContext(Dispatchers.IO) {
        if (FolderState.isFavorite) albums().getAll().firstOrNull { it.favoriteFolder == current.favoriteFolder }
        else UserFileQuery().invoke(this).firstOrNull { it.userFolder == current.userFolder }
    }
    current.children?.apply {
        clear()
        fresh?.children?.let { addAll(it) }
    }
    activity.binding.ivAdd.setVisible(current.children.isNullOrEmpty())
    activity.sortMediaList()
}

class SelectVideoResultCallback(private val activity: FolderDetailsActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        activity.lifecycleScope.launch { reloadFolder(activity) }
    }
}

class OpenPlayerCallback(private val activity: FolderDetailsActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        activity.lifecycleScope.launch { reloadFolder(activity) }
    }
}

class ItemClickCallback(private val activity: FolderDetailsActivity) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (activity.isSelectMode()) activity.toggleSelection(position) else activity.openPlayer(position)
    }
}

/** A row's "more" (shown in the folder details) opens the file's menu; a tap elsewhere on the row counts as a row tap. */
class ItemMoreCallback(private val activity: FolderDetailsActivity) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id != R.id.iv_more) return ItemClickCallback(activity).onItemClick(adapter, view, position)
        val item = activity.fileAdapter?.data?.getOrNull(position) ?: return
        MenuDialog.show(activity, item, FolderState.isFavorite,
            { AppUtils.copyText(activity, item.desc); INotificationSideChannel._Parcel.w2(activity, R.string.text_copied) },
            { AppUtils.copyText(activity, item.shareLink); INotificationSideChannel._Parcel.w2(activity, R.string.link_copied) },
            { activity.lifecycleScope.launchInLifecycle(MoveFilesCoroutine(activity, listOf(item))) },
            { activity.addOrRemoveToFavorite(FolderState.isFavorite, listOf(item), true, true) },
            { activity.openPlayer(position) },
            { ShareFilesHelper.shareFiles(activity, listOf(item)) },
            { DialogUtils.showDeleteConfirmDialog(activity, object : DialogCallback {
                override fun onPositive() = FolderDetailsActivity.refreshFileList(activity, mutableListOf(item))
                override fun onNegative() {}
                override fun onDismiss() {}
            }) })
    }
}

/** A long press turns on select mode and selects the row. */
class ItemLongClickCallback(private val activity: FolderDetailsActivity) : OnItemLongClickListener {
    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        if (!activity.isSelectMode()) activity.viewModel.selectMode.value = true
        activity.toggleSelection(position)
        return true
    }
}

class AddVideoClickListener(private val activity: FolderDetailsActivity) : View.OnClickListener {
    override fun onClick(v: View?) = activity.launchSelectVideo()
}

/** The favourite icon shows whether the files are in an album. */
class UpdateFavoriteCoroutine(private val state: Boolean, private val activity: FolderDetailsActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.binding.ivFavorite.isSelected = state
    }
}

/** Deletes the selected files (file, MediaStore row, database row, album entries). */
class LoadFilesCoroutine(private val fileList: MutableList<TTMediaEntity>?, private val activity: FolderDetailsActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val files = ArrayList(fileList ?: return)
        withContext(Dispatchers.IO) {
            MediaFileHelper.deleteFiles(files, activity.applicationContext)
            albums().getAll().forEach { albums().remove(it.favoriteFolder, files) }
        }
        INotificationSideChannel._Parcel.w2(activity, R.string.delete_successfull)
        activity.viewModel.selectedFiles.value = files
    }
}

/** Takes the files out of the open album. */
class RemoveFavoriteCoroutine(private val viewModel: MyFileVM, private val list: List<TTMediaEntity>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val album = FolderState.current?.favoriteFolder ?: return
        withContext(Dispatchers.IO) { albums().remove(album, list) }
        viewModel.selectedFiles.value = ArrayList(list)
    }
}

/** Moves the selected files to another album: the album dialogs then move instead of adding. */
class MoveFilesCoroutine(private val activity: FolderDetailsActivity, private val list: List<TTMediaEntity>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (list.isEmpty()) return
        FolderState.moving = FolderState.isFavorite
        activity.addOrRemoveToFavorite(false, ArrayList(list), true, false)
    }
}

/** Puts the files into album [name] (moved out of the open album when moving); select mode ends. */
open class AddToFolderCoroutine(
    private val activity: FolderDetailsActivity,
    private val name: String,
    private val list: List<TTMediaEntity>
) : suspend (CoroutineScope) -> Unit {
    open fun prepare() {}

    override suspend fun invoke(scope: CoroutineScope) {
        val from = if (FolderState.moving && FolderState.isFavorite) FolderState.current?.favoriteFolder else null
        FolderState.moving = false
        withContext(Dispatchers.IO) {
            prepare()
            if (from != null) albums().move(from, name, list) else albums().add(name, list)
        }
        if (from != null) activity.viewModel.selectedFiles.value = ArrayList(list)
        activity.viewModel.selectMode.value = false
    }
}

/** Makes album [name] and puts the files into it. */
class CreateFolderCoroutine(activity: FolderDetailsActivity, private val name: String, list: List<TTMediaEntity>) :
    AddToFolderCoroutine(activity, name, list) {
    override fun prepare() {
        albums().create(name)
    }
}

/** The name typed in the new album dialog. */
class NewFolderCallback(private val activity: FolderDetailsActivity, private val list: List<TTMediaEntity>) : (String) -> Unit {
    override fun invoke(name: String) {
        activity.lifecycleScope.launchInLifecycle(CreateFolderCoroutine(activity, name, list))
    }
}

/** Asks for the open album's new name and renames it. */
class RenameFolderCoroutine(private val activity: FolderDetailsActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val current = FolderState.current ?: return
        val all = withContext(Dispatchers.IO) { albums().getAll() }
        NewFolderDialog.showDialog(activity, current.favoriteFolder, all, { name: String ->
            activity.lifecycleScope.launch {
                if (withContext(Dispatchers.IO) { albums().rename(current.favoriteFolder, name) }) {
                    current.favoriteFolder = name
                    activity.binding.tvTitle.text = name
                }
            }
            Unit
        }, true)
    }
}

/** Deletes the open album (its files stay downloaded) and closes the screen. */
class DeleteFolderCoroutine(private val activity: FolderDetailsActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val album = FolderState.current?.favoriteFolder ?: return
        withContext(Dispatchers.IO) { albums().delete(album) }
        activity.finish()
    }
}

/**
 * After the picker saved its files: back to the folder screen that opened it, or, when it was
 * opened for a new album, on to that album.
 */
suspend fun SelectVideoActivity.openFolder(folderName: String) {
    if (callingActivity != null) {
        setResult(Activity.RESULT_OK)
        return
    }
    val folder = withContext(Dispatchers.IO) {
        if (isFromFavorite) albums().getAll().firstOrNull { it.favoriteFolder == folderName }
        else UserFileQuery().invoke(this).firstOrNull { it.userFolder == folderName }
    } ?: return
    FolderState.current = folder
    FolderState.isFavorite = isFromFavorite
    startActivity(Intent(this, FolderDetailsActivity::class.java))
}

/** The picker lists the downloaded videos not yet in the folder, with their checkboxes. */
suspend fun loadFiles(activity: SelectVideoActivity) {
    val inFolder = FolderState.current?.children?.map { it.entityId }?.toSet() ?: emptySet()
    val videos = withContext(Dispatchers.IO) { finishedFiles("video/mp4").filter { it.entityId !in inFolder } }
    activity.adapter.isSelectionMode = true
    activity.viewModel.files.value = ArrayList(videos)
    activity.viewModel.showEmpty.value = videos.isEmpty()
    activity.viewModel.loading.value = false
}

class LoadingHandler(private val activity: SelectVideoActivity) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        activity.binding.rvFile.setVisible(!loading)
    }
}

class FilesHandler(private val activity: SelectVideoActivity) : (MutableList<TTMediaEntity>) -> Unit {
    override fun invoke(files: MutableList<TTMediaEntity>) {
        activity.adapter.setList(files)
    }
}

/** Checked rows follow the selection; confirm works once something is picked. */
class SelectedHandler(private val activity: SelectVideoActivity) : (MutableList<TTMediaEntity>) -> Unit {
    override fun invoke(selected: MutableList<TTMediaEntity>) {
        activity.adapter.selectedItems.clear()
        activity.adapter.selectedItems.addAll(selected)
        activity.adapter.notifyDataSetChanged()
        activity.binding.tvConfirm.isEnabled = selected.isNotEmpty()
        activity.binding.tvConfirm.alpha = if (selected.isNotEmpty()) 1f else 0.4f
    }
}

/** With nothing to pick the confirm button goes (the list shows its empty view). */
class EmptyHandler(private val activity: SelectVideoActivity) : (Boolean) -> Unit {
    override fun invoke(empty: Boolean) {
        activity.binding.tvConfirm.setVisible(!empty)
    }
}

/** A tap checks or unchecks the video. */
class SelectVideoClickListener(private val activity: SelectVideoActivity) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = activity.adapter.data.getOrNull(position) ?: return
        val selected = activity.viewModel.selectedFiles.value ?: ArrayList()
        if (!selected.remove(item)) selected.add(item)
        activity.viewModel.selectedFiles.value = selected
    }
}
