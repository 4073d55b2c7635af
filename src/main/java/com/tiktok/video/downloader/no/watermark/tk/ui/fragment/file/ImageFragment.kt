package com.tiktok.video.downloader.no.watermark.tk.ui.fragment.file

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.adapter.RVBaseFileAdapter
import com.tiktok.video.downloader.no.watermark.tk.adapter.RVImageAdapter
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppUtils
import com.tiktok.video.downloader.no.watermark.media.ui.view.DividerItemDecoration
import com.tiktok.video.downloader.no.watermark.media.ui.view.ImageItemClickListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.ImageItemLongClickListener

class ImageFragment : BaseFileFragment() {
    override fun getFileType2()="image/png"
    override fun createAdapter(): RVBaseFileAdapter {
        // An existing adapter is returned as it is; only a new one gets set up
        adapter?.let { return it }
        val adapter = RVImageAdapter()
        val emptyView = layoutInflater.inflate(R.layout.layout_file_empty, null)
        emptyView.findViewById<TextView>(R.id.tv_empty_desc).setText(R.string.go_to_download_some_images)
        adapter.setEmptyView(emptyView)
        adapter.setOnItemChildClickListener(ImageItemClickListener(this@ImageFragment))
        adapter.setOnItemChildLongClickListener(ImageItemLongClickListener(this@ImageFragment))
        return adapter
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        // Each item gets half of 3 dp on every side, so two neighbours together leave a 3 dp gap.
        // Outer edges get none because both include flags are false.
        val spacing = AppUtils.dpToPx(3f) / 2f
        return DividerItemDecoration().apply {
            // Must match the 3 spans of the layout manager in createLayoutManager, or the spacing
            // is computed for the wrong column.
            spanCount = 3
            // 1 equals RecyclerView's VERTICAL, matching the staggered grid's orientation.
            orientation = 1
            includeHorizontalEdges = false
            includeVerticalEdges = false
            spacingLeft = spacing
            spacingTop = spacing
            spacingRight = spacing
            spacingBottom = spacing
        }
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        // Three vertical columns. Staggered layout lets images of differing heights pack without
        // row gaps.
        return StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
