/*
 * Shows two short hashtag lists, a ranking list and a trending list, each cut to its first three
 * items, with "view all" links that open the full tags screen. refreshData issues two view model
 * requests, one filtered by time ("W1") and one ordered by "PLAY". bindListeners observes rankTags
 * and trendingTags and hands the results to the two lazily built adapters, which loadData attaches
 * to the RecyclerViews. openTagsActivity logs a click event and launches TrendsTagsActivity for a
 * result, telling it which list to open. onPause adds the visible time to a shared analytics
 * total.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends.tags

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.adapter.RVTrendsTagAdapter
import com.tiktok.video.downloader.no.watermark.tk.databinding.FragmentTrendsHashtagsBinding
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.trends.tags.TrendsTagsActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends.BaseTrendsItemFragment
import com.tiktok.video.downloader.no.watermark.media.ui.view.OrderFilterRequest
import com.tiktok.video.downloader.no.watermark.media.ui.view.RankItemClickListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.RankViewAllListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.TikLikeAnalytics
import com.tiktok.video.downloader.no.watermark.media.ui.view.TimeFilterRequest
import com.tiktok.video.downloader.no.watermark.media.ui.view.TrendingItemClickListener2
import com.tiktok.video.downloader.no.watermark.media.ui.view.TrendingViewAllListener
import kotlinx.coroutines.launch

class TrendsTagsFragment : BaseTrendsItemFragment<ViewBinding>() {

    companion object {
        const val REQUEST_CODE = 0
    }

    /**
     * Built on first access and kept for the fragment's life, so the adapter attached in loadData
     * is the same one the observers fill.
     */
    private val rankAdapter: RVTrendsTagAdapter by lazy {
        RVTrendsTagAdapter(3, false, true).also {
            it.setOnItemClickListener(RankItemClickListener(this))
        }
    }

    private val trendingAdapter: RVTrendsTagAdapter by lazy {
        RVTrendsTagAdapter(3, false, false).also {
            it.setOnItemClickListener(TrendingItemClickListener2(this))
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewBinding {
        return FragmentTrendsHashtagsBinding.inflate(layoutInflater)
    }

    override fun loadData() {
        (binding as FragmentTrendsHashtagsBinding).rvTrendingList.adapter = rankAdapter
        (binding as FragmentTrendsHashtagsBinding).rvRankList.adapter = trendingAdapter
        (binding as FragmentTrendsHashtagsBinding).tvTrendingViewAll.setOnClickListener(RankViewAllListener(this))
        (binding as FragmentTrendsHashtagsBinding).tvRankViewAll.setOnClickListener(TrendingViewAllListener(this))
    }

    override fun bindListeners() {
        viewModel.rankTags.observe(this) {
            // Null or empty results are ignored, so the previous items stay shown; a list of ten
            // shows only its first three.
            if (!it.isNullOrEmpty()) {
                rankAdapter.setList(it.take(3))
            }
        }
        viewModel.trendingTags.observe(this) {
            if (!it.isNullOrEmpty()) {
                trendingAdapter.setList(it.take(3))
            }
        }
    }

    override fun refreshData() {
        viewModel.launchRequest(TimeFilterRequest(viewModel, "", "W1", null))
        viewModel.launchRequest(OrderFilterRequest(viewModel, "", "PLAY", null))
    }

    fun openTagsActivity(isRank: Boolean) {
        if (isRank) {
            // Sent on the application scope, so the event is not tied to this fragment's lifecycle
            // while the new activity opens.
            MyApp.getAppScope().launch {
                TikLikeAnalytics.SendEventCoroutine("click_ranking","enter_hashtags")
            }
        } else {
            MyApp.getAppScope().launch {
                TikLikeAnalytics.SendEventCoroutine("click_trending","enter_hashtags")
            }
        }
        val intent = Intent(requireActivity(), TrendsTagsActivity::class.java)
        // TO_RANK tells the opened screen whether the ranking list or the trending list was
        // chosen.
        intent.putExtra("TO_RANK", isRank)
        launchForResult(intent)
    }

    override fun onPause() {
        super.onPause()
        // Adds the time spent on this page to the running total
        TikLikeAnalytics.sessionEndMs += pauseTime - resumeTime
        // Zeroing both means a later pause with no new timestamps adds nothing to the total.
        pauseTime = 0
        resumeTime = 0
    }
}
