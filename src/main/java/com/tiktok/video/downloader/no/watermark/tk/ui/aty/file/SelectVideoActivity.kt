/*
 * Lets the user pick videos from a two-column grid and saves them into the folder named by the
 * launching intent, either as favorites or as plain files. Setup connects four view-model LiveData
 * streams to handler objects, then loads the files in a coroutine. The confirm button saves the
 * selection, opens the folder and closes the screen.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.aty.file

import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.adapter.RVBaseFileAdapter
import com.tiktok.video.downloader.no.watermark.tk.adapter.RVFileVideoAdapter
import com.tiktok.video.downloader.no.watermark.tk.base.BaseActivity
import com.tiktok.video.downloader.no.watermark.tk.databinding.ActivitySelectVideoBinding
import com.tiktok.video.downloader.no.watermark.tk.ui.view.DividerItemDecoration
import com.tiktok.video.downloader.no.watermark.tk.ui.view.EmptyHandler
import com.tiktok.video.downloader.no.watermark.tk.ui.view.FilesHandler
import com.tiktok.video.downloader.no.watermark.tk.ui.view.SelectVideoClickListener
import com.tiktok.video.downloader.no.watermark.tk.ui.view.LoadingHandler
import com.tiktok.video.downloader.no.watermark.tk.ui.view.SelectedHandler
import com.tiktok.video.downloader.no.watermark.tk.ui.view.ViewUtils
import com.tiktok.video.downloader.no.watermark.tk.ui.view.configure
import com.tiktok.video.downloader.no.watermark.tk.ui.view.loadFiles
import com.tiktok.video.downloader.no.watermark.tk.ui.view.openFolder
import com.tiktok.video.downloader.no.watermark.tk.ui.view.setSpacing
import kotlinx.coroutines.launch

class SelectVideoActivity : BaseActivity<ActivitySelectVideoBinding, MyFileVM>(),
    View.OnClickListener {
    companion object {
        const val DEFAULT_MODE = 0
    }

    /**
     * Set in setupViews to the same instance the RecyclerView uses; reading it before setupViews
     * runs throws, as it is lateinit.
     */
    lateinit var adapter: RVBaseFileAdapter
    /**
     * Read when confirm is tapped to choose between saveFavoriteFiles and saveFiles.
     */
    var isFromFavorite = false
    var folderName = ""

    override fun inflateBinding(): ActivitySelectVideoBinding =
        ActivitySelectVideoBinding.inflate(layoutInflater)

    override fun getViewModelClass(): Class<MyFileVM> = MyFileVM::class.java

    override fun setupViews() {
        // A missing or empty FOLDER_NAME ends the activity at once, before any observer, list or
        // click listener is set up.
        folderName = intent.getStringExtra("FOLDER_NAME") ?: ""
        if (folderName.isEmpty()) {
            finish()
            return
        }
        isFromFavorite = intent.getBooleanExtra("IS_FROM_FAVORITE", false)
        viewModel.loading.observe(this, FunctionObserver(LoadingHandler(this)))
        viewModel.files.observe(this, FunctionObserver(FilesHandler(this)))
        // Set after the loading observer is registered and before loadFiles is launched below, so
        // the screen starts out in its loading state.
        viewModel.loading.value = true
        viewModel.selectedFiles.observe(this, FunctionObserver(SelectedHandler(this)))
        viewModel.showEmpty.observe(this, FunctionObserver(EmptyHandler(this)))

        binding.rvFile.run {
            addItemDecoration(
                DividerItemDecoration().also {
                    it.configure(
                        2,
                        1,
                        false,
                        false
                    )
                    // Multiplying by 1f makes the halving a float division, so an odd pixel result
                    // such as 5 gives 2.5 rather than 2.
                    val spacing = ViewUtils.dp2px(2f) * 1f / 2
                    it.setSpacing(spacing, spacing, spacing, spacing)
                }
            )
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            // Inside run, the bare adapter is the RecyclerView's property; the also block copies
            // the same instance into the activity's field.
            adapter = RVFileVideoAdapter(true, false).also {
                this@SelectVideoActivity.adapter = it
                it.setEmptyView(layoutInflater.inflate(R.layout.layout_file_empty, null).apply {
                    findViewById<TextView>(R.id.tv_empty_desc)?.text =
                        getString(R.string.go_to_download_some_videos)
                })
                it.setOnItemClickListener(SelectVideoClickListener(this@SelectVideoActivity))
            }
        }
        // Launched in lifecycleScope, so the load is cancelled if the activity is destroyed first.
        lifecycleScope.launch {
            loadFiles(this@SelectVideoActivity)
        }

        binding.ivBack.setOnClickListener(this)
        binding.tvConfirm.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v == binding.ivBack) {
            onBackPressed()
        } else if (v == binding.tvConfirm) {
            lifecycleScope.launch {
                viewModel.run {
                    // The !! requires selectedFiles to hold a value by the time confirm is tapped.
                    val selectedFiles = viewModel.selectedFiles.value!!
                    if (isFromFavorite) {
                        this.saveFavoriteFiles(folderName, selectedFiles)
                    } else {
                        this.saveFiles(folderName, selectedFiles)
                    }
                }
                // Runs in the same coroutine as the save call, so the folder opens and the screen
                // closes only after that call returns.
                openFolder(folderName)
                finish()
            }
        }
    }
}
