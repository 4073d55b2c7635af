/*
 * Runs UserFileQuery on the IO dispatcher, loads the result into the list adapter and publishes
 * its size to the view model's fileCount. When an item is tapped, it opens FolderDetailsActivity.
 * The adapter is built once and reused after that. It shows an empty-state view that asks the user
 * to download videos, and it sends child-view clicks to FileItemClickListener, which gets this
 * fragment. The tapped folder does not travel in the Intent; it goes through the shared
 * FolderState, which is written before the launch.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.fragment.file

import android.content.Intent
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.adapter.RVBaseFileAdapter
import com.tiktok.video.downloader.no.watermark.tk.adapter.RVFileUserAdapter
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.file.FolderDetailsActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.view.FileEntity
import com.tiktok.video.downloader.no.watermark.tk.ui.view.FileItem
import com.tiktok.video.downloader.no.watermark.tk.ui.view.FileItemClickListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.DetailExtras
import com.tiktok.video.downloader.no.watermark.tk.ui.view.FolderState
import com.tiktok.video.downloader.no.watermark.tk.ui.view.UserFileQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserFileFragment : BaseFileFragment() {

    override fun loadMediaData() {
        // Without an activity, no query runs and the list and count stay as they were.
        activity ?: return
        fileViewModel.viewModelScope.launch {
            val imageFolders = withContext(Dispatchers.IO) {
                withContext(Dispatchers.IO, UserFileQuery())
            }

            // This runs back on the view model scope's dispatcher after the IO work. setList
            // receives the result as it is, even when it is null.
            fileAdapter?.setList(imageFolders)

            // A null result is published as a count of 0.
            fileViewModel.fileCount.setValue(imageFolders?.size ?: 0)
        }
    }

    override fun createAdapter(): RVBaseFileAdapter {
        // A second call returns the existing adapter, so its listeners and empty view are not
        // rebuilt.
        if (fileAdapter != null) return fileAdapter!!

        val adapter = RVFileUserAdapter();
        val headView = layoutInflater.inflate(R.layout.layout_file_empty, null).apply {
            findViewById<TextView>(R.id.tv_empty_desc)?.text =
                getString(R.string.go_to_download_some_videos)
        }

        adapter.setEmptyView(headView)
        // The listener receives both the adapter and this fragment.
        adapter.setOnItemChildClickListener(FileItemClickListener(adapter, this));

        return adapter
    }

    override fun getLayoutType(): Int = 1

    override fun onItemClick(fileItem: FileItem, position: Int, firstItem: Boolean) {
        // The cast throws ClassCastException if the item is not a FileEntity. The FolderState
        // fields must be set before the launch, because the detail screen is not given them in the
        // Intent.
        FolderState.folder = (fileItem as FileEntity)
        FolderState.folderFlag = (false)
        launchForResult(Intent(requireContext(), FolderDetailsActivity::class.java), DetailExtras)
    }

    companion object {
        const val START_INDEX = 0
    }

}
