/*
 * Shows the first three songs of two lists, rank and trending, taken from the shared view model,
 * and opens a full list screen when either "view all" link is tapped. loadData attaches the lazily
 * built adapters and the link handlers. bindListeners then pushes each list from the view model
 * into its adapter, and refreshData asks the view model for both lists again. openSongsList sends
 * an analytics event and starts TrendsSongsActivity with a flag saying which list to show. onPause
 * adds the time between resume and pause to TikLikeAnalytics.sessionStartMs.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends.songs

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.adapter.RVTrendsSongsAdapter
import com.tiktok.video.downloader.no.watermark.tk.databinding.FragmentTrendsSongsBinding
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.trends.songs.TrendsSongsActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends.BaseTrendsItemFragment
import com.tiktok.video.downloader.no.watermark.media.ui.view.ApiRepository
import com.tiktok.video.downloader.no.watermark.media.ui.view.TikLikeAnalytics
import kotlinx.coroutines.launch

class TrendsSongsFragment : BaseTrendsItemFragment<FragmentTrendsSongsBinding>() {


    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentTrendsSongsBinding {
        return FragmentTrendsSongsBinding.inflate(layoutInflater)
    }

    /**
     * The adapter is built on the first read of value, whether that happens in loadData or in an
     * observer. Its click listener is set once, at that point.
     */
    val rankAdapter: Lazy<RVTrendsSongsAdapter> = lazy {
        RVTrendsSongsAdapter(true).apply {
            setOnItemClickListener(RankSongItemClickListener(this@TrendsSongsFragment))
        }
    }
    val trendingAdapter: Lazy<RVTrendsSongsAdapter> = lazy {
        RVTrendsSongsAdapter(false).apply {
            setOnItemClickListener(TrendingSongItemClickListener(this@TrendsSongsFragment))
        }
    }

    override fun loadData() {
        binding.rvRankList.apply {
            adapter = rankAdapter.value
        }
        binding.rvTrendingList.apply {
            adapter = trendingAdapter.value
        }
        binding.tvTrendingViewAll.setOnClickListener { openSongsList(false) }
        binding.tvRankViewAll.setOnClickListener { openSongsList(true) }
    }

    override fun bindListeners() {
        viewModel.rankSongs.observe(this) { list ->
            if (!list.isNullOrEmpty()) {
                // Only the first three songs are shown, so a list of ten shows three. A null or
                // empty emission is ignored, and the adapter keeps whatever it showed before.
                rankAdapter.value.setList(list.take(3))
            }
        }
        viewModel.trendingSongs.observe(this) { list ->
            if (!list.isNullOrEmpty()) {
                trendingAdapter.value.setList(list.take(3))
            }
        }
    }

    override fun refreshData() {
        // Both lists are requested for the same country code, taken from ApiRepository at call
        // time.
        viewModel.trackRank("", "W1", ApiRepository.getCurrentCountryCode())
        viewModel.trackPlay("", "PLAY", ApiRepository.getCurrentCountryCode())
    }


    fun openSongsList(toRank: Boolean) {
        // Returns early when the fragment has no activity, because requireActivity below would
        // throw.
        if (activity == null) return
        if (toRank) {
            // The event is sent in a coroutine on MyApp.appScope, so the activity below starts
            // without waiting for the send to finish.
            MyApp.appScope.launch {
                TikLikeAnalytics.sendEvent(
                    "click_ranking",
                    "enter_songs"
                )
            }
        } else {
            MyApp.appScope.launch {
                TikLikeAnalytics.sendEvent(
                    "click_trending",
                    "enter_songs"
                )
            }
        }
        Intent(requireActivity(), TrendsSongsActivity::class.java).apply {
            // TO_RANK tells the opened screen which list was tapped: true for rank, false for
            // trending.
            putExtra("TO_RANK", toRank)
            launchForResult(this)
        }
    }


    override fun onPause() {
        super.onPause()
        // 记录运行时间
        TikLikeAnalytics.sessionStartMs += (pauseTime - resumeTime)
        // Both timestamps are zeroed after their difference is added. For example, resuming at
        // 1000 and pausing at 4000 adds 3000, and a second pause with no new resume adds 0.
        pauseTime = 0
        resumeTime = 0
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
