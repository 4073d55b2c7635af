package com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends.tags

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.adapter.RVTrendsTagAdapter
import com.tiktok.video.downloader.no.watermark.tk.databinding.FragmentTrendsTagsRankBinding
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends.BaseTrendsItemFragment
import com.tiktok.video.downloader.no.watermark.media.ui.view.Analytics
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppUtils
import com.tiktok.video.downloader.no.watermark.media.ui.view.OrderFilterRequest
import com.tiktok.video.downloader.no.watermark.media.ui.view.RankAdapterItemCallback
import com.tiktok.video.downloader.no.watermark.media.ui.view.RankAdapterItemLongCallback
import com.tiktok.video.downloader.no.watermark.media.ui.view.RankFilterClickListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.SendEventCoroutine
import com.tiktok.video.downloader.no.watermark.media.ui.view.SortMenu
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TrendsTagsRankFragment: BaseTrendsItemFragment<FragmentTrendsTagsRankBinding>() {

    /**
     * Starts as "PLAY", so it must stay a key of orderLabels or the filter label lookup returns
     * null.
     */
    var orderLabel = "PLAY"
    /**
     * Keys are the order codes sent in the request and passed to onOrderChanged. Values are the
     * localized labels shown in filterType.
     */
    var orderLabels = hashMapOf(
        "PLAY" to MyApp.getApplication().getString(R.string.views),
        "DIGG" to MyApp.getApplication().getString(R.string.likes),
        "COMMENT" to MyApp.getApplication().getString(R.string.comments),
        "SHARE" to MyApp.getApplication().getString(R.string.shares),
       "FAN" to MyApp.getApplication().getString(R.string.followers),
      "VIDEO" to MyApp.getApplication().getString(R.string.videos)
    )

    val adapter by lazy {
        RVTrendsTagAdapter(12, true, true).apply {
            setOnItemClickListener(RankAdapterItemCallback(this, this@TrendsTagsRankFragment))
            setOnItemChildClickListener(
                RankAdapterItemLongCallback(this, this@TrendsTagsRankFragment))

        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentTrendsTagsRankBinding.inflate(layoutInflater)

    override fun loadData() {
        (binding as FragmentTrendsTagsRankBinding).rvRankList.adapter = adapter
        (binding as FragmentTrendsTagsRankBinding).llRankFilter.setOnClickListener(
            RankFilterClickListener(
                this
            )
        )
    }

    override fun bindListeners() {
        // Observed with the fragment as owner, so updates stop when the fragment is destroyed.
        viewModel.rankTags.observe(this) { list ->
            adapter.setList(list)
        }
    }

    override fun refreshData() {
        // Reads orderLabel at call time, so the field must be updated before this runs.
        viewModel.load(OrderFilterRequest(viewModel, "", orderLabel, null))
    }

    override fun onResume() {
        super.onResume()
        // Reports the first visit to the hashtag ranking only once
        lifecycleScope.launch(Dispatchers.IO) {
            // The flag is set before the event is logged, so a failed log is never retried.
            // commit() writes synchronously, which is why this runs on Dispatchers.IO.
            if (!AppUtils.getPrefBoolean(MyApp.getApplication(), "enter_trends_detail_hashtag_ranking", false)) {
                with(AppUtils.prefsEditor(MyApp.getApplication())) {
                    putBoolean("enter_trends_detail_hashtag_ranking", true)
                    commit()
                }
                Analytics.logEvent("enter_trends_detail", "hashtag_ranking")
            }
        }
    }

    class RankOrderChangeListener(val fragment: TrendsTagsRankFragment) : SortMenu.OrderChangeListener {

        override fun onOrderChanged(orderLabel: String) {
            // Only PLAY, DIGG and VIDEO send a switch event. COMMENT, SHARE and FAN change the
            // sort silently.
            when (orderLabel) {
                "PLAY" -> {
                    MyApp.getAppScope().launch(block = SendEventCoroutine("views","hashtags_rank_switch_sort",null))
                }
              "DIGG" -> {//likes
                  MyApp.getAppScope().launch(block = SendEventCoroutine("likes","hashtags_rank_switch_sort",null))

                }
                "VIDEO" -> {
                    MyApp.getAppScope().launch(block = SendEventCoroutine("videos","hashtags_rank_switch_sort",null))

                }
            }
            // The event above is sent even when the same order is picked again. Only the reload is
            // skipped.
            if (fragment.orderLabel == orderLabel) return
            // Must be set before refreshData(), which builds the request from this field.
            fragment.orderLabel = orderLabel
            val binding = fragment.binding as FragmentTrendsTagsRankBinding
            binding.filterType.text = fragment.orderLabels[fragment.orderLabel]
            // Shows 12 placeholder rows while the list for the new order loads.
            fragment.adapter.addPlaceholders(12)
            fragment.refreshData()

        }
    }

}
