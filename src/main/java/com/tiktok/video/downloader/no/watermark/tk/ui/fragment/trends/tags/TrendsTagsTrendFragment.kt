package com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends.tags

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.adapter.RVTrendsTagAdapter
import com.tiktok.video.downloader.no.watermark.tk.databinding.FragmentTrendsTagsTrendingBinding
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends.BaseTrendsItemFragment
import com.tiktok.video.downloader.no.watermark.media.ui.view.Analytics
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppUtils
import com.tiktok.video.downloader.no.watermark.media.ui.view.TimeFilterRequest
import com.tiktok.video.downloader.no.watermark.media.ui.view.TrendAdapterItemCallback
import com.tiktok.video.downloader.no.watermark.media.ui.view.TrendAdapterItemLongCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TrendsTagsTrendFragment : BaseTrendsItemFragment<FragmentTrendsTagsTrendingBinding>() {
    val adapter by lazy {
        RVTrendsTagAdapter(12, true, false).apply {
            setOnItemClickListener(TrendAdapterItemCallback(this, this@TrendsTagsTrendFragment))
            setOnItemChildClickListener(
                TrendAdapterItemLongCallback(this, this@TrendsTagsTrendFragment))

        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentTrendsTagsTrendingBinding.inflate(layoutInflater)

    override fun loadData() {
        (binding as FragmentTrendsTagsTrendingBinding).rvRankList.adapter = adapter
    }

    override fun bindListeners() {
        viewModel.trendLiveData.observe(this) { list ->
            adapter.setList(list)
        }
    }

    override fun refreshData() {
        // The time filter is always "W1". Unlike the rank tab, this tab has no filter that reloads
        // with another value.
        viewModel.load(TimeFilterRequest(viewModel, "", "W1", null))
    }

    override fun onResume() {
        super.onResume()
        // Reports the first visit to the hashtag trending list only once
        lifecycleScope.launch(Dispatchers.IO) {
            // Uses its own key, separate from the ranking tab, so each tab reports its first visit
            // once. commit() writes synchronously, which is why this runs on Dispatchers.IO.
            if (!AppUtils.getPrefBoolean(MyApp.getApplication(), "enter_trends_detail_hashtag_trending", false)) {
                with(AppUtils.prefsEditor(MyApp.getApplication())) {
                    // The flag is saved before logging, so the event is not retried if logging
                    // fails.
                    putBoolean("enter_trends_detail_hashtag_trending", true)
                    commit()
                }
                Analytics.logEvent("enter_trends_detail", "hashtag_trending")
            }
        }

    }

}
