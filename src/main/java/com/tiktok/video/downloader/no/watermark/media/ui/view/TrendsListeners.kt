package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.content.Intent
import android.support.v4.app.INotificationSideChannel
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.adapter.RVTimeLineAdapter
import com.tiktok.video.downloader.no.watermark.tk.adapter.RVTrendsSongsMoreAdapter
import com.tiktok.video.downloader.no.watermark.tk.adapter.RVTrendsTagAdapter
import com.tiktok.video.downloader.no.watermark.tk.adapter.RVTrendsVideoAdapter
import com.tiktok.video.downloader.no.watermark.tk.bean.trend.entity.Music
import com.tiktok.video.downloader.no.watermark.tk.databinding.ActivityTrendsSongsBinding
import com.tiktok.video.downloader.no.watermark.tk.databinding.ActivityTrendsVideosBinding
import com.tiktok.video.downloader.no.watermark.tk.bean.trend.entity.Tag
import com.tiktok.video.downloader.no.watermark.tk.bean.trend.entity.User
import com.tiktok.video.downloader.no.watermark.tk.bean.trend.entity.Video
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.trends.creators.TrendsCreatorProfileActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.trends.songs.TrendsSongsActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.trends.songs.TrendsSongsProfileActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.trends.videos.TrendsVideoActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.trends.tags.TrendsTagsProfileActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.trends.videos.TrendsWebPlayerActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends.TrendsFragment
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends.creators.TrendsCreatorsFragment
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends.songs.BaseTrendsSongsFragment
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends.songs.TrendsSongsRankFragment
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends.tags.TrendsTagsFragment
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends.tags.TrendsTagsRankFragment
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends.tags.TrendsTagsTrendFragment
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends.videos.TrendsVideosFragment
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends.videos.TrendsVideosRankFragment
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends.videos.TrendsVideosTrendFragment

// The click handlers of the trends pages: each opens what its row or button stands for.

/** Videos overview, a row of the hot-videos preview: the video lists. */
class RankItemClickListener2(val fragment: TrendsVideosFragment) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        fragment.openVideoList(false)
    }
}

/** Videos overview, "view all" over the hot-videos preview. */
class TrendingViewAllClickListener(val fragment: TrendsVideosFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.openVideoList(false)
    }
}

/** Video ranking, a row: the video's page in the web player. */
class AdapterListener(val fragment: TrendsVideosRankFragment, val adapter: RVTrendsVideoAdapter) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val activity = fragment.activity ?: return
        val item = this.adapter.data[position] as? Video ?: return
        TrendsWebPlayerActivity.start(activity, LabelRepository.buildShareUrl(item.authorUniqueId, item.awemeId ?: ""), true)
    }
}

/** Video ranking, the country filter. */
class CountryFilterClickListener(val fragment: TrendsVideosRankFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val context = fragment.context ?: return
        CountryPicker.show(context, fragment.countryName, TrendsVideosRankFragment.CountrySelectListener(fragment))
    }
}

/** Rising videos, a time chip: selects it and reloads the list for its time window. */
class TimeLineItemListener(val fragment: TrendsVideosTrendFragment, val adapter: RVTimeLineAdapter) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (this.adapter.selectedPosition == position) return
        this.adapter.selectedPosition = position
        this.adapter.notifyDataSetChanged()
        fragment.refreshData()
    }
}

/** Creators ranking, a row: the creator's profile. */
class AdapterItemListener2(val fragment: TrendsCreatorsFragment) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val activity = fragment.activity ?: return
        val user = adapter.data[position] as? User ?: return
        AppConfig.trendsEntity = user
        activity.startActivity(Intent(activity, TrendsCreatorProfileActivity::class.java))
    }
}

/** Creators ranking, the sort filter. */
class OrderFilterClickListener(val fragment: TrendsCreatorsFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val activity = fragment.activity ?: return
        SortMenu.show(v, activity, "MENU_TYPE_CREATORS", fragment.orderLabel, TrendsCreatorsFragment.OrderChangeHandler(fragment))
    }
}

/** Hashtags overview, a row of the hot-hashtags preview: the hashtag lists at the ranking. */
class RankItemClickListener(val fragment: TrendsTagsFragment) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        fragment.openTagsActivity(true)
    }
}

/** Hashtags overview, a row of the rising-hashtags preview: the hashtag lists at trending. */
class TrendingItemClickListener2(val fragment: TrendsTagsFragment) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        fragment.openTagsActivity(false)
    }
}

/** Hashtags overview, "view all" over the hot hashtags. */
class RankViewAllListener(val fragment: TrendsTagsFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.openTagsActivity(true)
    }
}

/** Hashtags overview, "view all" over the rising hashtags. */
class TrendingViewAllListener(val fragment: TrendsTagsFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.openTagsActivity(false)
    }
}

/** Hashtag ranking, a row: the hashtag's profile with its counts. */
class RankAdapterItemCallback(val adapter: RVTrendsTagAdapter, val fragment: TrendsTagsRankFragment) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val activity = fragment.activity ?: return
        val tag = this.adapter.data[position] as? Tag ?: return
        TrendsTagsProfileActivity.launch(activity, tag, true)
    }
}

/** Rising hashtags, a row: the hashtag's profile. */
class TrendAdapterItemCallback(val adapter: RVTrendsTagAdapter, val fragment: TrendsTagsTrendFragment) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val activity = fragment.activity ?: return
        val tag = this.adapter.data[position] as? Tag ?: return
        TrendsTagsProfileActivity.launch(activity, tag, false)
    }
}

/** Hashtag ranking, the title of a row: copies the hashtag. */
class RankAdapterItemLongCallback(val adapter: RVTrendsTagAdapter, val fragment: TrendsTagsRankFragment) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val context = fragment.context ?: return
        val tag = this.adapter.data[position] as? Tag ?: return
        AppUtils.copyToClipboard(context, tag.title)
        INotificationSideChannel._Parcel.w2(context, R.string.text_copied)
    }
}

/** Rising hashtags, the title of a row: copies the hashtag. */
class TrendAdapterItemLongCallback(val adapter: RVTrendsTagAdapter, val fragment: TrendsTagsTrendFragment) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val context = fragment.context ?: return
        val tag = this.adapter.data[position] as? Tag ?: return
        AppUtils.copyToClipboard(context, tag.title)
        INotificationSideChannel._Parcel.w2(context, R.string.text_copied)
    }
}

/** Hashtag ranking, the sort filter. */
class RankFilterClickListener(val fragment: TrendsTagsRankFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val activity = fragment.activity ?: return
        SortMenu.show(v, activity, "MENU_TYPE_TAGS_RANK", fragment.orderLabel, TrendsTagsRankFragment.RankOrderChangeListener(fragment))
    }
}

/** Song lists, a row: the song's profile, with its counts when opened from the ranking. */
class AdapterFragmentBinder(val adapter: RVTrendsSongsMoreAdapter, val fragment: BaseTrendsSongsFragment<*>) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val activity = fragment.activity ?: return
        val music = this.adapter.data[position] as? Music ?: return
        AppConfig.showCountsEnabled = fragment is TrendsSongsRankFragment
        AppConfig.trendsEntity = music
        activity.startActivity(Intent(activity, TrendsSongsProfileActivity::class.java))
    }
}

/** Song lists, the sort filter. */
class FilterClickListener(val fragment: BaseTrendsSongsFragment<*>) : View.OnClickListener {
    override fun onClick(v: View) {
        val activity = fragment.activity ?: return
        SortMenu.show(v, activity, "MENU_TYPE_SONGS_RANK", fragment.sortOrder, BaseTrendsSongsFragment.SortSelectionHandler(fragment))
    }
}

/** Song lists, the country filter. */
class CountryClickListener(val fragment: BaseTrendsSongsFragment<*>) : View.OnClickListener {
    override fun onClick(v: View?) {
        val context = fragment.context ?: return
        CountryPicker.show(context, fragment.country, BaseTrendsSongsFragment.CountrySelectionHandler(fragment))
    }
}

/** Trends tab host, posted once its tabs exist: styles the tabs with the first one selected. */
class TabSetupTask(val fragment: TrendsFragment) : Runnable {
    override fun run() {
        fragment.highlightTab(TrendsFragment.INITIAL_TAB)
    }
}

/** Song lists host, posted once its tabs exist: styles the tabs for the page shown. */
class TabLayoutInitRunnable(val activity: TrendsSongsActivity) : Runnable {
    override fun run() {
        activity.highlightTab((activity.mBinding as ActivityTrendsSongsBinding).vpSongs.currentItem)
    }
}

/** Video lists host, posted once its tabs exist: styles the tabs for the page shown. */
class TabLayoutPostInitializer(val activity: TrendsVideoActivity) : Runnable {
    override fun run() {
        activity.updateTabStyles((activity.mBinding as ActivityTrendsVideosBinding).vpVideos.currentItem)
    }
}

/** The back arrow of the song lists. */
class BackClickListener(val activity: TrendsSongsActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}

/** The back arrow of the video lists. */
class VideoBackClickListener(val activity: TrendsVideoActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
