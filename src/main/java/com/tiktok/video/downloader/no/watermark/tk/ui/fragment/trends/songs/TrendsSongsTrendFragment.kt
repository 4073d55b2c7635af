package com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends.songs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.databinding.FragmentTrendsSongsTrendingBinding
import com.tiktok.video.downloader.no.watermark.media.ui.view.Analytics
import com.tiktok.video.downloader.no.watermark.media.ui.view.ApiRepository
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TrendsSongsTrendFragment : BaseTrendsSongsFragment<ViewBinding>() {
    companion object {
        const val REQUEST_CODE = 0
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewBinding {
        return FragmentTrendsSongsTrendingBinding.inflate(layoutInflater)
    }

    /**
     * Stays true until the first list arrives, so the all-countries fallback can happen only once.
     */
    var isFirstLoad = true

    override fun bindListeners() {
        super.bindListeners()
        viewModel.trendingSongs.observe(this) {
            if (it.isNullOrEmpty()) {
                // An empty first result falls back to all countries and reloads
                if (isFirstLoad) {
                    country = MyApp.getApplication().getString(R.string.trend_country_all)
                    refreshData()
                }
            } else {
                adapter.setList(it)
            }
            // Cleared after every emission, so an empty result under the all-countries filter does
            // not trigger another reload.
            isFirstLoad = false
        }
    }

    override fun refreshData() {
        (binding as FragmentTrendsSongsTrendingBinding).tvCountryFilter.text = country
        // A country missing from the map is sent as "ALL".
        viewModel.loadTrendingSongs("", "W1", ApiRepository.getCountryMap()[country] ?: "ALL")
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch(Dispatchers.IO) {
            // The stored flag limits this event to the first entry. The synchronous commit runs
            // here on Dispatchers.IO, off the main thread.
            if (!AppUtils.getBooleanPref(MyApp.getApplication(), "enter_trends_detail_song_trending", false)) {
                AppUtils.getPrefsEditor(MyApp.getApplication()).apply {
                    putBoolean("enter_trends_detail_song_trending", true)
                    commit()
                }
                Analytics.logEvent("enter_trends_detail", "song_trending")
            }
        }
    }
}
