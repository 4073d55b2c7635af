/*
 * Holds the LiveData that the trend pages observe and fills it from coroutines. The music and
 * creator loaders run their fetch in withIo and set the result when it returns, while getLabelData
 * pages label topics using offset and the labelLoading flag. Many getters and methods further down
 * are second names for the same LiveData objects and loaders, so any of them reaches the same
 * state. updateCountryName settles the current country code from countriesLiveData.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tiktok.video.downloader.no.watermark.media.ui.view.BubbleTopicsView
import com.tiktok.video.downloader.no.watermark.media.ui.view.CountryData
import com.tiktok.video.downloader.no.watermark.media.ui.view.fetchLabelData
import com.tiktok.video.downloader.no.watermark.media.ui.view.LabelRepository
import com.tiktok.video.downloader.no.watermark.media.ui.view.TopicsJson
import com.tiktok.video.downloader.no.watermark.tk.bean.trend.entity.Music
import com.tiktok.video.downloader.no.watermark.tk.bean.trend.entity.Tag
import com.tiktok.video.downloader.no.watermark.tk.bean.trend.entity.Topic
import com.tiktok.video.downloader.no.watermark.tk.bean.trend.entity.User
import com.tiktok.video.downloader.no.watermark.tk.bean.trend.entity.Video
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.BaseVM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TrendsVM : BaseVM() {

//    有一些可变的变量，用来存储数据，以及一些不可变属性：

    var offset = 0

    /**
     * 正在加载标准标签主题
     */
    var labelLoading = false

    /**
     * hot视频列表
     */
    val hotVideos = MutableLiveData<List<Video>>()
    /**
     * Rising视频列表
     */
    val risingVideos = MutableLiveData<List<Video>>()
    /**
     * Trend 列表
     */
    val trendMusics = MutableLiveData<List<Music>>()
    /**
     * Rank 列表
     */
    val rankMusics = MutableLiveData<List<Music>>()
    /**
     * hot标签列表
     */
    val hotTags = MutableLiveData<List<Tag>>()
    /**
     * Rising标签列表
     */
    val risingTags = MutableLiveData<List<Tag>>()
    /**
     * 用户列表
     */
    val users = MutableLiveData<List<User>>()
    /**
     * 话题列表
     */
    val topics = MutableLiveData<List<Topic>>()

    val items = MutableLiveData<List<Any>>()

    val currentLabel = MutableLiveData<String>()
    val labelData = MutableLiveData<TopicsJson>()
    val labelNames = MutableLiveData<List<String>>()


    //    存储标签合集数据
    val bubbleRawDataList = MutableLiveData<LinkedHashMap<String, List<BubbleTopicsView.LabelEntity>>>().apply {
        // Both maps start empty rather than null, and a LinkedHashMap keeps its keys in insertion
        // order.
        value = linkedMapOf()
    }
    val bubbleTopicsList = MutableLiveData<LinkedHashMap<String, MutableList<TopicsJson>>>().apply {
        value = linkedMapOf()
    }

    fun getLabelData(context: Context, labelEntity: BubbleTopicsView.LabelEntity) {
        //添加主题之前，应该检查当前是否正在加载数
        viewModelScope.launch {
            // The flag is read and set on the main thread before the first suspension, so a second
            // call made while a fetch is running returns at once.
            if (labelLoading) {
                return@launch
            }
            labelLoading = true
            // The result replaces labelData even when it is null.
            labelData.value = withContext(Dispatchers.IO) {
                fetchLabelData(
                    this,
                    context,
                    labelEntity,
                    offset,
                    18
                )
            }
            // Example: offset 0 and a result with 18 video items moves offset to 18 for the next
            // call; a null result or missing items leaves it unchanged.
            offset += labelData.value?.videoList?.items?.size ?: 0
            labelLoading = false
        }
    }

    /**
     * 获取音乐列表
     */
    fun getRankMusics(musicId: String, orderLabel: String, countryCode: String) {
        launchCoroutine {
            // The value is set after withIo returns, so a null from the fetcher clears the earlier
            // list.
            rankMusics.value = withIo {
                fetchRankMusics(musicId, orderLabel, countryCode)
            }
        }
    }

    /**
     * 获取音乐列表
     */
    fun getTrendMusics(musicId: String, timeLabel: String, countryCode: String) {
        launchCoroutine {
            trendMusics.value = withIo {
                fetchTrendMusics(musicId, timeLabel, countryCode)
            }
        }
    }

    /**
     * The countries of /03TikD/common/getCountry (cached per day by CountryFetchCoroutine).
     */
    val countriesLiveData = MutableLiveData<List<CountryData>?>()

    /**
     * The hashtags of the open topic label (LoadTopicDataTask).
     */
    val labelHashTags = MutableLiveData<List<String>?>()

    /**
     * The url of the song AudioPlayerManager plays, or null.
     */
    val playingUrl = MutableLiveData<String?>()

    // The pages read the lists above under these names.
    val rankLiveData get() = hotVideos
    /**
     * Each getter returns the existing object rather than a new LiveData, so a value set on
     * hotVideos is seen through rankLiveData and videoRankList alike.
     */
    val videoRankList get() = hotVideos
    val trendingLiveData get() = risingVideos
    val trendsLiveData get() = risingVideos
    val rankTags get() = hotTags
    val trendingTags get() = risingTags
    val trendLiveData get() = risingTags
    val rankSongs get() = rankMusics
    val trendingSongs get() = trendMusics
    val creatorList get() = users
    val topicsLiveData get() = labelData

    /**
     * All three just start launchCoroutine and hand back its Job, which the caller may cancel.
     */
    fun launchTask(function: suspend CoroutineScope.() -> Unit): Job = launchCoroutine(function)
    fun launchRequest(function: suspend CoroutineScope.() -> Unit): Job = launchCoroutine(function)
    fun load(function: suspend CoroutineScope.() -> Unit): Job = launchCoroutine(function)

    /**
     * trackPlay loads the rank list and trackRank the trend list; trackRank and loadTrendingSongs
     * both end in getTrendMusics.
     */
    fun trackPlay(musicId: String, orderLabel: String, countryCode: String) = getRankMusics(musicId, orderLabel, countryCode)
    fun trackRank(musicId: String, timeLabel: String, countryCode: String) = getTrendMusics(musicId, timeLabel, countryCode)
    fun loadTrendingSongs(musicId: String, timeLabel: String, countryCode: String) = getTrendMusics(musicId, timeLabel, countryCode)
    fun loadLabel(context: Context, labelEntity: BubbleTopicsView.LabelEntity) = getLabelData(context, labelEntity)

    /**
     * 获取创作者列表
     */
    fun requestCreators(userId: String, orderLabel: String, countryCode: String) {
        launchCoroutine {
            users.value = withIo {
                fetchCreators(userId, orderLabel, countryCode)
            }
        }
    }

    /**
     * Called once the country list is known: the current country falls back to "ALL" when the
     * list holds no entry for it.
     */
    fun updateCountryName() {
        // Nothing changes while the country list is still null.
        val countries = countriesLiveData.value ?: return
        // The match ignores case and keeps the list's spelling: a locale country of de with an
        // entry DE gives DE, and no matching entry gives ALL.
        currentCountryCode = countries.firstOrNull {
            it.countryCode.equals(LabelRepository.currentLocale().country, ignoreCase = true)
        }?.countryCode ?: "ALL"
    }

    /**
     * The locale's country when the server lists it, else "ALL".
     */
    var currentCountryCode = "ALL"
}
