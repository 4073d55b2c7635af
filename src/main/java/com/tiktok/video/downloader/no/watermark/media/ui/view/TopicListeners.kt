package com.tiktok.video.downloader.no.watermark.media.ui.view

import androidx.lifecycle.Observer
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.tiktok.video.downloader.no.watermark.tk.databinding.ActivityTrendsTopicBinding
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.trends.topics.TrendsTopicActivity

// The topic page's handlers: label videos page by page, the label's hashtags, load-more.

/** Hands each page of label videos to its handler. */
class TopicObserverWrapper(val handler: (TopicsJson?) -> Unit) : Observer<TopicsJson?> {
    override fun onChanged(value: TopicsJson?) {
        handler(value)
    }
}

/**
 * A page of label videos arrived (null when the request failed): its items join the ones shown so
 * far, the list shows those of the selected hashtag ("All": every one), and the load-more ends.
 */
class TopicsLiveDataHandler(val activity: TrendsTopicActivity) : (TopicsJson?) -> Unit {
    override fun invoke(json: TopicsJson?) {
        (activity.mBinding as ActivityTrendsTopicBinding).refreshLayout.finishLoadMore()
        val items = json?.videoList?.items ?: return
        activity.loaded = true
        activity.topicItems.addAll(items)
        activity.topicAdapter?.setList(activity.topicItems.filter {
            activity.selectedTag == "All" || it.hashtagList?.contains(activity.selectedTag) == true
        })
    }
}

/** The label's hashtags arrived: the chips show "All" and then each hashtag. */
class TrendsLiveDataHandler(val activity: TrendsTopicActivity) : (Any?) -> Unit {
    override fun invoke(tags: Any?) {
        val hashtags = (tags as? List<*>)?.filterIsInstance<String>() ?: emptyList()
        activity.hashtagAdapter?.setList(listOf<Any>("All") + hashtags)
    }
}

/** Pull to load more: asks for the label's next page of videos. */
class RefreshListener(val activity: TrendsTopicActivity) : OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        val labelEntity = activity.labelEntity ?: return
        activity.mViewModel.loadLabel(activity, labelEntity)
    }
}
