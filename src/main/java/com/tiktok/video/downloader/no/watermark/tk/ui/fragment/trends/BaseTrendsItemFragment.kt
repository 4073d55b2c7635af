package com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends

import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import com.tiktok.video.downloader.no.watermark.tk.base.BaseFragment

abstract class BaseTrendsItemFragment<VB : ViewBinding> : BaseFragment<VB, TrendsVM>() {

    /**
     * Scoped to the activity, so every trends tab shares one TrendsVM instance.
     */
    val viewModel: TrendsVM by activityViewModels()

    // Timing tracking properties
    var resumeTime: Long = 0
    var pauseTime: Long = 0

    abstract override fun loadData()
    abstract fun bindListeners()

    /**
     * Called when fragment resumes to refresh the current page data
     */
    abstract fun refreshData()

    override fun initView() {
        // Data loading starts before any listeners are attached.
        loadData()
        bindListeners()
    }

    override fun onPause() {
        pauseTime = System.currentTimeMillis()
        super.onPause()
    }

    override fun onResume() {
        // The timestamp is taken before the base resume logic, and refreshData runs after it on
        // every resume.
        resumeTime = System.currentTimeMillis()
        super.onResume()
        refreshData()
    }

    override fun viewModelClass() = TrendsVM::class.java
}
