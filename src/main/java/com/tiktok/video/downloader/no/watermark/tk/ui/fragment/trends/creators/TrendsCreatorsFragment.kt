package com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends.creators

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.adapter.RVTrendsCreatorAdapter
import com.tiktok.video.downloader.no.watermark.tk.databinding.FragmentTrendsCreatorsBinding
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends.BaseTrendsItemFragment
import com.tiktok.video.downloader.no.watermark.media.ui.view.AdapterItemListener2
import com.tiktok.video.downloader.no.watermark.media.ui.view.ApiRepository
import com.tiktok.video.downloader.no.watermark.media.ui.view.ChangeObserver
import com.tiktok.video.downloader.no.watermark.media.ui.view.CountryPicker
import com.tiktok.video.downloader.no.watermark.media.ui.view.OrderFilterClickListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.SortMenu
import com.tiktok.video.downloader.no.watermark.media.ui.view.TikLikeAnalytics
import com.tiktok.video.downloader.no.watermark.media.ui.view.TrendsCreatorsClickListener
import kotlinx.coroutines.launch

class TrendsCreatorsFragment : BaseTrendsItemFragment<ViewBinding>() {

    companion object {
        const val DEFAULT_OFFSET = 0
    }

    /**
     * Default sort key; must be one of the orderLabels keys, here the followers ranking.
     */
    var orderLabel = "FAN"
    /**
     * Holds a display name used as a key into ApiRepository.countryMap, not the abbreviation sent
     * to the API.
     */
    var countryCode = ApiRepository.getCurrentCountryName()
    private val orderLabels = hashMapOf<String, String>(
        "PLAY" to MyApp.application.getString(R.string.views),
        "DIGG" to MyApp.application.getString(R.string.likes),
        "COMMENT" to MyApp.application.getString(R.string.comments),
        "SHARE" to MyApp.application.getString(R.string.shares),
        "FAN" to MyApp.application.getString(R.string.followers),
        "VIDEO" to MyApp.application.getString(R.string.videos)
    )
    private var isInitialLoad = true

    private val adapter by lazy<RVTrendsCreatorAdapter> {
        RVTrendsCreatorAdapter()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewBinding {
        return FragmentTrendsCreatorsBinding.inflate(layoutInflater)
    }

    override fun loadData() {
        (requireBinding() as FragmentTrendsCreatorsBinding).tvCountryFilter.text = countryCode
        (requireBinding() as FragmentTrendsCreatorsBinding).rvList.adapter = adapter

        adapter.setOnItemClickListener(AdapterItemListener2(this))
        (requireBinding() as FragmentTrendsCreatorsBinding).llRankFilter.setOnClickListener(OrderFilterClickListener(this))

        (requireBinding() as FragmentTrendsCreatorsBinding).tvCountryFilter.setOnClickListener(TrendsCreatorsClickListener(this))
    }

    override fun bindListeners() {
        viewModel.creatorList.observe(this, ChangeObserver {
            // After the first emission, a null or empty list changes nothing, so the adapter keeps
            // its previous rows.
            if (it.isNullOrEmpty()) {
                // Nothing for the selected country on the first load: fall back to all countries
                if (isInitialLoad) {
                    countryCode = MyApp.application.getString(R.string.trend_country_all)
                    refreshData()
                }

            } else {
                adapter.setList(it)
            }

            // Cleared on every emission, so the fallback to all countries runs at most once and
            // cannot loop if that request is also empty.
            isInitialLoad = false
        })
    }

    override fun refreshData() {
        (requireBinding() as FragmentTrendsCreatorsBinding).tvCountryFilter.text = countryCode
        // A name missing from countryMap, such as the all-countries label, is sent as "ALL".
        viewModel.requestCreators(userId = "", orderLabel = orderLabel, countryCode = ApiRepository.countryMap[countryCode] ?: "ALL")

    }

    class OrderChangeHandler(val fragment: TrendsCreatorsFragment) : SortMenu.OrderChangeListener {
        override fun onOrderChanged(orderFilter: String) {
            // Only PLAY, DIGG and FAN send a sort event; other keys skip analytics.
            when (orderFilter) {
                "PLAY" -> {
                    MyApp.appScope.launch {
                        TikLikeAnalytics.SendEventCoroutine("views", "creators_rank_switch_sort")
                    }
                }

                "DIGG" -> {
                    MyApp.appScope.launch {
                        TikLikeAnalytics.SendEventCoroutine("likes", "creators_rank_switch_sort")
                    }
                }

                "FAN" -> {
                    MyApp.appScope.launch {
                        TikLikeAnalytics.SendEventCoroutine("followers", "creators_rank_switch_sort")
                    }
                }
            }
            // The event above is sent even when the sort is unchanged; only the reload is skipped.
            if (orderFilter == fragment.orderLabel) {
                return
            }
            fragment.orderLabel = orderFilter
            val binding = fragment.requireBinding() as FragmentTrendsCreatorsBinding
            // A key outside the six in orderLabels gives null, which leaves the label empty.
            binding.filterType.text = fragment.orderLabels[fragment.orderLabel]
            fragment.adapter.fillPlaceholders(12)
            fragment.refreshData()
        }

    }

    class CountryChangeHandler(val fragment: TrendsCreatorsFragment) : CountryPicker.CountryPickerListener {
        override fun onCountryChanged(countryName: String) {
            val abbr = ApiRepository.countryMap[countryName] ?: "ALL"
            MyApp.appScope.launch {
                TikLikeAnalytics.SendEventCoroutine(abbr, "creators_rank_switch_country")
            }
            // As with sorting, the country event is sent before the duplicate check.
            if (countryName == fragment.countryCode) {
                return
            }
            fragment.countryCode = countryName

            fragment.adapter.fillPlaceholders(12)
            fragment.refreshData()
        }
    }

    override fun onPause() {
        super.onPause()
        // Adds the time between resume and pause before both are zeroed, e.g. resume 1000 and
        // pause 4000 add 3000.
        TikLikeAnalytics.endTimeMs += (pauseTime - resumeTime)
        pauseTime = 0
        resumeTime = pauseTime
    }

}
