/*
 * Shows a ranked list of trending videos that the user can re-sort and filter by country. loadData
 * attaches the adapter and the two filter click listeners. refreshData sends a RankVideosRequest
 * built from the shared orderLabel and countryName fields, and bindListeners pushes each result
 * from viewModel.videoRankList into the adapter. The nested OrderSelectListener and
 * CountrySelectListener change those fields, show placeholders and call refreshData, so the
 * observer receives the new result.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends.videos

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.adapter.RVTrendsVideoAdapter
import com.tiktok.video.downloader.no.watermark.tk.databinding.FragmentTrendsVideosRankBinding
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends.BaseTrendsItemFragment
import com.tiktok.video.downloader.no.watermark.media.ui.view.AdapterListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.ApiRepository
import com.tiktok.video.downloader.no.watermark.media.ui.view.CountryFilterClickListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.CountryPicker
import com.tiktok.video.downloader.no.watermark.media.ui.view.SortMenu
import com.tiktok.video.downloader.no.watermark.media.ui.view.RankVideosRequest
import com.tiktok.video.downloader.no.watermark.media.ui.view.TrendsVideosRankClickListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.Analytics
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppUtils
import com.tiktok.video.downloader.no.watermark.media.ui.view.prefsEditor
import com.tiktok.video.downloader.no.watermark.media.ui.view.sendEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TrendsVideosRankFragment : BaseTrendsItemFragment<FragmentTrendsVideosRankBinding>() {
    /**
     * Sort key sent with each request and used as the key into labels; the starting value "PLAY"
     * maps to the views string.
     */
    var orderLabel: String = "PLAY"
    /**
     * True only until the observer's first emission, which lets an empty first result trigger the
     * all-countries fallback a single time.
     */
    var isFirstLoad = true
    /**
     * Display name, not a code: refreshData maps it through ApiRepository.countryMap and sends
     * "ALL" when the name has no entry.
     */
    var countryName: String = ApiRepository.getCurrentCountryName()
    /**
     * Maps each sort key to the localized text shown in filterType; a key missing from this map
     * leaves filterType with null text.
     */
    private val labels =
        hashMapOf(
            "PLAY" to MyApp.application.getString(R.string.views),
            "DIGG" to MyApp.application.getString(R.string.likes),
            "COMMENT" to MyApp.application.getString(R.string.comments),
            "SHARE" to MyApp.application.getString(R.string.shares),
            "FAN" to MyApp.application.getString(R.string.followers),
            "VIDEO" to MyApp.application.getString(R.string.videos),
        )

    /**
     * Created on first use and kept for the fragment's lifetime, so loadData and both listeners
     * share one instance.
     */
    private val adapter by lazy {
        RVTrendsVideoAdapter(12).apply {
            setOnItemClickListener(AdapterListener(this@TrendsVideosRankFragment, this))
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentTrendsVideosRankBinding.inflate(layoutInflater)

    override fun loadData() {
        binding.tvCountryFilter.text = countryName
        binding.rvRankList.adapter = adapter
        binding.llRankFilter.setOnClickListener(TrendsVideosRankClickListener(this))
        binding.tvCountryFilter.setOnClickListener(CountryFilterClickListener(this))
    }

    override fun bindListeners() {
        // Null or empty on the first emission changes countryName to the all-countries name and
        // requests again. Null on a later emission shows the error layout, while a later empty
        // list leaves the adapter unchanged.
        viewModel.videoRankList.observe(this) { list ->
            if (list == null || list.isEmpty()) {
                // No data for the chosen country on first load: fall back to all countries
                if (isFirstLoad) {
                    countryName = MyApp.application.getString(R.string.trend_country_all)
                    refreshData()
                } else if (list == null) {
                    // The request failed: the placeholders give way to the error layout.
                    adapter.setList(null)
                    adapter.setEmptyView(R.layout.layout_trends_error)
                }
            } else {
                adapter.setList(list)
            }
            // Cleared on every emission, including the fallback one, so a second empty result
            // cannot start another fallback request.
            isFirstLoad = false
        }
    }

    override fun refreshData() {
        binding.tvCountryFilter.text = countryName
        // For example, if countryName is not a key in countryMap, the request is sent with "ALL"
        // as the country.
        viewModel.launchCoroutine(
            RankVideosRequest(
                this@TrendsVideosRankFragment.viewModel,
                orderLabel,
                ApiRepository.countryMap[countryName] ?: "ALL",
                null
            )
        )
    }

    override fun onResume() {
        super.onResume()
        // Report the first visit to the video ranking only once
        lifecycleScope.launch(Dispatchers.IO) {
            if (!AppUtils.getPrefBoolean(MyApp.application, "enter_trends_detail_video_ranking", false)) {
                val editor = prefsEditor(MyApp.application)
                editor.putBoolean("enter_trends_detail_video_ranking", true)
                editor.commit()
                Analytics.logEvent("enter_trends_detail", "video_ranking")
            }
        }
    }

    class OrderSelectListener(private val fragment: TrendsVideosRankFragment) :
        SortMenu.OrderChangeListener {
        override fun onOrderSelected(orderLabel: String) {
            // Only these four keys report an event, so a FAN or VIDEO selection sends nothing; the
            // event fires even when the order has not changed.
            when (orderLabel) {
                "DIGG" -> sendEvent("likes", "videos_rank_switch_sort")
                "PLAY" -> sendEvent("views", "videos_rank_switch_sort")
                "SHARE" -> sendEvent("shares", "videos_rank_switch_sort")
                "COMMENT" -> sendEvent("comments", "videos_rank_switch_sort")
                else -> {}
            }

            // Reselecting the current order stops here, so no duplicate request is sent.
            if (fragment.orderLabel == orderLabel)
                return
            fragment.orderLabel = orderLabel
            fragment.binding.filterType.text = fragment.labels[fragment.orderLabel]
            // Placeholders fill the list until the observer replaces them with the new result
            // through setList.
            fragment.adapter.addPlaceholders(12)
            fragment.refreshData()
        }
    }

    class CountrySelectListener(private val fragment: TrendsVideosRankFragment) :
        CountryPicker.CountryPickerListener {
        override fun onCountrySelected(country: String) {
            // Reports the country code, or "ALL" for an unmapped name, and does so before the
            // check for an unchanged country.
            sendEvent(ApiRepository.countryMap[country] ?: "ALL", "videos_rank_switch_country")

            // Picking the country already shown sends no request and keeps the current list.
            if (fragment.countryName == country) {
                return
            }
            fragment.countryName = country
            fragment.adapter.addPlaceholders(12)
            fragment.refreshData()
        }
    }
}
