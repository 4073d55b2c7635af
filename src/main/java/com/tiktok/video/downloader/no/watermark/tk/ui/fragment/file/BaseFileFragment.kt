/*
 * A base screen for lists of saved media files: it loads the entries for one type from the app
 * database, keeps only those whose files still exist, and shows them in a RecyclerView built from
 * overridable hooks. It also handles selection, the per-row more menu, sharing, deletion and
 * opening the player. Its state lives in the activity-scoped MyFileVM, so every file fragment in
 * the same activity shares the file list, the selection and the loading flag. Subclasses supply
 * the adapter and may change the type string, decoration and layout manager. initView must run
 * before loads and selections, because they all go through the adapter it creates.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.fragment.file

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.INotificationSideChannel
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppConfig4
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppUtils
import com.tiktok.video.downloader.no.watermark.media.ui.view.AudioPlayerManager
import com.tiktok.video.downloader.no.watermark.media.ui.view.BorderDividerItemDecoration
import com.tiktok.video.downloader.no.watermark.media.ui.view.CopyLinkClickListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.CopyTextClickListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.DetailExtras
import com.tiktok.video.downloader.no.watermark.media.ui.view.DialogCallback
import com.tiktok.video.downloader.no.watermark.media.ui.view.sendEvent
import com.tiktok.video.downloader.no.watermark.media.ui.view.MediaFileHelper
import com.tiktok.video.downloader.no.watermark.media.ui.view.MoreMenuClickListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.PopupDismissClickListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.FileShareClickListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.ShareFilesHelper
import com.tiktok.video.downloader.no.watermark.media.ui.view.TTMediaEntity
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.adapter.RVBaseFileAdapter
import com.tiktok.video.downloader.no.watermark.tk.base.BaseFragment
import com.tiktok.video.downloader.no.watermark.tk.data.database.SaverDatabase
import com.tiktok.video.downloader.no.watermark.tk.databinding.FragmentFileBinding
import com.tiktok.video.downloader.no.watermark.tk.databinding.LayoutFileMoreBinding
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.BaseVM
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.file.MyFileVM
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.player.PlayerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseFileFragment : BaseFragment<FragmentFileBinding, BaseVM>() {
    /**
     * Scoped to the host activity, so sibling tabs see the same LiveData; a change one tab makes
     * to selectedFiles or files reaches the others' observers.
     */
    val fileViewModel: MyFileVM by activityViewModels()
    var adapter: RVBaseFileAdapter? = null
    /**
     * Passed as the type argument of the database query in loadMediaData; the base class passes
     * the empty string.
     */
    open fun getFileType2(): String = ""

    /** The folder and album tabs: their type and layout ids, and a tap on a row outside select mode. */
    open fun getFileType(): Int = 0
    open fun getLayoutType(): Int = 0
    open fun onItemClick(item: TTMediaEntity, position: Int, isImage: Boolean) {}
    /**
     * Read-only access to the same adapter instance that initView stores.
     */
    val fileAdapter: RVBaseFileAdapter? get() = adapter
    open fun setEditMode(isEdit: Boolean) = setSelectionMode(isEdit)

    open fun onItemSelected(item: TTMediaEntity, position: Int, isChecked: Boolean) {

    }

    /**
     * A loadingState that has never been set counts as false.
     */
    fun isRefreshing(): Boolean = fileViewModel.loadingState.value ?: false

    override fun getViewModelClass(): Class<BaseVM> {
        return BaseVM::class.java
    }

    /**
     * Ignores container and savedInstanceState and delegates to the one-argument overload, so
     * subclasses can override that simpler hook.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FragmentFileBinding {
        return inflateBinding(inflater)
    }

    // Inflates with the fragment's own layout inflater
    open fun inflateBinding(inflater: LayoutInflater): FragmentFileBinding {
        return FragmentFileBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Decoration and layout manager are set before the adapter is attached.
        binding.rvFile.addItemDecoration(createItemDecoration())
        binding.rvFile.layoutManager = createLayoutManager()
        adapter = createAdapter()
        binding.rvFile.adapter = adapter
        // The loadingState flag also drives selection mode, so each change to it clears the row
        // selection through setSelectionMode.
        fileViewModel.loadingState.observe(this) {
            setEditMode(it)
        }
        // Any non-empty list posted here is taken out of the visible rows.
        fileViewModel.downloadedFiles.observe(this) {
            removeDeletedItems(it)
        }
        // Select all (on the My Files screen) marks the rows of the selection.
        fileViewModel.selectedFiles.observe(this) { selected ->
            adapter?.takeIf { it.isSelectionMode }?.apply {
                selectedItems.clear()
                selectedItems.addAll(selected)
                notifyDataSetChanged()
            }
        }
    }

    open fun createItemDecoration(): RecyclerView.ItemDecoration {
        // The same 5 dp value is passed for both arguments of the decoration.
        return BorderDividerItemDecoration(AppUtils.dpToPx(5f), AppUtils.dpToPx(5f))
    }

    open fun createLayoutManager(): RecyclerView.LayoutManager {
        // By default the files show as a vertical list.
        return LinearLayoutManager(context)
    }
    abstract fun createAdapter(): RVBaseFileAdapter?

    override fun onResume() {
        super.onResume()
        // No reload while loadingState is true, the same flag that turns on selection mode, so
        // returning to the screen keeps the current rows and selection.
        if (fileViewModel.loadingState.value != true) {
            loadMediaData()
        }
    }
    /**
     * Runs in the view model's scope, so the work continues after this fragment's view is gone.
     * The query and the existence checks run on the IO dispatcher, while the LiveData write and
     * setList run back on the main dispatcher of viewModelScope.
     */
    open fun loadMediaData() {
        if (activity == null) {
            return
        }
        fileViewModel.viewModelScope.launch {
            val mediaList = withContext(Dispatchers.IO) {
                // The constant 4 is passed to getMediaList as it stands.
                SaverDatabase.getInstance(MyApp.application).getTTMediaDao().getMediaList(getFileType2(), 4)
            }
            val size = mediaList?.size
            val fileList = withContext(Dispatchers.IO) {
                // Removes entries whose files are gone from storage; for example, 10 rows with 2
                // missing files leave 8. A null query result leaves files null and passes null to
                // setList.
                mediaList?.filter {
                    MediaFileHelper.checkMediaExists(MyApp.application, it)
                }
            }
            fileViewModel.files.value = fileList?.toMutableList()

            adapter?.let {
                // The filter result is discarded; the adapter receives the full list
                it.setList(fileViewModel.files.value?.apply {
                    filter { file ->
                        file.entityId == AudioPlayerManager.currentItem?.entityId
                    }
                })

            }

        }
    }

    open fun setSelectionMode(isSelectionMode: Boolean) {
        adapter?.apply {
            // Leaving or entering selection mode clears only the adapter's copy of the selection,
            // not fileViewModel.selectedFiles.
            this.isSelectionMode = isSelectionMode
            selectedItems.clear() // Clear selected items
            notifyDataSetChanged() // Refresh the adapter to apply changes
        }
    }

    /**
     * Requires a non-null adapter and a position within its data, otherwise the !! or the list
     * access throws. The player reads the list and position from the shared AppConfig4 fields, so
     * they are filled before the activity starts.
     */
    fun openImageDetail(position: Int) {
        sendEvent("files", "enter_image_detail")
        AppConfig4.mediaList.clear()
        AppConfig4.mediaList.addAll(adapter!!.data)
        AppConfig4.currentPosition = position
        // Only the exact MIME type video/mp4 counts as video; any other type, such as another
        // video format, is treated as an image.
        AppConfig4.isVideo = (adapter!!.data[position] as (TTMediaEntity)).fileType == "video/mp4"
        launchForResult(Intent(requireContext(), PlayerActivity::class.java), DetailExtras)
    }

    open fun showPopupMenu(moreView: View, position: Int) {
        if (isResumed && adapter != null && (adapter?.data?.size ?: 0) > 0) {
            adapter?.data?.size
        }
        if (activity == null) {
            return
        }
        // An out-of-range position throws from get; a row that is not a TTMediaEntity ends the
        // call with no menu.
        val item = adapter?.data?.get(position) as? TTMediaEntity ?: return
        val binding = LayoutFileMoreBinding.inflate(layoutInflater)
        // The popup is sized to wrap its content and is focusable, so a touch outside it dismisses
        // it.
        val popupWindow = PopupWindow(binding.root, -2, -2, true)

        INotificationSideChannel._Parcel.q2(binding.tvCopyText, this is VideoFragment && item.desc.isEmpty())
        binding.tvCopyText.setOnClickListener(CopyTextClickListener(item, this, popupWindow))

        INotificationSideChannel._Parcel.q2(binding.tvCopyLink, this is AudioFragment)
        binding.tvCopyLink.setOnClickListener(CopyLinkClickListener(popupWindow, this, item))

        binding.tvDelete.setOnClickListener(PopupDismissClickListener(popupWindow, this, item))
        binding.tvShare.setOnClickListener(FileShareClickListener(popupWindow, this, item))
        INotificationSideChannel._Parcel.q2(binding.tvPlay, this is AudioFragment)
        binding.tvPlay.setOnClickListener(MoreMenuClickListener(popupWindow, item, this, position))

        // Adjust elevation
        popupWindow.elevation = AppUtils.dpToPx(5f).toFloat()

        // Calculate position and show popup
        val popupHeight = 248
        val popupWidth = 65
        val screenTotalSize = AppUtils.getFullScreenSize(requireActivity())

        val location = IntArray(2)
        moreView.getLocationOnScreen(location)
        // This is the y coordinate of the top of moreView on screen. If dpToPx(248) returns 744 px
        // and y is 1800, then 2544 is greater than a 2400 px screen height, so the popup opens
        // above the view.
        val viewBottomY = location[1]

        if (viewBottomY + AppUtils.dpToPx(popupHeight.toFloat()) > screenTotalSize.y) {
            // Show popup above the trigger view
            popupWindow.showAsDropDown(moreView, -AppUtils.dpToPx(popupWidth.toFloat()), -AppUtils.dpToPx(popupHeight.toFloat()))
        } else {
            // Show popup below the trigger view
            popupWindow.showAsDropDown(moreView, -AppUtils.dpToPx(popupWidth.toFloat()), 0)
        }
    }

    /**
     * A downloadType of 3 is reported as a music share and any other value as a video share; the
     * share always gets a one-item list.
     */
    suspend fun shareFileCoroutine(item: TTMediaEntity) {
        if(item.downloadType == 3) {
            sendEvent("files", "share_music")
        }else {
            sendEvent("files", "share_video")
        }

        ShareFilesHelper.shareFiles(requireContext(), listOf(item))
    }


    /**
     * Confirm handler for deleting one file. It works in the view model scope, so it completes
     * even if the dialog or the fragment goes away.
     */
    class DeleteConfirmListener(private val fragment: BaseFileFragment, private val item: TTMediaEntity) : DialogCallback {
        override fun onPositive() {
            fragment.fileViewModel.viewModelScope.launch {
                // Stops and releases the audio player only when it is playing this same entity,
                // matched by entityId.
                if(AudioPlayerManager.currentItem?.entityId == item.entityId){
                    AudioPlayerManager.stopAudio()
                    AudioPlayerManager.release()
                }
                if(item.downloadType == 3){
                    sendEvent("files", "delete_music")
                }else {
                    sendEvent("files", "delete_video")
                }
                val context = MyApp.application
                // File removal runs on the IO dispatcher; the adapter update and the LiveData
                // write then run on the main dispatcher.
                withContext(Dispatchers.IO) { MediaFileHelper.deleteFiles(listOf(item), context) }
                fragment.adapter?.remove(item)
                INotificationSideChannel._Parcel.w2(context, R.string.delete_successfull)
                // Writes the adapter's remaining rows back so the shared file list matches what is
                // shown.
                fragment.fileViewModel.files.value = fragment.adapter?.data
            }
        }

        override fun onDismiss() {}
        override fun onNegative() {}
    }

    /**
     * Works on a copy of the adapter data. An empty list does nothing, and an item with no
     * matching entityId only prints a stack trace.
     */
    private fun removeDeletedItems(deletedItems: List<TTMediaEntity>) {
        if (deletedItems.isNotEmpty()) {
            val remainingItems = ArrayList<TTMediaEntity>()
            remainingItems.addAll(adapter?.data ?: ArrayList())
            for (item in deletedItems) {
                try {
                    // Throws when no item with the same entity id is present
                    remainingItems.first { it.entityId == item.entityId }
                    // remove compares by equals on the whole entity, so a row is dropped only when
                    // it equals the deleted item, not merely when its entityId matches.
                    remainingItems.remove(item)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            fileViewModel.files.value = remainingItems
            // The list is cleared in place without posting, so the downloadedFiles observer is not
            // triggered again by the clearing.
            fileViewModel.downloadedFiles.value?.clear()
            adapter?.setList(remainingItems)
        }
    }

    fun selectItem(position: Int) {
        if (isResumed && adapter != null && (adapter?.data?.size ?: 0) > 0) {
            adapter?.data?.size
        }
        val item = adapter?.data?.get(position) as? TTMediaEntity ?: return
        val isChecked = !(fileViewModel.selectedFiles.value?.indexOf(item) ?: -1 >= 0)

        // The selection list is changed in place and the same object is posted again, so observers
        // of selectedFiles, including the initView observer, still run.
        if (isChecked) {
            fileViewModel.selectedFiles.value?.add(item)
            fileViewModel.selectedFiles.postValue(fileViewModel.selectedFiles.value)
        } else {
            fileViewModel.selectedFiles.value?.remove(item)
            fileViewModel.selectedFiles.postValue(fileViewModel.selectedFiles.value)
        }
        adapter?.apply {
            // Reads the already-changed list at once, because postValue delivers later; only this
            // row is redrawn here, and the observer redraws all rows when the post is delivered.
            val selectedItems = fileViewModel.selectedFiles.value ?: mutableListOf()
            this.selectedItems.clear()
            this.selectedItems.addAll(selectedItems)
            notifyItemChanged(position, item)
        }

    }
    companion object {
        const val initialIndex: Int = 0
    }

}
