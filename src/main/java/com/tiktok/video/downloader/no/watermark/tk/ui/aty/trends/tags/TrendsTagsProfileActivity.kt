/*
 * Shows a hashtag profile: a #-prefixed title that copies on click, four formatted counts from the
 * Tag entity, and a profile URL in a supported language. launch passes the entity and a display
 * flag through AppConfig rather than the Intent. The base class supplies data and the pause and
 * resume timestamps that onPause settles.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.aty.trends.tags

import android.app.Activity
import android.content.Intent
import android.support.v4.app.INotificationSideChannel
import android.widget.LinearLayout
import com.tiktok.video.downloader.no.watermark.tk.bean.trend.entity.BaseTrendsEntity
import com.tiktok.video.downloader.no.watermark.tk.bean.trend.entity.Tag
import com.tiktok.video.downloader.no.watermark.tk.databinding.ActivityTrendsHashTagBinding
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.trends.BaseTrendsProfileActivity
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppConfig
import com.tiktok.video.downloader.no.watermark.media.ui.view.NumberFormatter
import com.tiktok.video.downloader.no.watermark.media.ui.view.TagCopyClickListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.TikLikeAnalytics
import com.tiktok.video.downloader.no.watermark.media.ui.view.LabelRepository

class TrendsTagsProfileActivity : BaseTrendsProfileActivity<Tag, ActivityTrendsHashTagBinding>() {

    override fun inflateBinding(): ActivityTrendsHashTagBinding {
        return ActivityTrendsHashTagBinding.inflate(layoutInflater)
    }

    override fun onPause() {
        super.onPause()
        // Same accounting as the tags list: the resumed span is added to the session total and
        // both stamps are reset.
        TikLikeAnalytics.sessionEndMs += (pauseTime - resumeTime)
        pauseTime = 0L
        resumeTime = 0L
    }

    override fun getTitleText(): String {
        // Null data or a null title yields just "#"; a title "  dance " becomes "#dance".
        return "#" + ((data as Tag?)?.title?.trim() ?: "")
    }

    override fun bindHeader() {
        with(binding) {
            atvTitle.text = getTitleText()
            val numberFormatter = NumberFormatter
            // Each count falls back to 0 when data or its field is null, and is widened to Long
            // before formatting.
            tvPlayCount.text = numberFormatter.format((data as Tag?)?.playCount?.toLong() ?: 0L)
            tvDiggCount.text = numberFormatter.format((data as Tag?)?.diggCount?.toLong() ?: 0L)
            tvVideoCount.text = numberFormatter.format((data as Tag?)?.videoCount?.toLong() ?: 0L)
            tvTrendingCount.text = numberFormatter.format((data as Tag?)?.viewIncreCount?.toLong() ?: 0L)
            INotificationSideChannel._Parcel.q2(tvTrendingCount, true)
            llDataRoot.orientation = LinearLayout.HORIZONTAL

            atvTitle.setOnClickListener(TagCopyClickListener(this@TrendsTagsProfileActivity))
        }
    }

    override fun getProfileUrl(): String {
        // Unlike getTitleText, the title is used untrimmed, and null gives an empty path segment.
        val title = (data as Tag?)?.title ?: ""
        // Falls back to English when the device language is not supported
        val language = if (LabelRepository.supportedLanguages.contains(LabelRepository.currentLocale().language)) {
            LabelRepository.currentLocale().language
        } else {
            "en"
        }
        // For title "dance" and an unsupported device language, this ends in tag/dance?lang=en.
        return "https://www.tiktok.com/tag/" + title + "?lang=" + language
    }

    companion object {

        /**
         * The started Intent carries no extras, so the entity and flag exist only in AppConfig,
         * and each launch overwrites the values the previous one set.
         */
        @JvmStatic
        fun <DATA : BaseTrendsEntity> launch(
            activity: Activity,
            data: DATA,
            showCountsEnabled: Boolean
        ) {
            AppConfig.showCountsEnabled = showCountsEnabled
            AppConfig.data = data
            activity.startActivity(Intent(activity, TrendsTagsProfileActivity::class.java))
        }
    }
}
