/*
 * Shows the saved favorites as a list with a header row and an empty-state view, and opens a
 * folder-detail screen for a tapped favorite. The adapter is built once, and its header, empty
 * view and item callbacks all lead back into this fragment. loadMediaData reads every favorite row
 * from the database on the IO dispatcher, then hands the result to the adapter and the shared file
 * count. A tap stores the chosen favorite in FolderState before FolderDetailsActivity starts, so
 * that state is always set ahead of the launch.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.fragment.file

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.adapter.RVBaseFileAdapter
import com.tiktok.video.downloader.no.watermark.tk.adapter.RVFileFavoriteAdapter
import com.tiktok.video.downloader.no.watermark.tk.data.database.SaverDatabase
import com.tiktok.video.downloader.no.watermark.media.ui.view.favoriteDao
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.file.FolderDetailsActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.view.FavoriteAdapterBinder
import com.tiktok.video.downloader.no.watermark.tk.ui.view.FavoriteEmptyClickListener
import com.tiktok.video.downloader.no.watermark.tk.ui.view.FavoriteFileItem
import com.tiktok.video.downloader.no.watermark.tk.ui.view.FavoriteHeaderClickListener
import com.tiktok.video.downloader.no.watermark.tk.ui.view.FileItem
import com.tiktok.video.downloader.no.watermark.media.ui.view.DetailExtras
import com.tiktok.video.downloader.no.watermark.tk.ui.view.FolderState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FavoriteFileFragment : BaseFileFragment() {

    override fun getFileType(): Int = 2

    override fun createAdapter(): RVBaseFileAdapter {
        // Returns the existing adapter when there is one, so the empty view, header and listeners
        // are attached only on first creation and repeated calls do not stack extra headers.
        return adapter ?: RVFileFavoriteAdapter().apply {
            val emptyView = layoutInflater.inflate(R.layout.layout_favorite_empty, null)
            val addLinkContainer = emptyView.findViewById<TextView>(R.id.tv_create)
            // The create button is looked up with a safe call, so a layout without it still shows
            // the empty view, just with no click handler.
            addLinkContainer?.setOnClickListener(FavoriteEmptyClickListener(this@FavoriteFileFragment))
            setEmptyView(emptyView)

            val view = layoutInflater.inflate(R.layout.layout_favorite_header, null)
            view.findViewById<ConstraintLayout>(R.id.cl_item)?.setOnClickListener(FavoriteHeaderClickListener(this@FavoriteFileFragment))

            // Append the header view after any headers already added.
            addHeaderView(view)

            // Preview and more taps both go through handleItemClick, so either one opens the
            // folder details; the child position and file arguments are ignored.
            listener = object : RVFileFavoriteAdapter.FavoriteItemListener {
                override fun onPreviewClick(position: Int, childPosition: Int, view: View, file: FileItem?, item: FavoriteFileItem) {
                    this@FavoriteFileFragment.handleItemClick(item, position)
                }

                override fun onMoreClick(position: Int, view: View, item: FavoriteFileItem) {
                    this@FavoriteFileFragment.handleItemClick(item, position)
                }
            }
            setOnItemChildClickListener(FavoriteAdapterBinder(this, this@FavoriteFileFragment))
        }
    }

    override fun loadMediaData() {
        if (activity == null) return

        // viewModelScope runs on the main dispatcher, so only the database read is moved to IO,
        // and the adapter and count are updated back on the main thread.
        fileViewModel.viewModelScope.launch {
            val list = withContext(Dispatchers.IO) {
                SaverDatabase.getInstance(MyApp.getAppContext()).favoriteDao().getAll()
            }
            adapter?.setList(list)
            // A null result counts as zero; for example, three stored favorites set the count to
            // 3.
            fileViewModel.fileCount.value = list?.size ?: 0
        }
    }

    /**
     * The cast throws if a non-favorite item arrives here. The Intent built below has no extras of
     * its own, so FolderState must be filled before the launch.
     */
    override fun onItemClick(item: FileItem, position: Int, isImage: Boolean) {
        FolderState.currentFolder = item as FavoriteFileItem
        FolderState.fromFavorite = true
        launchForResult(Intent(requireContext(), FolderDetailsActivity::class.java), DetailExtras)
    }

    /**
     * Used by the adapter listener; it fixes isImage to false because a favorite opens as a
     * folder.
     */
    fun handleItemClick(item: FavoriteFileItem, position: Int) = onItemClick(item, position, false)

    companion object {
        const val FILE_TYPE_FAVORITE = 0
    }
}
