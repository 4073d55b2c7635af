/*
 * Shows two short previews, ranked and trending videos, with "view all" links that open the full
 * video list screen. loadData attaches one adapter per list, each with its own item click
 * listener, and wires the two links. bindListeners fills each adapter from its LiveData, keeping
 * at most three items. refreshData queues the rank, trends and country requests on the view model,
 * whose results come back through those observers. openVideoList logs which entry was used and
 * starts TrendsVideoActivity with a rank flag, and onPause adds the shown time to a shared videos
 * total.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends.videos

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.adapter.RVTrendsVideoAdapter
import com.tiktok.video.downloader.no.watermark.tk.databinding.FragmentTrendsVideosBinding
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.trends.videos.TrendsVideoActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends.BaseTrendsItemFragment
import com.tiktok.video.downloader.no.watermark.media.ui.view.AnalyticsEventHelper
import com.tiktok.video.downloader.no.watermark.media.ui.view.ApiRepository
import com.tiktok.video.downloader.no.watermark.media.ui.view.CountryFetchCoroutine
import com.tiktok.video.downloader.no.watermark.media.ui.view.LoadTrendsSuspend
import com.tiktok.video.downloader.no.watermark.media.ui.view.RankItemClickListener2
import com.tiktok.video.downloader.no.watermark.media.ui.view.RankVideosRequest
import com.tiktok.video.downloader.no.watermark.media.ui.view.TrendingViewAllClickListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.TrendsItemClickListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.TrendsVideosClickListener
import kotlinx.coroutines.launch

class TrendsVideosFragment : BaseTrendsItemFragment<FragmentTrendsVideosBinding>() {
    companion object {
        val index: Int = 0
    }

    /**
     * Created on first access in loadData; taps on its items go to TrendsItemClickListener built
     * from this fragment.
     */
    private val rankAdapter by lazy {
        RVTrendsVideoAdapter().apply {
            setOnItemClickListener(
                TrendsItemClickListener(
                    this@TrendsVideosFragment
                )
            )
        }
    }
    /**
     * Backs the trending list; its taps go to RankItemClickListener2, also built from this
     * fragment.
     */
    private val trendingAdapter by lazy {
        RVTrendsVideoAdapter().apply {
            setOnItemClickListener(
                RankItemClickListener2(
                    this@TrendsVideosFragment
                )
            )
        }
    }

    override fun loadData() {
        // suppressLayout(true) makes the RecyclerView ignore scroll requests, so both previews
        // stay fixed; the rank list is also disabled.
        binding.rvTrendingList.suppressLayout(true)
        binding.rvTrendingList.adapter = trendingAdapter
        binding.rvRankList.suppressLayout(true)
        binding.rvRankList.adapter = rankAdapter
        binding.rvRankList.isEnabled = false

        // Both link listeners are given this fragment, the one each holds.
        binding.tvRankViewAll.setOnClickListener(TrendsVideosClickListener(this))
        binding.tvTrendingViewAll.setOnClickListener(
            TrendingViewAllClickListener(this)
        )
    }

    override fun bindListeners() {
        // A null or empty emission is skipped, so the list keeps its last items rather than
        // clearing; 10 items in gives 3 shown.
        viewModel.rankLiveData.observe(this) { success ->
            success?.takeIf { it.isNotEmpty() }?.let { list ->
                rankAdapter.setList(list.take(3))
            }
        }
        viewModel.trendingLiveData.observe(this) { success ->
            success?.takeIf { it.isNotEmpty() }?.let { list ->
                trendingAdapter.setList(list.take(3))
            }
        }
    }

    override fun refreshData() {
        // Read once per refresh and passed only to the rank request.
        val countryCode = ApiRepository.getCurrentCountryCode()
        viewModel.launchCoroutine(
            RankVideosRequest(
                viewModel, "PLAY", countryCode, null
            )
        )
        // The three requests are launched independently, so their results can arrive in any order.
        viewModel.launchCoroutine(LoadTrendsSuspend(viewModel, "H24", null))
        viewModel.launchCoroutine(CountryFetchCoroutine(viewModel, null))
    }

    fun openVideoList(rank: Boolean) {
        // Returns early when detached, since requireActivity below would throw without an
        // activity.
        if (this.activity == null) return
        // The first logEvent argument records which preview the user came from: click_ranking for
        // the rank list, click_trending otherwise.
        if (rank) {
            MyApp.getAppScope().launch {
                AnalyticsEventHelper.logEvent("click_ranking", "enter_videos")
            }
        } else {
            MyApp.getAppScope().launch {
                AnalyticsEventHelper.logEvent("click_trending", "enter_videos")
            }
        }
        val intent = Intent(this.requireActivity(), TrendsVideoActivity::class.java)
        // Carries the rank argument as the boolean extra TO_RANK.
        intent.putExtra("TO_RANK", rank)
        launchForResult(intent)
    }

    override fun onPause() {
        super.onPause()
        // Accumulate how long this page was shown
        AnalyticsEventHelper.videosDurationMs += pauseTime - resumeTime
        // Clearing both stamps keeps a later pause without a new resume from counting the same
        // span twice.
        resumeTime = 0L
        pauseTime = 0L
    }


    override fun inflateBinding(
        inflater: LayoutInflater, parent: ViewGroup?, container: Bundle?
    ): FragmentTrendsVideosBinding {
        // Inflates with the fragment's layoutInflater and ignores the inflater and parent
        // arguments.
        return FragmentTrendsVideosBinding.inflate(layoutInflater)
    }
}
