/*
 * Shows downloaded images in a three-column staggered grid and opens the player screen for a
 * tapped image. The adapter is created once, with an empty-state message and click and long-click
 * handlers. loadMediaData queries image rows on the IO dispatcher, then updates the shared file
 * count and the adapter. A tap copies the whole current list and the tapped index into
 * FileSelection, which has to be filled before PlayerActivity starts.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.fragment.file

import android.content.Intent
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.adapter.RVBaseFileAdapter
import com.tiktok.video.downloader.no.watermark.tk.adapter.RVFileImageAdapter
import com.tiktok.video.downloader.no.watermark.tk.data.database.SaverDatabase
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.player.PlayerActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.view.DividerItemDecoration
import com.tiktok.video.downloader.no.watermark.tk.ui.view.EventTracker
import com.tiktok.video.downloader.no.watermark.tk.ui.view.FileItem
import com.tiktok.video.downloader.no.watermark.tk.ui.view.FileSelection
import com.tiktok.video.downloader.no.watermark.tk.ui.view.ImageAdapterBinder
import com.tiktok.video.downloader.no.watermark.tk.ui.view.ImageAdapterClickListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.DetailExtras
import com.tiktok.video.downloader.no.watermark.tk.ui.view.setSpacing
import com.tiktok.video.downloader.no.watermark.tk.ui.view.setup
import com.tiktok.video.downloader.no.watermark.tk.ui.view.dpToPx
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImageFileFragment : BaseFileFragment() {

    override fun getFileType(): Int = FILE_TYPE_IMAGE

    override fun createAdapter(): RVBaseFileAdapter {
        // Returns the existing adapter when present, so the empty view and handlers are set up
        // only once.
        return adapter ?: RVFileImageAdapter().apply {
            val emptyView = layoutInflater.inflate(R.layout.layout_file_empty, null)
            emptyView.findViewById<TextView>(R.id.tv_empty_desc)?.setText(getString(R.string.go_to_download_some_images))
            setEmptyView(emptyView)

            setOnItemChildClickListener(ImageAdapterBinder(this, this@ImageFileFragment))
            setOnItemChildLongClickListener(ImageAdapterClickListener(this@ImageFileFragment))
        }
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        return DividerItemDecoration().apply {
            setup(3, 1, false, false)

            // The 3dp gap is halved and applied to all four sides; if 3dp converts to 9px, each
            // side gets 4.5px.
            val margin = dpToPx(3.0f) * 1f / 2
            setSpacing(margin, margin, margin, margin)
        }
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        // Uses three vertical columns; the staggered layout lets cells of different heights sit
        // without lining up in rows.
        return StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
    }

    override fun loadMediaData() {
        if (activity == null) return

        fileViewModel.viewModelScope.launch {
            val list = withContext(Dispatchers.IO) {
                SaverDatabase.getInstance(MyApp.getAppContext()).mediaDao().queryByMimeType("image/png", 4)
            }
            // The count and the list come from the same query result, and a null result counts as
            // zero.
            fileViewModel.fileCount.value = list?.size ?: 0
            adapter?.setList(list)
        }
    }

    override fun onItemClick(item: FileItem, position: Int, isImage: Boolean) {
        // Logging is launched on the app-wide scope, so the tap does not wait for it.
        MyApp.getAppScope().launch {
            EventTracker.logEvent("files", "enter_image_detail")
        }
        // Clearing first keeps entries from an earlier selection out. The full adapter list is
        // copied so that position indexes into it; tapping the fifth image stores position 4 in
        // the same order the grid shows. adapter!! throws if no adapter exists yet.
        FileSelection.items.clear()
        FileSelection.items.addAll(adapter!!.data)
        FileSelection.isVideo = false
        FileSelection.position = position
        launchForResult(Intent(requireContext(), PlayerActivity::class.java), DetailExtras)
    }

    companion object {
        const val FILE_TYPE_IMAGE = 0
    }
}
