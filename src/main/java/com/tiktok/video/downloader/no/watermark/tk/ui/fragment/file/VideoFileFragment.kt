/*
 * Shows videos in a two-column staggered grid with even spacing. It loads them through
 * VideoFileQuery on the IO dispatcher and opens PlayerActivity when one is tapped. The adapter is
 * built once and has an empty-state view, a click listener and a long-click listener, and each
 * listener gets this fragment. On a tap, the whole current adapter list, the tapped position and a
 * video flag are copied into the shared FileSelection before the player starts. Nothing is put in
 * the Intent, so those fields must be filled first.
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
import com.tiktok.video.downloader.no.watermark.tk.adapter.RVFileVideoAdapter
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.player.PlayerActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.view.DividerItemDecoration
import com.tiktok.video.downloader.no.watermark.tk.ui.view.FileItem
import com.tiktok.video.downloader.no.watermark.tk.ui.view.FileSelection
import com.tiktok.video.downloader.no.watermark.media.ui.view.DetailExtras
import com.tiktok.video.downloader.no.watermark.tk.ui.view.VideoFileQuery
import com.tiktok.video.downloader.no.watermark.tk.ui.view.VideoItemClickListener
import com.tiktok.video.downloader.no.watermark.tk.ui.view.VideoItemLongClickListener
import com.tiktok.video.downloader.no.watermark.tk.ui.view.ViewUtils
import com.tiktok.video.downloader.no.watermark.tk.ui.view.setGridConfig
import com.tiktok.video.downloader.no.watermark.tk.ui.view.setSpacing
import com.tiktok.video.downloader.no.watermark.tk.ui.view.EventLogCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoFileFragment : BaseFileFragment() {

    override fun createAdapter(): RVBaseFileAdapter {
        if (fileAdapter != null)
            // Reuses the existing adapter so that repeated calls keep its listeners and empty
            // view.
            return fileAdapter!!

        val adapter = RVFileVideoAdapter(false, false, 3)
        val headView = layoutInflater.inflate(R.layout.layout_file_empty, null)
        headView.findViewById<TextView>(R.id.tv_empty_desc)?.text =
            getString(R.string.go_to_download_some_videos)
        adapter.setEmptyView(headView)
        adapter.setOnItemChildClickListener(VideoItemClickListener(adapter, this))
        adapter.setOnItemChildLongClickListener(VideoItemLongClickListener(this))

        return adapter
    }

    override fun getLayoutType(): Int = 0


    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        return DividerItemDecoration().apply {
            setGridConfig(
                2,
                1,
                false,
                false
            )
            // The spacing is half of 4dp converted to pixels: at a density where 4dp is 12px,
            // every side gets 6px.
            val separatorSize =
                ViewUtils.dpToPx(4f) * 1f / 2
            setSpacing(
                separatorSize,
                separatorSize,
                separatorSize,
                separatorSize
            )
        }
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        // There are 2 spans, and orientation 1 is StaggeredGridLayoutManager.VERTICAL, so cells of
        // different heights fill two columns that scroll vertically.
        return StaggeredGridLayoutManager(
            2,
            1
        )
    }

    override fun loadMediaData() {
        // Without an activity, nothing is loaded and the previous list and count are kept.
        activity ?: return

        fileViewModel.viewModelScope.launch {

            // The query runs on the IO dispatcher, and the code after it resumes on the view model
            // scope's main dispatcher, where the count and the adapter are updated.
            val imageFolders = withContext(Dispatchers.IO, VideoFileQuery())

            // The count is published before the list is set, and a null result counts as 0.
            fileViewModel.fileCount.setValue( imageFolders?.size ?: 0)
            fileAdapter?.setList(imageFolders)

        }
    }

    override fun onItemClick(fileItem: FileItem, position: Int, firstItem: Boolean) {
        // The event is launched on the app-level scope rather than on this fragment's scope.
        MyApp.appScope().launch(block = EventLogCoroutine("files", "enter_image_detail"))
        // Clearing first makes the selection exactly the current list, instead of adding to the
        // items of an earlier tap.
        FileSelection.items.clear()
        // This throws if the adapter has not been created. The whole list is handed over, not just
        // the tapped item.
        FileSelection.items.addAll(fileAdapter!!.data)
        FileSelection.isVideo = true
        // The position indexes into the list copied just above, whose order matches the adapter's
        // data.
        FileSelection.currentPosition = (position)
        launchForResult(Intent(requireContext(), PlayerActivity::class.java), DetailExtras)
    }

    companion object {
        const val START_INDEX = 0
    }

}
