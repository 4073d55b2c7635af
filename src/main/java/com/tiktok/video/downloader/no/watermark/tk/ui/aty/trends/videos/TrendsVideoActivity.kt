/*
 * Hosts two trend video pages, ranking and trending, in a view pager linked to a tab layout.
 * setupViews passes the pager, fragment manager, tab layout, fragment list and a page-change
 * listener to one setup call. It may move to the second page based on an intent flag, and it posts
 * tab initialization and sets the back button. updateTabStyles gives each tab a custom title view
 * and marks only the tab at the chosen position as selected. Pausing adds the visit's duration to
 * a shared analytics time value.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.aty.trends.videos

import android.support.v4.app.INotificationSideChannel
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.databinding.ActivityTrendsVideosBinding
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.trends.BaseTrendsActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends.videos.TrendsVideosRankFragment
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends.videos.TrendsVideosTrendFragment
import com.tiktok.video.downloader.no.watermark.media.ui.view.TabLayoutPostInitializer
import com.tiktok.video.downloader.no.watermark.media.ui.view.TikLikeAnalytics
import com.tiktok.video.downloader.no.watermark.media.ui.view.VideoBackClickListener

class TrendsVideoActivity : BaseTrendsActivity<ViewBinding>() {


    /**
     * Both lists are lazy, so they are built on first use and not at construction, when getString
     * has no resources yet.
     */
    val fragmentList by lazy {
        arrayListOf<Fragment>(
            TrendsVideosRankFragment(),
            TrendsVideosTrendFragment()
        )
    }
    /**
     * Tab i reads tabTitles[i], so this list needs at least as many entries as the tab layout has
     * tabs.
     */
    val tabTitles by lazy {
        arrayListOf(getString(R.string.ranking), getString(R.string.trending))
    }


    override fun inflateBinding(): ViewBinding {
        return ActivityTrendsVideosBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        (binding as ActivityTrendsVideosBinding).run {
            INotificationSideChannel._Parcel.M(
                vpVideos,
                supportFragmentManager,
                1,
                tlVideo,
                fragmentList,
                object : ViewPager.SimpleOnPageChangeListener() {
                    // Restyling on every page change makes the selected title follow swipes as
                    // well as taps.
                    override fun onPageSelected(position: Int) {
                        updateTabStyles(position)
                    }
                })
            // TO_RANK defaults to true, which keeps the first page, while false gives
            // INITIAL_INDEX + 1 = page index 1.
            if (intent.getBooleanExtra("TO_RANK", true).not()) {
                vpVideos.currentItem = INITIAL_INDEX + 1
            }
            // post() runs the initializer on a later pass of the main thread's queue, after the
            // pager and tabs above are set up.
            tlVideo.post(TabLayoutPostInitializer(this@TrendsVideoActivity))
            ivBack.setOnClickListener(VideoBackClickListener(this@TrendsVideoActivity))
        }

    }


    fun updateTabStyles(selectedIndex: Int) {
        for (i in 0 until (binding as ActivityTrendsVideosBinding).tlVideo.tabCount) {
            (binding as ActivityTrendsVideosBinding).tlVideo.getTabAt(i)?.run {
                // The custom view is inflated once per tab and reused on later calls, so repeated
                // page changes only update its text and selection.
                if (customView == null) {
                    setCustomView(R.layout.item_tab_trends_detail)
                }
                customView?.findViewById<TextView>(R.id.tab_title)?.run {
                    text = tabTitles[i]
                    // For example, with selectedIndex 1, tab 0 ends up unselected and tab 1
                    // selected.
                    isSelected = (selectedIndex == i)
                }
            }
        }
    }

    override fun shouldApplyStatusBar(): Boolean {
        return false
    }

    companion object {
        const val INITIAL_INDEX = 0
    }

    override fun onPause() {
        super.onPause()
        // Adds the time spent on this screen to the running total
        val currentTimeMillis: Long =
            TikLikeAnalytics.startTimeMs + ((pauseTime - resumeTime))
        TikLikeAnalytics.startTimeMs = currentTimeMillis
        pauseTime = 0L
        resumeTime = 0L
    }
}
