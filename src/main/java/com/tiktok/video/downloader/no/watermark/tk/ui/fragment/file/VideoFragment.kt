package com.tiktok.video.downloader.no.watermark.tk.ui.fragment.file

import android.widget.TextView
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.adapter.RVBaseFileAdapter
import com.tiktok.video.downloader.no.watermark.tk.adapter.RVVideoAdapter
import com.tiktok.video.downloader.no.watermark.media.ui.view.FileClickListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.FileLongClickListener

class VideoFragment : BaseFileFragment() {
    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * This MIME type string is what this fragment passes to the base class as its file type.
     */
    override fun getFileType2(): String = "video/mp4"

    override fun createAdapter(): RVBaseFileAdapter {
        // An existing adapter is returned as it is; only a new one gets configured
        adapter?.let { return it }
        val adapter = RVVideoAdapter()
        // Inflated without a parent, so the root attributes of layout_file_empty that need a
        // parent are not applied.
        layoutInflater.inflate(R.layout.layout_file_empty, null).run {
            val tvDesc = findViewById<TextView>(R.id.tv_empty_desc)
            tvDesc.text = getString(R.string.go_to_download_some_videos)
            adapter.setEmptyView(this)
        }
        // Both listeners are given this fragment.
        adapter.setOnItemChildClickListener(FileClickListener(this))
        adapter.setOnItemChildLongClickListener(FileLongClickListener(this))
        return adapter
    }
}
