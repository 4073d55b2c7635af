package com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends.topics

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.databinding.FragmentTrendsTopicsBinding
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.trends.topics.TrendsTopicActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends.BaseTrendsItemFragment
import com.tiktok.video.downloader.no.watermark.media.ui.view.AnalyticsEventHelper
import com.tiktok.video.downloader.no.watermark.media.ui.view.BubbleTopicsView
import com.tiktok.video.downloader.no.watermark.media.ui.view.BubbleView
import com.tiktok.video.downloader.no.watermark.media.ui.view.TopicsRequest
import kotlinx.coroutines.launch

class TrendsTopicsFragment : BaseTrendsItemFragment<FragmentTrendsTopicsBinding>() {
    companion object {
        val index: Int = 0
    }

    override fun bindListeners() {
        // Each topic becomes a bubble: its title shown, its id the label the topic page asks for.
        viewModel.topics.observe(this) { list ->
            binding.topicsView.setTopics(list.orEmpty().map { BubbleTopicsView.LabelEntity(it.title ?: "", it.id ?: "") })
        }
    }

    override fun loadData() {
        binding.topicsView.setOnTopicsClickListener(object : BubbleTopicsView.OnTopicsClickListener {
            override fun onClick(v: BubbleView, labelEntity: BubbleTopicsView.LabelEntity) {
                // The event is logged in the app scope so it still runs after this fragment's
                // lifecycle scope is cancelled once the new screen opens.
                lifecycleScope.launch {
                    MyApp.getAppScope().launch {
                        AnalyticsEventHelper.logEvent(null, "enter_topics_detail")
                    }
                    val intent = Intent(requireContext(), TrendsTopicActivity::class.java)
                    // LabelEntity must be Parcelable or Serializable for Intent.putExtra to accept
                    // it; the clicked label reaches the detail screen under this key.
                    intent.putExtra("TOPIC_LABEL", labelEntity)

                    launchActivity(intent)
                }
            }
        })
    }

    override fun refreshData() {
        viewModel.launchCoroutine(TopicsRequest(viewModel, "", null))
    }

    override fun onPause() {
        super.onPause()
        // Accumulate how long this page was shown
        AnalyticsEventHelper.topicsDurationMs += pauseTime - resumeTime
        // Zeroing both stamps means a later pause without fresh stamps adds 0 instead of counting
        // the same span twice.
        resumeTime = 0L
        pauseTime = 0L
    }

    override fun createBinding(
        inflater: LayoutInflater, parent: ViewGroup?, container: Bundle?
    ): FragmentTrendsTopicsBinding {
        return FragmentTrendsTopicsBinding.inflate(layoutInflater)
    }
}
