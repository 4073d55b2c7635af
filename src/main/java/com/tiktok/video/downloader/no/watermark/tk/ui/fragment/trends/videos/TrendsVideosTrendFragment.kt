package com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends.videos

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppUtils
import com.tiktok.video.downloader.no.watermark.media.ui.view.Analytics
import com.tiktok.video.downloader.no.watermark.media.ui.view.LoadTrendsSuspend
import com.tiktok.video.downloader.no.watermark.media.ui.view.ObserverWrapper
import com.tiktok.video.downloader.no.watermark.media.ui.view.TimeLineItemListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.TrendsVideoItemClickListener
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.adapter.RVTimeLineAdapter
import com.tiktok.video.downloader.no.watermark.tk.adapter.RVTrendsVideoAdapter
import com.tiktok.video.downloader.no.watermark.tk.databinding.FragmentTrendsVideosTrendingBinding
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends.BaseTrendsItemFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TrendsVideosTrendFragment : BaseTrendsItemFragment<ViewBinding>() {
    /**
     * Insertion order matters: the timeline adapter shows these values in this order, and the
     * selected position is mapped back through timeLabelKeys.
     */
    private val timeLabels = linkedMapOf(
        "H24" to "24H",
        "D2" to "48H",
        "D3" to "72H",
        "W1" to MyApp.getApplication().getString(R.string.weekly),
        "M1" to MyApp.getApplication().getString(R.string.monthly)
    )

    /**
     * Must list the same keys in the same order as timeLabels, because refreshData indexes this
     * list with the timeline's selected position.
     */
    private val timeLabelKeys = arrayListOf("H24", "D2", "D3", "W1", "M1")

    private var trendsVideoAdapter: RVTrendsVideoAdapter? = null
    private lateinit var mTimeLineAdapter: RVTimeLineAdapter

    companion object {
        private const val INITIAL_INDEX = 0
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewBinding {
        return FragmentTrendsVideosTrendingBinding.inflate(layoutInflater)
    }

    override fun loadData() {
        binding<FragmentTrendsVideosTrendingBinding>().apply {
            rvTimeline.apply {
                mTimeLineAdapter = RVTimeLineAdapter(timeLabels.values)

                mTimeLineAdapter.setOnItemClickListener(TimeLineItemListener(this@TrendsVideosTrendFragment, mTimeLineAdapter))

                adapter = mTimeLineAdapter
            }

            rvTrendingList.apply {
                val videoAdapter = RVTrendsVideoAdapter(12)
                trendsVideoAdapter = videoAdapter

                videoAdapter.setOnItemClickListener(TrendsVideoItemClickListener(this@TrendsVideosTrendFragment, videoAdapter))

                adapter = videoAdapter
            }
        }
    }

    override fun bindListeners() {
        viewModel.trendsLiveData.observe(
            this,
            ObserverWrapper {
                // The adapter is null until loadData has run, so data that arrives earlier is not
                // shown.
                trendsVideoAdapter?.setList(it)
            }
        )
    }

    override fun refreshData() {
        // refreshData can run before loadData has created the timeline adapter; the load is
        // skipped in that case.
        if (::mTimeLineAdapter.isInitialized) {
            val vm = viewModel
            // For example, selected position 3 gives "W1", the weekly label.
            val timeLabel = timeLabelKeys[mTimeLineAdapter.selectedPosition]
            vm.launchTask(LoadTrendsSuspend(vm, timeLabel, null))
        }
    }

    override fun onResume() {
        super.onResume()

        lifecycleScope.launch(Dispatchers.Main) {
            // The flag is persisted, so the event is logged only on the first resume ever, not on
            // every resume.
            val shouldLog = AppUtils.readBoolean(MyApp.getApplication(), "enter_trends_detail_video_trending", false)
            if (!shouldLog) {
                val editor = AppUtils.getPrefsEditor(MyApp.getApplication())
                editor.putBoolean("enter_trends_detail_video_trending", true)
                editor.commit()
                Analytics.logEvent("enter_trends_detail", "video_trending")
            }
        }
    }


}
