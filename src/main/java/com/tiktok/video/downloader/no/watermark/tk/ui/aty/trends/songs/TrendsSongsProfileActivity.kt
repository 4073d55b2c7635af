package com.tiktok.video.downloader.no.watermark.tk.ui.aty.trends.songs

import android.support.v4.app.INotificationSideChannel
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.bean.trend.entity.Music
import com.tiktok.video.downloader.no.watermark.tk.databinding.ActivityTrendsSongProfileBinding
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.trends.BaseTrendsProfileActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends.TrendsVM
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppConfig
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppUtils
import com.tiktok.video.downloader.no.watermark.media.ui.view.AudioPlayerManager
import com.tiktok.video.downloader.no.watermark.media.ui.view.DownloadCallback2
import com.tiktok.video.downloader.no.watermark.media.ui.view.MediaFileHelper
import com.tiktok.video.downloader.no.watermark.media.ui.view.GlobalDataManager
import com.tiktok.video.downloader.no.watermark.media.ui.view.ImageLoader
import com.tiktok.video.downloader.no.watermark.media.ui.view.NumberFormatter
import com.tiktok.video.downloader.no.watermark.media.ui.view.PlayClickListener2
import com.tiktok.video.downloader.no.watermark.media.ui.view.SongProfileClickListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.TTMediaEntity
import com.tiktok.video.downloader.no.watermark.media.ui.view.TikLikeAnalytics
import com.tiktok.video.downloader.no.watermark.media.ui.view.LabelRepository

/**
 * 热门歌曲详情页面
 * 
 * 显示歌曲封面、标题、作者、时长、音乐使用统计等，支持播放和下载
 * 继承自 [BaseTrendsProfileActivity]
 */
class TrendsSongsProfileActivity : BaseTrendsProfileActivity<Music, ActivityTrendsSongProfileBinding>() {


    override fun inflateBinding(): ActivityTrendsSongProfileBinding {
        return ActivityTrendsSongProfileBinding.inflate(layoutInflater)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun bindHeader() {
        val data = data as Music?
        requireBinding().c.text = data?.nickName
        INotificationSideChannel._Parcel.q2(requireBinding().c, data?.nickName.isNullOrEmpty())

        requireBinding().e.text = data?.title
        // Duration is scaled by 1000 before formatting, so 15 becomes 15000, and a missing
        // duration formats as 0.
        requireBinding().d.text = NumberFormatter.formatDuration(1000 * (data?.duration?.toLong()?: "0".toLong()))
        requireBinding().o.text = NumberFormatter.formatCount((data?.playCount?.toLong()?: 0))
        requireBinding().n.text = NumberFormatter.formatCount((data?.diggCount?.toLong()?: 0))
        requireBinding().q.text = NumberFormatter.formatCount((data?.videoCount?.toLong()?: 0))
        requireBinding().p.text = NumberFormatter.formatCount((data?.videoCountIncr?.toLong()?:0))
        // p receives true here whatever its count is.
        INotificationSideChannel._Parcel.q2(requireBinding().p, true)
        if (AppConfig.showCountsEnabled) {
            INotificationSideChannel._Parcel.q2(requireBinding().o, false)
            INotificationSideChannel._Parcel.q2(requireBinding().n, false)

            // f is re-anchored 45dp below m and aligned to m's start and end with 50dp side
            // margins, and its bottom is tied to g.
            val params = (requireBinding().f.layoutParams as ConstraintLayout.LayoutParams)
            params.startToStart = requireBinding().m.id  // 动态切换约束
            params.endToEnd = requireBinding().m.id
            params.topToBottom = requireBinding().m.id  // 动态切换约束
            params.bottomToBottom = requireBinding().g.id
            params.topMargin = AppUtils.dpToPx(45f)
            params.marginStart = AppUtils.dpToPx(50f)
            params.marginEnd = AppUtils.dpToPx(50f)
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Reassigning layoutParams is what makes the constraint changes take effect on the
            // next layout pass.
            requireBinding().f.layoutParams = params

            val params2 = (requireBinding().d.layoutParams as ConstraintLayout.LayoutParams)
            params2.endToStart = requireBinding().k.id  // 动态切换约束
            requireBinding().d.layoutParams = params2
        } else {
            INotificationSideChannel._Parcel.q2(requireBinding().o, true)
            INotificationSideChannel._Parcel.q2(requireBinding().n, true)
        }

        ImageLoader.with(this).load(data?.coverLarge).into(requireBinding().i)
        requireBinding().l.setOnClickListener(PlayClickListener2(this))

        requireBinding().k.setOnClickListener(SongProfileClickListener(this))

        val vm = getViewModel() as TrendsVM

        vm.e.observe(this) {
            updateDownloadState(it)
        }

        // Seeds the views from any stored entity for this song before the observer delivers an
        // update. A null result leaves them unchanged.
        updateDownloadState(GlobalDataManager.findMediaByMusic(data))

        val currentUrl = AudioPlayerManager.currentUrl
        // Only runs when this song is the one already loaded in the player. setupPlayer(true)
        // re-attaches the listener without calling playUrl, so playback is not restarted.
        if (currentUrl == data?.playUrl) {
            requireBinding().l.isSelected = AudioPlayerManager.isPlaying
            // Any state other than 4 selects the non-playing stroke colour.
            updateStrokeColor(3)
            setupPlayer(true)
        }
    }


    class MediaDownloadCallback : DownloadCallback2 {
        override fun onMediaSelected(ttMediaEntity: TTMediaEntity) {
        }

        override fun onMediaListDownload(ttMediaEntities: ArrayList<TTMediaEntity>) {
            try {
                // 取第一个媒体实体交给下载服务
                val downloadEntity = ttMediaEntities.first()

                MediaFileHelper.downloadBinder?.startDownload(downloadEntity)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onCancel() {
        }
    }

    override fun getProfileUrl(): String {
        val data = data as Music?
        return LabelRepository.buildMusicUrl(data?.title ?: "", data?.musicId ?: "")
    }

    override fun getTitleText(): String {
        return (data as Music?)?.title ?: ""
    }

    fun setupPlayer(isPlaying: Boolean) {
        
        // The player holds a single listener, so this replaces whichever screen registered last.
        // onDestroy clears it.
        AudioPlayerManager.listener = object : AudioPlayerManager.PlaybackListener {
            override fun onPlaybackState(state: Int) {
                updateStrokeColor(state)
            }

            override fun onPlayingChanged(isPlaying: Boolean) {
                requireBinding().l.isSelected = isPlaying
            }

            override fun onProgress(currentPosition: Long, duration: Long) {

            }

        }

        if (!isPlaying) {
            AudioPlayerManager.playUrl((data as Music?)?.playUrl)
        }
    }

    override fun onDestroy() {
        // Cleared before super so later playback callbacks cannot reach this destroyed activity's
        // binding.
        AudioPlayerManager.listener = null
        super.onDestroy()
    }

    fun updateDownloadState(item: TTMediaEntity?) {
        if (item == null) return
        INotificationSideChannel._Parcel.v2(requireBinding().h, true)
        requireBinding().h.setValue(item.progress)
        // States outside 1 to 5 still update progress but leave k's selected and activated flags
        // as they were.
        when(item.state) {
            1, 2 -> {
                requireBinding().k.isSelected = false
                requireBinding().k.isActivated = true
            }
            4 -> {
                requireBinding().k.isActivated = true
                requireBinding().k.isSelected = true
                INotificationSideChannel._Parcel.v2(requireBinding().h, false)
            }

            3, 5 -> {
                requireBinding().k.isSelected = true
                requireBinding().k.isActivated = false
            }
        }
    }

    fun updateStrokeColor(state: Int) {
        val playing =  state == 4
        INotificationSideChannel._Parcel.q2(requireBinding().j, playing)
        val colorStateList = AppCompatResources.getColorStateList(this,
            if (playing) R.color._453458 else R.color._8D66FF)

        requireBinding().l.strokeColor = colorStateList
        requireBinding().i.strokeColor = colorStateList
    }


    override fun onPause() {
        super.onPause()
        // Adds the resume-to-pause span, then zeroes both stamps so a later pause without a new
        // resume adds nothing twice.
        TikLikeAnalytics.sessionStartMs += resumeTime - pauseTime
        resumeTime = 0
        pauseTime = 0
    }

}
