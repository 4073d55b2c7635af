package com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends.songs

import android.support.v4.app.INotificationSideChannel
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.imageview.ShapeableImageView
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.adapter.RVTrendsSongsMoreAdapter
import com.tiktok.video.downloader.no.watermark.tk.bean.trend.entity.Music
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends.BaseTrendsItemFragment
import com.tiktok.video.downloader.no.watermark.media.ui.view.AdapterFragmentBinder
import com.tiktok.video.downloader.no.watermark.media.ui.view.ApiRepository
import com.tiktok.video.downloader.no.watermark.media.ui.view.AudioPlayerManager
import com.tiktok.video.downloader.no.watermark.media.ui.view.CountryClickListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.CountryPicker
import com.tiktok.video.downloader.no.watermark.media.ui.view.DownloadCallback2
import com.tiktok.video.downloader.no.watermark.media.ui.view.EntityObserverAdapter
import com.tiktok.video.downloader.no.watermark.media.ui.view.FilterClickListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.FunctionObserver7
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.MediaFileHelper
import com.tiktok.video.downloader.no.watermark.media.ui.view.SortMenu
import com.tiktok.video.downloader.no.watermark.media.ui.view.RecyclerViewPlus
import com.tiktok.video.downloader.no.watermark.media.ui.view.SendEventCoroutine
import com.tiktok.video.downloader.no.watermark.media.ui.view.TTMediaEntity
import com.tiktok.video.downloader.no.watermark.media.ui.view.LabelRepository
import com.tiktok.video.downloader.no.watermark.media.ui.view.UpdateItemCoroutine
import kotlinx.coroutines.launch

/**
 * Base for the trending and ranked song lists; shares the sort and country filters, preview
 * playback and song download.
 */
abstract class BaseTrendsSongsFragment<VB : ViewBinding> : BaseTrendsItemFragment<VB>() {
    val sortLabels: HashMap<String, String> by lazy {
        hashMapOf(
            "PLAY" to MyApp.application.getString(R.string.views),
            "DIGG" to MyApp.application.getString(R.string.likes),
            "COMMENT" to MyApp.application.getString(R.string.comments),
            "SHARE" to MyApp.application.getString(R.string.shares),
            "FAN" to MyApp.application.getString(R.string.followers),
            "VIDEO" to MyApp.application.getString(R.string.videos)
        )
    }
    var sortOrder:String = "PLAY"
    var country: String = ApiRepository.getCurrentCountryName()
    val adapter:RVTrendsSongsMoreAdapter by lazy {
        // The adapter's second argument is true only for the ranked list.
        var b = this is TrendsSongsRankFragment
        RVTrendsSongsMoreAdapter(
            12,b
        ).apply {
            setOnItemClickListener(AdapterFragmentBinder(this,this@BaseTrendsSongsFragment))
        }
    }


    /**
     * With isUrlReplay true, only the row listener is reattached and current playback is left
     * running. With false, the song at position starts playing and becomes the playing URL.
     */
    fun playItem(position:Int, isUrlReplay:Boolean) {
        AudioPlayerManager.listener = object : AudioPlayerManager.PlaybackListener {
            override fun onProgress(progress: Long, duration: Long) {
            }

            override fun onPlaybackState(state: Int) {
                // The listener keeps the position it was created with, and the list can shrink
                // after placeholders or a refresh. onResume can also pass -1 when no row matches,
                // so stale or missing rows are ignored.
                if(position < 0 || position >= adapter.data.size) return
                // state 4: playback has ended
                val isPlayEnd = state == 4
                val coverBg = adapter.getViewByPosition(position, R.id.iv_cover_bg)
                if (coverBg != null) {
                    INotificationSideChannel._Parcel.q2(coverBg, isPlayEnd)
                }
                val intXId =
                    if(isPlayEnd)
                        R.color._515151
                    else
                        R.color._8D66FF
                val intXStroke = AppCompatResources.getColorStateList(requireContext(), intXId)
                (adapter.getViewByPosition(position,R.id.iv_play) as? ShapeableImageView) ?.strokeColor = intXStroke
                (adapter.getViewByPosition(position,R.id.iv_cover) as? ShapeableImageView) ?.strokeColor = intXStroke
                // Clearing the playing URL makes the observer redraw every row, so the finished
                // row loses its playing state.
                if(isPlayEnd)
                    viewModel.playingUrl.value = null
            }

            override fun onPlayingChanged(isPlaying: Boolean) {
                if(position < 0 || position >= adapter.data.size) return
                adapter.getViewByPosition(position, R.id.iv_play)?.isSelected = isPlaying
            }
        }
        if(!isUrlReplay) {
            val music = adapter.data[position] as? Music
            val url = music?.playUrl
            viewModel.playingUrl.value = url
            AudioPlayerManager.playUrl(url)
        }
    }


    override fun bindListeners() {
        // The whole list is redrawn because the previously playing row is not tracked.
        viewModel.playingUrl.observe(this, FunctionObserver7 {
            adapter.playingUrl = it
            adapter.notifyDataSetChanged()
        })
        viewModel.errorLiveData.observe(this, EntityObserverAdapter {
            if(it == null) return@EntityObserverAdapter
            viewModel.launchCoroutine(UpdateItemCoroutine(this,it,null))
        })
    }

    override fun onDestroy() {
        // Only playback with no currentItem is stopped and released when this fragment goes away.
        if(AudioPlayerManager.currentItem == null && AudioPlayerManager.isPlaying) {
            AudioPlayerManager.stopAudio()
            AudioPlayerManager.release()
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // On return, the shared player may still be playing one of these songs. Restore the
        // playing URL and reattach the listener to its row without restarting it.
        if(AudioPlayerManager.currentUrl != null){
            viewModel.playingUrl.value = AudioPlayerManager.currentUrl
            try {
                playItem(adapter.data.indexOfFirst {
                    it is Music && it.playUrl == AudioPlayerManager.currentUrl
                }, true)
            } catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    override fun loadData() {
        getBinding().root.findViewById<TextView>(R.id.tv_country_filter)?.text = country
        adapter.setOnItemChildClickListener(
            object : OnItemChildClickListener {
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    val music = this@BaseTrendsSongsFragment.adapter.data[position] as? Music ?: return
                    // Both title and musicId are needed to build the music link, so rows missing
                    // either ignore taps.
                    music.title ?: return
                    music.musicId ?: return
                    if (view.id == R.id.iv_play) {
                        playItem(position, false)
                    }
                    else if (view.id == R.id.iv_download_status) {
                        // A selected status icon ignores the tap, so no event is sent and no link
                        // is parsed.
                        if(view.isSelected) return
                        // The event category depends on which list the tap came from.
                        if (this@BaseTrendsSongsFragment is TrendsSongsRankFragment) {
                            MyApp.appScope.launch(
                                block = SendEventCoroutine("ranking", "song_detail_download", null)
                            )
                        } else {
                            MyApp.appScope.launch(
                                block = SendEventCoroutine("trending", "song_detail_download", null)
                            )
                        }
                        viewModel.parseLink(LabelRepository.buildMusicUrl(music.title, music.musicId), DownloadCallbackImpl())
                    }
                }
            })

        getBinding().root.findViewById<RecyclerViewPlus>(R.id.rv_music_list)?.adapter = adapter

        getBinding().root.findViewById<LinearLayout>(R.id.ll_filter)?.setOnClickListener(
            FilterClickListener(
                this
            )
        )
        getBinding().root.findViewById<TextView>(R.id.tv_country_filter)?.setOnClickListener(
            CountryClickListener(
                this
            )
        )
    }

    companion object {
        const val START_INDEX: Int = 0
    }

    class DownloadCallbackImpl() :
        DownloadCallback2 {
        override fun onEntityReady(entity: TTMediaEntity) {

        }

        override fun onBatchReady(entities: ArrayList<TTMediaEntity>) {
            try {
                // Only the first entity is downloaded. An empty list throws here and is caught,
                // and nothing is downloaded when downloadBinder is null.
                val entity = entities.first()
                MediaFileHelper.downloadBinder?.startDownload(entity)
            } catch (e:Exception) {
                e.printStackTrace()
            }
        }

        override fun onCanceled() {
        }
    }

    class CountrySelectionHandler(private val fragment: BaseTrendsSongsFragment<*>) : CountryPicker.CountryPickerListener {
        override fun onCountrySelected(countryKey: String) {
            // unknown countries are reported as "ALL"
            val mapped: (String?) -> String = { it ?: "ALL" }
            // The event is sent even when the same country is picked again. Only the reload below
            // is skipped.
            if (fragment is TrendsSongsRankFragment) {
                val v = mapped(ApiRepository.getCountryMap()[countryKey])
                MyApp.appScope.launch(block = SendEventCoroutine(v,"songs_rank_switch_country",null))
            } else {
                val v = mapped(ApiRepository.getCountryMap()[countryKey])
                MyApp.appScope.launch(block = SendEventCoroutine(v,"songs_trend_switch_country",null))
            }
            if (fragment.country == countryKey) return
            fragment.country = countryKey
            // Placeholders are shown before the refresh, using the same count the adapter was
            // built with.
            fragment.adapter.addPlaceholders(12)
            fragment.refreshData()
        }
    }

    class SortSelectionHandler(private val fragment: BaseTrendsSongsFragment<*>) : SortMenu.OrderChangeListener {
        override fun onSortSelected(orderLabel: String) {
            // Only PLAY, DIGG and VIDEO are tracked, always under the rank event name, whichever
            // list is shown. Other orders send nothing.
            when (orderLabel) {
                "PLAY" -> MyApp.appScope.launch(block = SendEventCoroutine("views","songs_rank_switch_sort",null))
                "DIGG" -> MyApp.appScope.launch(block = SendEventCoroutine("likes","songs_rank_switch_sort",null))
                "VIDEO" -> MyApp.appScope.launch(block = SendEventCoroutine("videos","songs_rank_switch_sort",null))
            }
            if (fragment.sortOrder == orderLabel) return
            fragment.sortOrder = orderLabel
            // A key missing from sortLabels sets the text to null.
            fragment.getBinding().root.findViewById<TextView>(R.id.filter_type)?.text = fragment.sortLabels[fragment.sortOrder]
            fragment.adapter.addPlaceholders(12)
            fragment.refreshData()
        }
    }
}
