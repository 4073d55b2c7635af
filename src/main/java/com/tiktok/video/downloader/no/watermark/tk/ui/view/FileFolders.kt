package com.tiktok.video.downloader.no.watermark.tk.ui.view

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import com.tiktok.video.downloader.no.watermark.media.ui.view.MediaFileHelper
import com.tiktok.video.downloader.no.watermark.media.ui.view.PlayerQueue
import com.tiktok.video.downloader.no.watermark.media.ui.view.TTMediaEntity
import com.tiktok.video.downloader.no.watermark.media.ui.view.favoriteDao
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.adapter.RVBaseFileAdapter
import com.tiktok.video.downloader.no.watermark.tk.data.database.SaverDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** An author's folder: the finished downloads of one TikTok user, the newest first. */
class FileEntity(name: String, val children: ArrayList<TTMediaEntity> = ArrayList()) : TTMediaEntity(), FileGroup {
    init {
        userFolder = name
        uniqueId = name
        children.firstOrNull()?.let {
            avatar = it.avatar
            nickName = it.nickName
        }
    }

    override fun getAllMedias(): ArrayList<TTMediaEntity> = children

    /** The author's picture. */
    override val entityCover: String get() = avatar
}

/** The folder the details screen shows, and whether it is a favourite album (else an author's folder). */
object FolderState {
    var current: TTMediaEntity? = null
    var currentFolder: TTMediaEntity?
        get() = current
        set(value) {
            current = value
        }
    var folder: TTMediaEntity?
        get() = current
        set(value) {
            current = value
        }

    var isFavorite = false
    var fromFavorite: Boolean
        get() = isFavorite
        set(value) {
            isFavorite = value
        }
    var folderFlag: Boolean
        get() = isFavorite
        set(value) {
            isFavorite = value
        }

    /** Set while the selected files are being moved out of the open album into another one. */
    var moving = false
}

/** The files of a folder ([FileGroup]); null for a single file. */
val TTMediaEntity.children: ArrayList<TTMediaEntity>? get() = (this as? FileGroup)?.getAllMedias()

val TTMediaEntity.allMedias: ArrayList<TTMediaEntity>? get() = children

/** The player's list and start index under the name the file pages use. */
typealias FileSelection = PlayerQueue

/** An object that wraps a Kotlin function (an observer made from a lambda). */
interface FunctionAdapter {
    fun getFunctionDelegate(): Function<*>
}

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun LifecycleCoroutineScope.launchInLifecycle(block: suspend CoroutineScope.() -> Unit): Job = launch(block = block)

/** Rebinds one row with its new selected state. */
fun RVBaseFileAdapter.updateItem(position: Int, item: TTMediaEntity, selected: List<TTMediaEntity>) {
    selectedItems.clear()
    selectedItems.addAll(selected)
    notifyItemChanged(position, item)
}

/** Finished downloads of [fileType] whose files are still there, the newest first. */
fun finishedFiles(fileType: String): List<TTMediaEntity> {
    val list = SaverDatabase.getInstance(MyApp.getContext()).ttMediaDao().queryByFileTypeAndState(fileType, 4) ?: emptyList()
    return list.filter { MediaFileHelper.checkMediaExists(MyApp.getContext(), it) }.sortedByDescending { it.createTime }
}

/** The author folders: downloaded videos grouped by the author's unique id. */
class UserFileQuery : suspend (CoroutineScope) -> List<TTMediaEntity> {
    override suspend fun invoke(scope: CoroutineScope): List<TTMediaEntity> =
        finishedFiles("video/mp4").filter { it.uniqueId.isNotEmpty() }.groupBy { it.uniqueId }
            .map { (name, files) -> FileEntity(name, ArrayList(files)) }
}

/** The downloaded videos. */
class VideoFileQuery : suspend (CoroutineScope) -> List<TTMediaEntity> {
    override suspend fun invoke(scope: CoroutineScope): List<TTMediaEntity> = finishedFiles("video/mp4")
}

/** The favourite albums. */
class QueryFavoriteFoldersCoroutine : suspend (CoroutineScope) -> List<FavoriteFileItem>? {
    override suspend fun invoke(scope: CoroutineScope): List<FavoriteFileItem>? =
        SaverDatabase.getInstance(MyApp.getContext()).favoriteDao().getAll()
}

/** The grid spacing decoration under the name the file pages import. */
typealias DividerItemDecoration = com.tiktok.video.downloader.no.watermark.media.ui.view.DividerItemDecoration

/** Columns, orientation, and whether the outer horizontal / vertical edges get spacing too. */
fun DividerItemDecoration.configure(spanCount: Int, orientation: Int, horizontalEdges: Boolean, verticalEdges: Boolean) {
    this.spanCount = spanCount
    this.orientation = orientation
    includeHorizontalEdges = horizontalEdges
    includeVerticalEdges = verticalEdges
}

fun DividerItemDecoration.setGridConfig(spanCount: Int, orientation: Int, horizontalEdges: Boolean, verticalEdges: Boolean) =
    configure(spanCount, orientation, horizontalEdges, verticalEdges)

fun DividerItemDecoration.setup(spanCount: Int, orientation: Int, horizontalEdges: Boolean, verticalEdges: Boolean) =
    configure(spanCount, orientation, horizontalEdges, verticalEdges)

/** Space on each side of every item, in pixels. */
fun DividerItemDecoration.setSpacing(left: Float, top: Float, right: Float, bottom: Float) {
    spacingLeft = left
    spacingTop = top
    spacingRight = right
    spacingBottom = bottom
}

fun DividerItemDecoration.padding(left: Float, top: Float, right: Float, bottom: Float) = setSpacing(left, top, right, bottom)

/** dp to pixels at the device's density. */
object ViewUtils {
    @JvmStatic
    fun dpToPx(dp: Float): Int = com.tiktok.video.downloader.no.watermark.media.ui.view.AppUtils.dpToPx(dp)

    @JvmStatic
    fun dp2px(dp: Float): Int = dpToPx(dp)

    @JvmStatic
    fun setGone(view: View, gone: Boolean) = view.setGone(gone)

    // The batch page's helpers (BatchFragment).
    @JvmStatic
    fun <T> lazy(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)

    @JvmStatic
    fun hasPermission(context: android.content.Context): Boolean = hasStoragePermission(context)

    @JvmStatic
    fun getSpLong(context: android.content.Context, key: String, defValue: Long): Long =
        com.tiktok.video.downloader.no.watermark.media.ui.view.AppUtils.getSpLong(context, key, defValue)

    @JvmStatic
    fun setViewVisible(view: View, visible: Boolean) = view.setGone(!visible)

    /** The pages in the pager (kept per [behavior]), the tabs following it, from page [currentItem]. */
    @JvmStatic
    fun setupViewPager(
        viewPager: androidx.viewpager.widget.ViewPager, fm: androidx.fragment.app.FragmentManager,
        tabLayout: com.google.android.material.tabs.TabLayout, fragments: List<androidx.fragment.app.Fragment>,
        listener: androidx.viewpager.widget.ViewPager.OnPageChangeListener, behavior: Int, currentItem: Int
    ) {
        viewPager.adapter = com.tiktok.video.downloader.no.watermark.tk.adapter.VPCommonAdapter(fragments, fm, behavior)
        tabLayout.setupWithViewPager(viewPager)
        viewPager.addOnPageChangeListener(listener)
        viewPager.currentItem = currentItem
    }
}

fun dpToPx(dp: Float): Int = ViewUtils.dpToPx(dp)
