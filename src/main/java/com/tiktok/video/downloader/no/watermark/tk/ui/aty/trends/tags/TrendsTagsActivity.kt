/*
 * Hosts a two-page tags pager, with rank and trend pages, and styles each tab's custom title view.
 * setupViews passes the pager, fragment manager, tab layout, fragments and a page listener to a
 * single call. It then picks the start page from the intent and styles the tabs once after a post.
 * Each later page change restyles the tabs through updateTabs.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.aty.trends.tags

import android.support.v4.app.INotificationSideChannel
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.databinding.ActivityTrendsTagBinding
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.trends.BaseTrendsActivity
import com.tiktok.video.downloader.no.watermark.media.ui.view.TikLikeAnalytics

class TrendsTagsActivity : BaseTrendsActivity<ActivityTrendsTagBinding>() {

    override fun inflateBinding(): ActivityTrendsTagBinding {
        return ActivityTrendsTagBinding.inflate(layoutInflater)
    }

    override fun shouldApplyStatusBar(): Boolean {
        return false
    }

    /**
     * Delegating to the factory creates the two fragments once per activity instance, on first
     * access; their order must match titles.
     */
    private val fragments by lazy(TabFragmentsFactory)
    private val titles by lazy {
        arrayListOf(getString(R.string.ranking), getString(R.string.trending))
    }

    override fun setupViews() {
        with(binding) {
            INotificationSideChannel._Parcel.M(
                vpTags, supportFragmentManager, 1, tlTags, fragments,
                object : ViewPager.SimpleOnPageChangeListener() {
                    override fun onPageSelected(position: Int) {
                        updateTabs(position = position)
                    }
                }
            )

            // A missing extra defaults to true and keeps page 0 (rank); only an explicit false
            // opens page 1 (trend).
            if (!intent.getBooleanExtra("TO_RANK", true)) {
                vpTags.currentItem = 1
            }
            // Posted so the first styling runs after the current setup pass, with the start page
            // already chosen.
            tlTags.post {
                updateTabs(position = vpTags.currentItem)
            }
            ivBack.setOnClickListener {
                onBackPressed()
            }
        }
    }

    /**
     * Each tab gets the custom layout once. Its title then comes from titles by index, and it is
     * selected only when its index equals position. tabCount must not exceed the two titles.
     */
    private fun updateTabs(position: Int) {
        with(binding) {
            for (i in 0 until tlTags.tabCount) {
                tlTags.getTabAt(i)?.apply {
                    if (customView == null) {
                        setCustomView(R.layout.item_tab_trends_detail)
                    }

                    customView?.run {
                        findViewById<TextView>(R.id.tab_title)?.apply {
                            text = titles[i]
                            isSelected = position == i
                        }
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Adds the resumed interval to the shared session counter, then zeroes both stamps so a
        // repeated pause adds nothing again.
        TikLikeAnalytics.sessionEndMs += (pauseTime - resumeTime)
        pauseTime = 0L
        resumeTime = 0L
    }
}
