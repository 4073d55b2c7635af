package com.tiktok.video.downloader.no.watermark.tk.ui.fragment.file

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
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
import com.tiktok.video.downloader.no.watermark.tk.ui.view.FolderDetailsArgs
import com.tiktok.video.downloader.no.watermark.tk.ui.view.FolderState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FavoriteFileFragment : BaseFileFragment() {

    override fun getFileType(): Int = 2

    override fun createAdapter(): RVBaseFileAdapter {
        // The setup block runs only when no adapter exists yet, so the empty view, header and
        // listeners are attached once and an existing adapter is returned unchanged.
        return adapter ?: RVFileFavoriteAdapter().apply {
            val emptyView = layoutInflater.inflate(R.layout.layout_favorite_empty, null)
            val addLinkContainer = emptyView.findViewById<TextView>(R.id.tv_create)
            addLinkContainer.setOnClickListener(FavoriteEmptyClickListener(this@FavoriteFileFragment))
            E(emptyView)

            val view = layoutInflater.inflate(R.layout.layout_favorite_header, null)
            view.findViewById<ConstraintLayout>(R.id.cl_item).setOnClickListener(FavoriteHeaderClickListener(this@FavoriteFileFragment))

            // Append the header view, creating the header container on first use
            if (mHeaderLayout == null) {
                // The header container is created lazily as a vertical LinearLayout with full
                // width (-1) and wrap-content height (-2).
                mHeaderLayout = LinearLayout(view.context)
                mHeaderLayout.orientation = LinearLayout.VERTICAL
                mHeaderLayout.layoutParams = RecyclerView.LayoutParams(-1, -2)
            }
            val childCount = mHeaderLayout.childCount
            // Index equal to the current child count appends the header after any headers already
            // added.
            mHeaderLayout.addView(view, childCount)
            // Only the first header makes the container appear as a new adapter row; later headers
            // go inside that existing row and need no insert notification.
            if (mHeaderLayout.childCount == 1) {
                val position = if (s()) -1 else 0
                if (position != -1) {
                    notifyItemInserted(position)
                }
            }

            // Child and folder clicks both open the favourite as a whole; childPosition and file
            // are ignored.
            listener = object : RVFileFavoriteAdapter.OnFavoriteClickListener {
                override fun onChildClick(position: Int, childPosition: Int, view: View, file: FileItem?, item: FavoriteFileItem) {
                    this@FavoriteFileFragment.handleItemClick(item, position)
                }

                override fun onFolderClick(position: Int, view: View, item: FavoriteFileItem) {
                    this@FavoriteFileFragment.handleItemClick(item, position)
                }
            }
            j = FavoriteAdapterBinder(this, this@FavoriteFileFragment)
        }
    }

    override fun loadMediaData() {
        if (activity == null) return

        getViewModel().viewModelScope.launch {
            // The database read runs on IO; the adapter and count are then updated back on the
            // scope's own dispatcher.
            val list = withContext(Dispatchers.IO) {
                SaverDatabase.getInstance(MyApp.getAppContext()).favoriteDao().getAll()
            }
            adapter?.F(list)
            // A null result counts as zero files.
            getViewModel().fileCount.value = list?.size ?: 0
        }
    }

    override fun onItemClick(item: FileItem, position: Int, isImage: Boolean) {
        // The cast throws if a non-favourite item reaches this fragment. The state is set before
        // launching so the activity can read it.
        FolderState.currentFolder = item as FavoriteFileItem
        FolderState.fromFavorite = true
        launchActivity(FolderDetailsActivity::class.java, FolderDetailsArgs.INSTANCE)
    }

    companion object {
        const val FILE_TYPE_FAVORITE = 0
    }
}
