/*
 * Hosts the trends screen: a ViewPager of five child pages tied to a tab strip. initView builds
 * the pager adapter, keeps every page alive off-screen, sends analytics events when the selected
 * page changes and restyles the tab titles. It also reports the user's country once across
 * launches, guarded by an in-memory flag and a stored preference. loadData marks the trend guide
 * as shown in preferences.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.adapter.VPCommonAdapter
import com.tiktok.video.downloader.no.watermark.tk.base.BaseFragment
import com.tiktok.video.downloader.no.watermark.tk.databinding.FragmentTrendsBinding
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.BaseVM
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends.creators.TrendsCreatorsFragment
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends.songs.TrendsSongsFragment
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends.tags.TrendsTagsFragment
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends.topics.TrendsTopicsFragment
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends.videos.TrendsVideosFragment
import com.tiktok.video.downloader.no.watermark.media.ui.view.ApiRepository
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppUtils
import com.tiktok.video.downloader.no.watermark.media.ui.view.LabelRepository
import com.tiktok.video.downloader.no.watermark.media.ui.view.TabSetupTask
import com.tiktok.video.downloader.no.watermark.media.ui.view.TikLikeAnalytics
import kotlinx.coroutines.launch

class TrendsFragment : BaseFragment<ViewBinding, BaseVM>() {

    companion object {
        const val INITIAL_TAB = 0
    }
    
    /**
     * The order here must match tabTitles and the position cases in onPageSelected; index i in
     * each list refers to the same page.
     */
    private val fragments: ArrayList<Fragment> by lazy {
        ArrayList<Fragment>().apply {
            add(TrendsVideosFragment())
            add(TrendsCreatorsFragment())
            add(TrendsSongsFragment())
            add(TrendsTagsFragment())
            add(TrendsTopicsFragment())
        }
    }

    /**
     * Assigned in initView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var mVpAdapter: VPCommonAdapter

    /**
     * Built lazily because getString needs the fragment to be attached to a context. highlightTab
     * reads it by tab index.
     */
    private val tabTitles: ArrayList<String> by lazy {
        arrayListOf(
            getString(R.string.videos),
            getString(R.string.creators),
            getString(R.string.songs),
            getString(R.string.hashtags),
            getString(R.string.topics)
        )
    }

    /** The page is first shown (its view is made with the main screen's): no trend guide is owed. */
    override fun loadData() {
        // commit() writes synchronously, unlike apply(), so the flag is on disk by the time the
        // coroutine ends.
        lifecycleScope.launch {
            AppUtils.getPrefsEditor(MyApp.application).apply {
                putBoolean("hasShowTrendGuide", true)
            }.commit()
        }
    }

    override fun initView() {
        (binding as FragmentTrendsBinding).apply {
            tabTrends.setupWithViewPager(vpTrends)

            mVpAdapter = VPCommonAdapter(
                fragments,
                childFragmentManager
            )

            // With five pages the limit is 4, so every page stays created and none is destroyed
            // when the user switches tabs.
            vpTrends.offscreenPageLimit = fragments.size - 1

            vpTrends.adapter = mVpAdapter

            // Each position sends a one-off analytics event naming its tab, and the creators and
            // topics tabs also send an "enter" event. The events are launched on the application
            // scope, so they are not cancelled if the fragment goes away.
            vpTrends.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    when (position) {
                        0 -> {
                            MyApp.appScope.launch {
                                TikLikeAnalytics.sendEventOnce("videos", "trends_switch_tab")
                            }
                        }

                        1 -> {
                            MyApp.appScope.launch {
                                TikLikeAnalytics.sendEventOnce(null, "enter_creators")
                            }
                            MyApp.appScope.launch {
                                TikLikeAnalytics.sendEventOnce("creators", "trends_switch_tab")
                            }
                        }

                        2 -> {
                            MyApp.appScope.launch {
                                TikLikeAnalytics.sendEventOnce("songs", "trends_switch_tab")
                            }
                        }

                        3 -> {
                            MyApp.appScope.launch {
                                TikLikeAnalytics.sendEventOnce("hashtags", "trends_switch_tab")
                            }
                        }

                        4 -> {
                            MyApp.appScope.launch {
                                TikLikeAnalytics.sendEventOnce(null, "enter_topics")
                            }
                            MyApp.appScope.launch {
                                TikLikeAnalytics.sendEventOnce("topics", "trends_switch_tab")
                            }
                        }

                    }
                    // The titles are restyled on every selection, so the new page's title is shown
                    // at full opacity.
                    highlightTab(position)
                }
            })

            // post() queues the task to run on the main thread after initView returns, when the
            // tab strip has its tabs.
            tabTrends.post(TabSetupTask(this@TrendsFragment))
            
            // Report the user's country only once
            if (!TikLikeAnalytics.timingEnabled) {
                // The in-memory flag is first seeded from the stored preference, so a country
                // report from an earlier launch suppresses a new one. It is then set true before
                // reporting, so later initView calls in this process skip the whole block.
                TikLikeAnalytics.timingEnabled =
                    AppUtils.getPrefBoolean(MyApp.application, "user_country_um", false)
                if (!TikLikeAnalytics.timingEnabled) {
                    TikLikeAnalytics.timingEnabled = true
                    
                    // Check if country is supported
                    val supportedCountries = ApiRepository.getCountryCodes()
                    // Country codes are compared case-insensitively by lowercasing both sides. For
                    // example, locale country "US" matches a list entry "us", and the event then
                    // carries "US" as the locale gives it.
                    val matchingCountries = supportedCountries.filter { 
                        it.lowercase() == LabelRepository.currentLocale().country.lowercase() 
                    }
                    
                    // Any locale country without a match in the supported list is reported as
                    // "not_found".
                    val param = if (matchingCountries.isEmpty()) "not_found" else LabelRepository.currentLocale().country
                    MyApp.appScope.launch {
                        TikLikeAnalytics.sendEventOnce(
                            param = param,
                            eventName = "user_country"
                        )
                    }
                    
                    // The preference is written once the event has been launched, not once it
                    // completes, so the stored flag does not confirm that the event was delivered.
                    AppUtils.getPrefsEditor(MyApp.application).apply {
                        putBoolean("user_country_um", true)
                    }.commit()
                }
            }
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewBinding {
        // Inflates with the fragment's own layoutInflater and no parent; the inflater and
        // container passed in are not used.
        return FragmentTrendsBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): Class<BaseVM> = BaseVM::class.java

    /**
     * Walks every tab and gives each one the item_tab_trends custom view the first time. It then
     * resets the title from tabTitles by index and sets its alpha to 0.6 unless it is the selected
     * tab. For example, position 2 leaves the songs title at 1.0. tabTitles has five entries, so
     * this indexing assumes no more than five tabs.
     */
    fun highlightTab(position: Int) {
        (binding as FragmentTrendsBinding).apply {
            for (index in 0 until tabTrends.tabCount) {
                tabTrends.getTabAt(index)?.let { tab ->
                    if (tab.customView == null) {
                        tab.setCustomView(R.layout.item_tab_trends)
                    }

                    tab.customView?.findViewById<TextView>(R.id.tab_title)
                        ?.let { tabTitleTextView ->
                            tabTitleTextView.text = tabTitles[index]
                            tabTitleTextView.alpha = if (position == index) 1.0f else 0.6f
                        }
                }
            }
        }
    }
}
