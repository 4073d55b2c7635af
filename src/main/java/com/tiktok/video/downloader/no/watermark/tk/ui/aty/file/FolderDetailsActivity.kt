/*
 * Shows the media of the folder held in FolderState.current as a staggered grid with a banner ad;
 * FolderState.isFavorite chooses between favorite-folder and user-folder behaviour throughout.
 * setupViews wires the toolbar clicks, and initUI sets up the header, the LiveData observers on
 * MyFileVM, the grid spacing and the adapter, then fills the adapter through sortMediaList. Clicks
 * and adapter callbacks flip selectMode or editMode in the view model, or launch coroutine objects
 * for moving, deleting, renaming, sharing and favoriting. viewModel.fileList serves as the
 * selection: toggleSelection adds and removes items in it, and the toolbar actions read it.
 * FolderState must be set before this screen is created, because nearly every method reads it.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.aty.file

import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.adapter.RVBaseFileAdapter
import com.tiktok.video.downloader.no.watermark.tk.adapter.RVFileVideoAdapter
import com.tiktok.video.downloader.no.watermark.tk.base.BaseActivity
import com.tiktok.video.downloader.no.watermark.tk.databinding.ActivityFolderDetailBinding
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.player.PlayerActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.dialog.AddToFolderDialog
import com.tiktok.video.downloader.no.watermark.tk.ui.dialog.FavoriteMenuDialog
import com.tiktok.video.downloader.no.watermark.tk.ui.dialog.NewFolderDialog
import com.tiktok.video.downloader.no.watermark.tk.ui.view.AddToFolderCoroutine
import com.tiktok.video.downloader.no.watermark.tk.ui.view.AddVideoClickListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.AdLoader
import com.tiktok.video.downloader.no.watermark.media.ui.view.AdPosition
import com.tiktok.video.downloader.no.watermark.tk.ui.view.Analytics
import com.tiktok.video.downloader.no.watermark.tk.ui.view.CreateFolderCoroutine
import com.tiktok.video.downloader.no.watermark.tk.ui.view.DeleteFolderCoroutine
import com.tiktok.video.downloader.no.watermark.media.ui.view.DialogCallback
import com.tiktok.video.downloader.no.watermark.media.ui.view.DialogUtils
import com.tiktok.video.downloader.no.watermark.tk.ui.view.DividerItemDecoration
import com.tiktok.video.downloader.no.watermark.tk.ui.view.configure
import com.tiktok.video.downloader.no.watermark.tk.ui.view.padding
import com.tiktok.video.downloader.no.watermark.tk.ui.view.EditModeObserver
import com.tiktok.video.downloader.no.watermark.media.ui.view.SendEventCoroutine
import com.tiktok.video.downloader.no.watermark.tk.ui.view.FavoriteFileItem
import com.tiktok.video.downloader.no.watermark.tk.ui.view.FileGroup
import com.tiktok.video.downloader.no.watermark.tk.ui.view.FileItem
import com.tiktok.video.downloader.no.watermark.media.ui.view.ShareFilesHelper
import com.tiktok.video.downloader.no.watermark.tk.ui.view.FileSelection
import com.tiktok.video.downloader.no.watermark.tk.ui.view.FolderListObserver
import com.tiktok.video.downloader.no.watermark.tk.ui.view.FolderState
import com.bumptech.glide.Glide
import com.tiktok.video.downloader.no.watermark.tk.ui.view.ItemClickCallback
import com.tiktok.video.downloader.no.watermark.tk.ui.view.ItemLongClickCallback
import com.tiktok.video.downloader.no.watermark.tk.ui.view.ItemMoreCallback
import com.tiktok.video.downloader.no.watermark.tk.ui.view.LoadFilesCoroutine
import com.tiktok.video.downloader.no.watermark.tk.ui.view.MediaItem
import com.tiktok.video.downloader.no.watermark.tk.ui.view.MoveFilesCoroutine
import com.tiktok.video.downloader.no.watermark.tk.ui.view.NewFolderCallback
import com.tiktok.video.downloader.no.watermark.tk.ui.view.OpenPlayerCallback
import com.tiktok.video.downloader.no.watermark.tk.ui.view.QueryFavoriteFoldersCoroutine
import com.tiktok.video.downloader.no.watermark.tk.ui.view.RemoveFavoriteCoroutine
import com.tiktok.video.downloader.no.watermark.tk.ui.view.RenameFolderCoroutine
import com.tiktok.video.downloader.no.watermark.tk.ui.view.RenameObserver
import com.tiktok.video.downloader.no.watermark.tk.ui.view.SelectAllObserver
import com.tiktok.video.downloader.no.watermark.tk.ui.view.SelectedObserver
import com.tiktok.video.downloader.no.watermark.tk.ui.view.SelectVideoResultCallback
import com.tiktok.video.downloader.no.watermark.tk.ui.view.UpdateFavoriteCoroutine
import com.tiktok.video.downloader.no.watermark.tk.ui.view.allMedias
import com.tiktok.video.downloader.no.watermark.tk.ui.view.children
import com.tiktok.video.downloader.no.watermark.tk.ui.view.updateItem
import com.tiktok.video.downloader.no.watermark.tk.ui.view.dp
import com.tiktok.video.downloader.no.watermark.tk.ui.view.launchInLifecycle
import com.tiktok.video.downloader.no.watermark.tk.ui.view.setVisible

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Screen for one folder; the view model type is MyFileVM and the activity itself handles all
 * toolbar clicks.
 */
class FolderDetailsActivity : BaseActivity<ActivityFolderDetailBinding, MyFileVM>(), View.OnClickListener {

    /**
     * Helpers that take the activity as an argument, so callback and coroutine objects can reach
     * it without holding their own scope.
     */
    companion object {
        private const val defaultCode = 0

        /**
         * Launches LoadFilesCoroutine with the given list in the view model's scope rather than
         * lifecycleScope; a null list is passed through unchanged.
         */
        fun refreshFileList(activity: FolderDetailsActivity, fileList: MutableList<FileItem>?) {
            activity.viewModel.viewModelScope.launch(block = LoadFilesCoroutine(fileList, activity))
        }

        /**
         * Defaults to true; the remove path of addOrRemoveToFavorite calls it with false once
         * removal has finished.
         */
        fun updateFavoriteState(activity: FolderDetailsActivity, state: Boolean = true) {
            activity.lifecycleScope.launchInLifecycle(UpdateFavoriteCoroutine(state, activity))
        }
    }

    /**
     * Stays null until initUI assigns it, so the methods below that use fileAdapter!! may only run
     * after setupViews.
     */
    var fileAdapter: RVBaseFileAdapter? = null

    override fun getViewModelClass() = MyFileVM::class.java

    override fun inflateBinding() = ActivityFolderDetailBinding.inflate(layoutInflater)

    override fun setupViews() {
        initUI()
        binding.ivBack.setOnClickListener(this)
        binding.ivAdd.setOnClickListener(this)
        binding.ivSelectMode.setOnClickListener(this)
        binding.ivMove.setOnClickListener(this)
        binding.ivFavorite.setOnClickListener(this)
        binding.ivShare.setOnClickListener(this)
        binding.ivDelete.setOnClickListener(this)
        binding.ivMore.setOnClickListener(this)
        binding.tvSelectedAll.setOnClickListener(this)
        AdLoader.loadInPushAd(this, binding.ipadBanner, 1, AdPosition.fileDetail, "File_detail_banner", null)
        // The add button shows only when the folder has no children; a null current folder also
        // counts as empty, because isNullOrEmpty is true for null.
        binding.ivAdd.setVisible(FolderState.current?.children.isNullOrEmpty())
    }

    private fun initUI() {
        Glide.with(this)
            .load(FolderState.current?.entityCover)
            .placeholder(R.drawable.layer_user_detail_place_hold)
            .into(binding.sivAvatar)
        // A favorite folder shows its favoriteFolder name and a user folder shows its userFolder
        // name; a null current folder leaves the title null.
        binding.tvTitle.text    = if (FolderState.isFavorite) FolderState.current?.favoriteFolder else FolderState.current?.userFolder
        binding.ivFavorite.isSelected = FolderState.isFavorite
        // Multi-select, avatar, more, delete and share controls exist only for favorite folders
        // and stay hidden for user folders.
        binding.ivSelectMode.setVisible(FolderState.isFavorite)
        binding.sivAvatar.setVisible    (FolderState.isFavorite)
        binding.ivMore.setVisible       (FolderState.isFavorite)
        binding.ivDelete.setVisible     (FolderState.isFavorite)
        binding.ivShare.setVisible      (FolderState.isFavorite)
        binding.llBottom.setVisible     (true)

        // 根据类型上传不同的进入详情事件
        if (FolderState.isFavorite) {
            Analytics.logEvent("enter_favorite_detail")
        } else {
            Analytics.logEvent("enter_user_detail")
        }

        // Each observer uses this activity as lifecycle owner, so it stops receiving updates when
        // the activity is destroyed.
        viewModel.selectMode.observe(this, RenameObserver(this))
        viewModel.fileList.observe(this, FolderListObserver(this))
        viewModel.selectedFiles.observe(this, SelectedObserver(this))
        viewModel.editMode.observe(this, EditModeObserver(this))
        viewModel.selectAll.observe(this, SelectAllObserver(this))

        val decoration = DividerItemDecoration()
        // Favorite folders use 2 columns and user folders use 3; this count must match the span
        // count given to the layout manager below.
        decoration.configure(if (FolderState.isFavorite) 2 else 3, 1, false, false)
        val itemSpace = if (FolderState.isFavorite) 4f.dp else 2f.dp
        // Each item gets half the gap on every side, so two neighbours together leave the full gap
        // between them. For example, a favorite folder has 4dp, which gives 2dp per side and a 4dp
        // gap; the outer edges get only 2dp.
        val half = itemSpace * 1f / 2
        decoration.padding(half, half, half, half)
        binding.rvFile.addItemDecoration(decoration)
        binding.rvFile.layoutManager     = StaggeredGridLayoutManager(if (FolderState.isFavorite) 2 else 3, StaggeredGridLayoutManager.VERTICAL)
        fileAdapter = RVFileVideoAdapter(FolderState.isFavorite, false, 2)
        // Inflated without a parent and handed to the adapter, which shows it when the list has no
        // data; its add button gets AddVideoClickListener.
        val emptyView = layoutInflater.inflate(R.layout.layout_file_detail_empty, null)
        emptyView.findViewById<TextView>(R.id.tv_add)?.setOnClickListener(AddVideoClickListener(this))
        fileAdapter!!.setEmptyView(emptyView)
        fileAdapter!!.setOnItemClickListener(ItemClickCallback(this))
        fileAdapter!!.setOnItemLongClickListener(ItemLongClickCallback(this))
        fileAdapter!!.setOnItemChildClickListener(ItemMoreCallback(this))
        binding.rvFile.adapter           = fileAdapter
        // Must come after the adapter is created, because sortMediaList dereferences fileAdapter
        // with !!.
        sortMediaList()
    }

    /**
     * The banner ad is released before the superclass teardown runs.
     */
    override fun onDestroy() {
        binding.ipadBanner.releaseAd()
        super.onDestroy()
    }

    /**
     * Pause and resume are forwarded to the banner so that it follows the activity's visibility.
     */
    override fun onPause() {
        binding.ipadBanner.pauseAd()
        super.onPause()
    }

    override fun onResume() {
        binding.ipadBanner.resumeAd()
        super.onResume()
    }

    /**
     * Logs an event by folder type, then opens SelectVideoActivity with the folder name (empty
     * when there is no current folder) and the favorite flag. SelectVideoResultCallback handles
     * the result.
     */
    fun launchSelectVideo() {
        // 上传进入添加视频界面事件
        if (FolderState.isFavorite) {
            Analytics.logEvent("favorite_detail_click_add")
        } else {
            Analytics.logEvent("user_detail_click_add")
        }
        val intent = Intent(this, SelectVideoActivity::class.java)
        intent.putExtra("FOLDER_NAME", (if (FolderState.isFavorite) FolderState.current?.favoriteFolder else FolderState.current?.userFolder) ?: "")
        intent.putExtra("IS_FROM_FAVORITE", FolderState.isFavorite)
        launchForResult(intent, SelectVideoResultCallback(this))
    }

    /**
     * Dispatches on view identity, so only the bound views listed here react; any other view is
     * ignored.
     */
    override fun onClick(v: View) {
        when(v) {
            binding.ivBack      -> {
                // While select mode is on, back leaves select mode first instead of closing the
                // screen.
                if (viewModel.selectMode.value == true) {
                    viewModel.selectMode.value = false
                } else {
                    onBackPressed()
                }
            }
            binding.ivMore      -> {
                val onRename: () -> Unit = {
                    // 上传收藏夹重命名事件
                    Analytics.logEvent("favorite_detail_click_rename")
                    lifecycleScope.launchInLifecycle(RenameFolderCoroutine(this@FolderDetailsActivity))
                }
                val onSelect: () -> Unit = {
                    // 根据类型上传多选事件
                    if (FolderState.isFavorite) {
                        Analytics.logEvent("favorite_detail_click_multi")
                    } else {
                        Analytics.logEvent("user_detail_click_multi")
                    }
                    viewModel.selectMode.value = !this.isSelectMode()
                }
                val onDelete: () -> Unit = {
                    // 上传删除收藏夹事件
                    Analytics.logEvent("delete_favorite_album")
                    viewModel.viewModelScope.launch(block = DeleteFolderCoroutine(this@FolderDetailsActivity))
                }
                // currentInstance is shared, so a menu that is still showing is dismissed before
                // the new one replaces it, and only one stays open at a time.
                FavoriteMenuDialog.currentInstance?.takeIf { it.isShowing }?.dismiss()
                val dialog = FavoriteMenuDialog(this@FolderDetailsActivity, onRename, onSelect, onDelete)
                FavoriteMenuDialog.currentInstance = dialog
                dialog.show()
            }
            binding.ivAdd       -> {
                launchSelectVideo()
            }
            binding.tvSelectedAll   -> {
                // A null editMode counts as false, so the first tap sets it to true.
                viewModel.editMode.value = !(viewModel.editMode.value?:false)
            }
            binding.ivSelectMode   -> {
                // 根据类型上传多选事件
                if (FolderState.isFavorite) {
                    Analytics.logEvent("favorite_detail_click_multi")
                } else {
                    Analytics.logEvent("user_detail_click_multi")
                }
                // Same null-as-false toggle; the selection itself is kept in fileList and is not
                // cleared here.
                viewModel.selectMode.value = !(viewModel.selectMode.value?:false)
            }
            binding.ivMove      -> {
                lifecycleScope.launchInLifecycle {

                    // 根据类型上传移动事件
                    if (FolderState.isFavorite) {
                        Analytics.logEventFrom("favorite_detail_click_move", "multi")
                    } else {
                        Analytics.logEventFrom("user_detail_click_move", "multi")
                    }
                    // Assumes fileList already holds a list; the whole selection goes to
                    // MoveFilesCoroutine through a second launch.
                    val selected = viewModel.fileList.value!!
                    lifecycleScope.launchInLifecycle(MoveFilesCoroutine(this@FolderDetailsActivity, selected))
                }
            }
            binding.ivFavorite  -> {
                val isFavorite = FolderState.isFavorite
                val list = ArrayList<FileItem>()
                // Copies the selection into a new list, so later edits to fileList do not change
                // what the favorite flow works on.
                list.addAll(viewModel.fileList.value!!)
                // The folder type becomes the state argument: inside a favorite folder the
                // selection is removed from favorites, and inside a user folder it is added.
                addOrRemoveToFavorite(isFavorite, list, true, false)
            }
            binding.ivDelete    -> {
                // Nothing happens when the selection is null or empty; size?:0 turns null into 0.
                if (viewModel.fileList.value?.size?:0 <= 0) return
                DialogUtils.showDeleteConfirmDialog(this, object : DialogCallback {
                    override fun onPositive() {
                        // On confirmation the current selection is handed to refreshFileList;
                        // cancel and dismiss do nothing.
                        refreshFileList(this@FolderDetailsActivity, viewModel.fileList.value)
                    }

                    override fun onNegative() {
                    }

                    override fun onDismiss() {
                    }
                })
            }
            binding.ivShare     -> {
                if (viewModel.fileList.value?.size?:0 <= 0) return
                // Each selected FileItem is added to a MediaItem? list, and the share then runs in
                // the view model's scope.
                viewModel.viewModelScope.launch {
                    val fileList = ArrayList<MediaItem?>()
                    viewModel.fileList.value?.forEach {
                        fileList.add(it)
                    }
                    ShareFilesHelper.shareFiles(this@FolderDetailsActivity, fileList)
                }
            }
        }
    }

    /**
     * With state true it removes list from favorites and leaves select mode. Otherwise it loads
     * the favorite folders on IO and offers every one except the current folder; with none to
     * offer, it goes straight to the new-folder dialog. fromMore only selects which analytics
     * source is logged.
     */
    fun addOrRemoveToFavorite(state: Boolean, list: List<FileItem>, showDialogIfSingle: Boolean, fromMore: Boolean) {
        lifecycleScope.launchInLifecycle {
            if (state) { // 如果是取消收藏
                // 上传从收藏夹移除的事件
                if (!FolderState.isFavorite) {
                    if (fromMore) {
                        Analytics.logEventFrom("remove_from_favorites", "users_more")
                    } else {
                        Analytics.logEventFrom("remove_from_favorites", "users_multi")
                    }
                } else {
                    if (fromMore) {
                        Analytics.logEventFrom("favorite_detail_click_remove", "more")
                    } else {
                        Analytics.logEventFrom("favorite_detail_click_remove", "multi")
                    }
                }
                // coroutineScope suspends until the removal and its child jobs finish, so select
                // mode is reset and favorite state is updated only after removal is done.
                coroutineScope(RemoveFavoriteCoroutine(viewModel, list))
                viewModel.selectMode.value = false
                updateFavoriteState(this@FolderDetailsActivity, false)
                return@launchInLifecycle
            }
            if (!FolderState.isFavorite) {
                if (fromMore) {
                    Analytics.logEventFrom("add_to_favorites", "users_more")
                } else {
                    Analytics.logEventFrom("add_to_favorites", "users_multi")
                }
            }
            // The first list keeps every favorite folder for the new-folder dialog; the second
            // keeps only the targets offered in the picker.
            val existingFavoriteFolders: MutableList<FileGroup> = ArrayList()
            val existingFavoriteFolders2: MutableList<FileItem> = ArrayList()

            // Runs the query on the IO dispatcher; a null result leaves both lists empty, which
            // leads to the new-folder branch.
            val resultDef = withContext(Dispatchers.IO, QueryFavoriteFoldersCoroutine())
            resultDef?.let {
                existingFavoriteFolders.addAll(it)
                val filtered = ArrayList<FavoriteFileItem>()
                // Matches folders by favoriteFolder name. For example, folders [A, B] with current
                // folder A leave [B] as the only target.
                it.forEach { favoriteFolder ->
                    if (favoriteFolder.favoriteFolder != FolderState.current?.favoriteFolder) {
                        filtered.add(favoriteFolder)
                    }
                }
                existingFavoriteFolders2.addAll(filtered)
            }
            // With no other target: "favoritetab" is logged when no favorite folder exists at all,
            // and "popup" when only the current one exists.
            if (existingFavoriteFolders2.isEmpty()) {
                // 上传新建专辑事件（收藏夹tab）
                if (existingFavoriteFolders.isEmpty()) {
                    Analytics.logEventFrom("click_new_album", "favoritetab")
                } else {
                    // 上传新建专辑事件（弹窗）
                    Analytics.logEventFrom("click_new_album", "popup")
                }
                // The chosen name and the items are passed to CreateFolderCoroutine; the return
                // then skips the picker dialog.
                NewFolderDialog.showWithDefaultName(this@FolderDetailsActivity, existingFavoriteFolders) { folderName: String ->
                    lifecycleScope.launchInLifecycle(CreateFolderCoroutine(this@FolderDetailsActivity, folderName, list))
                }
                return@launchInLifecycle
            }
            // The picker's callback receives an empty name when a new folder is requested, and a
            // folder name when an existing one is chosen.
            AddToFolderDialog.showDialog(this@FolderDetailsActivity, existingFavoriteFolders2, showDialogIfSingle, FolderState.isFavorite) { favoriteFolderName: String ->
                if (favoriteFolderName.isEmpty()) {
                    // 上传新建专辑事件（弹窗）
                    Analytics.logEventFrom("click_new_album", "popup")
                    NewFolderDialog.showWithDefaultName(this@FolderDetailsActivity, existingFavoriteFolders, NewFolderCallback(this@FolderDetailsActivity, list))
                } else {
                    lifecycleScope.launchInLifecycle(AddToFolderCoroutine(this@FolderDetailsActivity, favoriteFolderName, list))
                }
            }
        }
    }

    /**
     * The analytics event goes to MyApp.appScope rather than this activity's lifecycleScope. The
     * adapter's full data is copied into the shared FileSelection, so position indexes the same
     * order the grid shows; the items are marked as video.
     */
    fun openPlayer(position: Int) {
        MyApp.appScope.launch(block = SendEventCoroutine("files", "enter_image_detail"))
        FileSelection.items.clear()
        FileSelection.items.addAll(fileAdapter!!.data)
        FileSelection.position = position
        FileSelection.isVideo = true
        launchActivity(PlayerActivity::class.java, OpenPlayerCallback(this))
    }

    /**
     * Treats an unset selectMode as false.
     */
    fun isSelectMode() = viewModel.selectMode.value ?: false

    /**
     * Looks up the item at the adapter position: it is added to fileList if absent and removed if
     * present. The list is changed in place, postValue then notifies observers, and the row is
     * redrawn against the updated selection. For example, tapping twice on the same item leaves
     * the selection as it was.
     */
    fun toggleSelection(position: Int) {
        fileAdapter?.data?.get(position)?.let {
            if ((viewModel.fileList.value?.indexOf(it) ?: -1) < 0) {
                viewModel.fileList.value?.add(it)
                viewModel.fileList.postValue(viewModel.fileList.value)
            } else {
                viewModel.fileList.value?.remove(it)
                viewModel.fileList.postValue(viewModel.fileList.value)
            }
            fileAdapter?.updateItem(position, it, viewModel.fileList.value ?: arrayListOf())
        }
    }

    /**
     * Passes o2 first, which gives descending order, newest first. For example, timestamps 100 and
     * 200 compare as compareValues(200, 100) > 0, so 200 comes first; an item with a null
     * timestamp sorts after those that have one. The field used follows FolderState.isFavorite.
     */
    class TimestampComparator : Comparator<FileItem?> {
        override fun compare(o1: FileItem?, o2: FileItem?): Int {
            return compareValues(if (FolderState.isFavorite) o2?.addToFavoriteTimeStamp else o2?.addToUserTimeStamp, if (FolderState.isFavorite) o1?.addToFavoriteTimeStamp else o1?.addToUserTimeStamp)
        }
    }

    /**
     * Sorts the current folder's media list in place before handing it to the adapter; with no
     * current folder, null is passed to setList.
     */
    fun sortMediaList() {
        val list = FolderState.current?.allMedias
        list?.sortWith(TimestampComparator())
        fileAdapter!!.setList(list)
    }
}
