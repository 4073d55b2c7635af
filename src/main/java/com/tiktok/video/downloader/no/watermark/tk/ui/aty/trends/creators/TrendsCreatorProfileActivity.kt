package com.tiktok.video.downloader.no.watermark.tk.ui.aty.trends.creators

import androidx.lifecycle.lifecycleScope
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.bean.trend.entity.User
import com.tiktok.video.downloader.no.watermark.tk.databinding.ActivityTrendsCreatorProfileBinding
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.trends.BaseTrendsProfileActivity
import com.tiktok.video.downloader.no.watermark.media.ui.view.Analytics
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppUtils
import com.tiktok.video.downloader.no.watermark.media.ui.view.ImageLoader
import com.tiktok.video.downloader.no.watermark.media.ui.view.NumberFormatter
import com.tiktok.video.downloader.no.watermark.media.ui.view.ProfileLongClickListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.TikLikeAnalytics
import com.tiktok.video.downloader.no.watermark.media.ui.view.LabelRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TrendsCreatorProfileActivity : BaseTrendsProfileActivity<User, ActivityTrendsCreatorProfileBinding>() {

    override fun inflateBinding(): ActivityTrendsCreatorProfileBinding {
        return ActivityTrendsCreatorProfileBinding.inflate(layoutInflater)
    }

    companion object {
        const val defaultIndex = 0
    }

    override fun onPause() {
        // super sets pauseTime through BaseTrendsActivity, so it must run before the duration is
        // read.
        super.onPause()
        
        with(TikLikeAnalytics) {
            // Adds the visible time. Resumed at 10000 and paused at 25000 adds 15000 ms.
            endTimeMs += (pauseTime - resumeTime)
        }
        
        // Both are zeroed so one interval is never counted twice.
        pauseTime = 0L
        resumeTime = 0L
    }

    override fun bindHeader() {
        binding.collapsingToolbar.title = getTitleText()
        // A missing count shows as 0.
        binding.tvFollowersCount.text = NumberFormatter.format(data?.followerCount?.toLong() ?: 0L)
        binding.tvPlayCount.text = NumberFormatter.format(data?.playCount?.toLong() ?: 0L)
        binding.tvDiggCount.text = NumberFormatter.format(data?.diggCount?.toLong() ?: 0L)
        binding.tvVideoCount.text = NumberFormatter.format(data?.videoCount?.toLong() ?: 0L)

        ImageLoader.with(this)
            .load(data?.avatarLarger)
            .placeholder(R.drawable.layer_user_detail_place_hold)
            .into(binding.ivAvatar)

        binding.collapsingToolbar.setOnLongClickListener(ProfileLongClickListener(this))

        lifecycleScope.launch(Dispatchers.IO) {
            // The event is sent only while the flag is still false. After commit() it is never
            // sent again for this install.
            val shouldLog = AppUtils.getBoolean(
                MyApp.application,
                "enter_trends_detail_creator",
                false
            )
            if (!shouldLog) {
                val editor = AppUtils.getEditor(MyApp.application)
                editor.putBoolean("enter_trends_detail_creator", true)
                editor.commit()
                Analytics.logEvent("enter_trends_detail", "creator")
            }
        }
    }

    /**
     * A missing uniqueId yields a URL built from an empty id.
     */
    override fun getProfileUrl() = LabelRepository.buildUserUrl(data?.uniqueId ?: "")

    override fun getTitleText() = "@ ${(data?.uniqueId ?: "")}"
}
