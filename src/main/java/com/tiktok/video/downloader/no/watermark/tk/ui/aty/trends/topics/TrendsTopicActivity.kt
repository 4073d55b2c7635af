/*
 * Shows the posts of one trending topic label passed in through the intent. setupViews reads the
 * label first and closes the screen if it is missing. It then sets the title and back button,
 * subscribes to the view model's topic and hashtag LiveData, attaches adapters to the topic list
 * and the hashtag strip, and asks the view model to load the label and its topic data. The click,
 * refresh and data handlers are each given this activity, and its fields are public. A one-time
 * analytics event marks the first entry, and onPause adds the visit time to a shared total.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.aty.trends.topics

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.adapter.RVHashtagAdapter
import com.tiktok.video.downloader.no.watermark.tk.adapter.RVTopicAdapter
import com.tiktok.video.downloader.no.watermark.tk.bean.trend.topic.TopicItem
import com.tiktok.video.downloader.no.watermark.tk.databinding.ActivityTrendsTopicBinding
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.trends.BaseTrendsActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends.TrendsVM
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppUtils
import com.tiktok.video.downloader.no.watermark.media.ui.view.Analytics
import com.tiktok.video.downloader.no.watermark.media.ui.view.BubbleTopicsView
import com.tiktok.video.downloader.no.watermark.media.ui.view.HashtagClickListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.LoadTopicDataTask
import com.tiktok.video.downloader.no.watermark.media.ui.view.RefreshListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.TikLikeAnalytics
import com.tiktok.video.downloader.no.watermark.media.ui.view.TopicItemClickListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.TrendItem
import com.tiktok.video.downloader.no.watermark.media.ui.view.TopicObserverWrapper
import com.tiktok.video.downloader.no.watermark.media.ui.view.TopicsLiveDataHandler
import com.tiktok.video.downloader.no.watermark.media.ui.view.TrendsLiveDataHandler
import com.tiktok.video.downloader.no.watermark.media.ui.view.TrendsTopicBackClickListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.TrendsTopicObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TrendsTopicActivity : BaseTrendsActivity<ViewBinding>() {
    /**
     * Both adapters are kept as fields rather than locals so that code outside setupViews can
     * reach them, and both stay null until setupViews builds them.
     */
    var hashtagAdapter: BaseQuickAdapter<Any, *>? = null
    var topicAdapter: BaseQuickAdapter<TrendItem, *>? = null
    val topicItems = mutableListOf<TopicItem>()
    /**
     * loaded starts as false and selectedTag starts as "All", and setupViews changes neither of
     * them.
     */
    var loaded: Boolean = false
    var selectedTag = "All"
    /**
     * This stays null until setupViews reads the extra, and every later !! on it runs only after
     * the null check below has passed.
     */
    var labelEntity: BubbleTopicsView.LabelEntity? = null


    override fun inflateBinding(): ViewBinding {
        return ActivityTrendsTopicBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        labelEntity = intent.getParcelableExtra("TOPIC_LABEL")
        // Calling finish() and then returning stops setup before any !! dereference, so a missing
        // extra closes the screen instead of crashing it.
        if (labelEntity == null) {
            finish()
            return
        }
        (binding as ActivityTrendsTopicBinding).run {
            tvTitle.text = labelEntity!!.topic
            ivBack.setOnClickListener(TrendsTopicBackClickListener(this@TrendsTopicActivity))
        }
        (this.viewModel as TrendsVM).topicsLiveData.observe(this, TopicObserverWrapper(TopicsLiveDataHandler(this)))
        (this.viewModel as TrendsVM).labelHashTags.observe(this, TrendsTopicObserver(TrendsLiveDataHandler(this)))

        (binding as ActivityTrendsTopicBinding).run {
            // The click listener gets both this activity and the adapter it is attached to.
            rvList.apply {
                val topicListAdapter = RVTopicAdapter(false, 12)
                topicAdapter = topicListAdapter
                topicListAdapter.setOnItemClickListener(TopicItemClickListener(this@TrendsTopicActivity, topicListAdapter))
                adapter = topicListAdapter
            }
            (this@TrendsTopicActivity.viewModel as TrendsVM).loadLabel(this@TrendsTopicActivity, labelEntity!!)

            // Load-more requests from the refresh layout go to a listener that holds this
            // activity.
            refreshLayout.run {
                setOnLoadMoreListener(RefreshListener(this@TrendsTopicActivity))
            }
        }
        (this.viewModel as TrendsVM).viewModelScope.launch(block = LoadTopicDataTask(this.viewModel as TrendsVM, labelEntity!!))

        (binding as ActivityTrendsTopicBinding).run {
            rvTag.apply {
                val hashtagListAdapter = RVHashtagAdapter()
                hashtagAdapter = hashtagListAdapter
                hashtagListAdapter.setOnItemClickListener(HashtagClickListener(hashtagListAdapter, this@TrendsTopicActivity))
                adapter = hashtagListAdapter
            }
        }
        // Reports the first visit to this screen only once
        lifecycleScope.launch(Dispatchers.Main) {
            if (!AppUtils.getBoolean(
                    MyApp.application,
                    "enter_trends_detail_topic",
                    false
                )
            ) {
                // commit() writes the flag synchronously before the event is logged, so once the
                // flag is stored, later visits skip this block.
                AppUtils.getEditor(MyApp.application).run {
                    putBoolean("enter_trends_detail_topic", true)
                    commit()
                }
                Analytics.logEvent("enter_trends_detail", "topic")
            }
        }
    }

    companion object {

        const val INITIAL_INDEX = 0

    }

    override fun onPause() {
        super.onPause()
        // Adds the time spent on this screen to the running total
        val currentTimeMillis: Long =
            TikLikeAnalytics.totalTimeMs + ((pauseTime - resumeTime))
        TikLikeAnalytics.totalTimeMs = currentTimeMillis
        // Both timestamps are reset to 0 after use so that the interval just added is not carried
        // into the next pause.
        pauseTime = 0L
        resumeTime = 0L
    }

}
