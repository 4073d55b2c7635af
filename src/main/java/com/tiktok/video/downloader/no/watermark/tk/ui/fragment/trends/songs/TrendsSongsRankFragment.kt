/*
 * Shows the full ranked song list for the selected country, with the order set by sortOrder.
 * bindListeners fills the adapter from rankSongs. If the first result is null or empty, it
 * switches country to the "all countries" string and reloads once. refreshData shows the country
 * name in the filter and requests the list through trackPlay using the mapped country code.
 * onResume logs a one-time analytics event, guarded by a stored boolean preference.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends.songs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.bean.trend.entity.Music
import com.tiktok.video.downloader.no.watermark.tk.databinding.FragmentTrendsSongsRankBinding
import com.tiktok.video.downloader.no.watermark.media.ui.view.Analytics
import com.tiktok.video.downloader.no.watermark.media.ui.view.ApiRepository
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppUtils
import com.tiktok.video.downloader.no.watermark.media.ui.view.FunctionObserver10
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TrendsSongsRankFragment : BaseTrendsSongsFragment<FragmentTrendsSongsRankBinding>() {

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentTrendsSongsRankBinding {
        return FragmentTrendsSongsRankBinding.inflate(layoutInflater)
    }

    /**
     * Stays true only until the first rankSongs emission has been handled. After that, empty
     * results no longer trigger a fallback.
     */
    var firstLoad = true

    override fun bindListeners() {
        super.bindListeners()
        viewModel.rankSongs.observe(this, FunctionObserver10 { list: List<Music>? ->
            if (!list.isNullOrEmpty()) {
                adapter.setList(list)
            } else if (firstLoad) {
                val defaultCountry: String = MyApp.application.getString(R.string.trend_country_all)
                country = defaultCountry
                refreshData()
            }

            firstLoad = false
        })
    }

    override fun refreshData() {
        binding.tvCountryFilter.text = country
        viewModel.trackPlay(
            "",
            sortOrder,
            ApiRepository.countryMap[country] ?: "ALL"
        )
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onResume() {
        super.onResume()
        // The preference read and the blocking commit run on the IO dispatcher rather than the
        // main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            if (!AppUtils.getBooleanPref(
                    MyApp.application,
                    "enter_trends_detail_song_ranking", false
                )
            ) {
                // The flag is set before the event is logged, so later resumes find it true and
                // skip logging.
                AppUtils.getPrefsEditor(
                    MyApp.application
                ).putBoolean("enter_trends_detail_song_ranking", true).commit()
                Analytics.logEvent("enter_trends_detail", "song_ranking")
            }
        }
    }

}
