/*
 * Hosts the booster screen: a ViewPager of followers, likes and earn pages, plus an orders page
 * when the stored SHOW_ORDERS_LAYER flag is true, tied to a TabLayout whose tabs are sized after
 * layout. initViews builds the pager, logs an event on each page change and mirrors the view
 * model's currentTab into the pager, so selectTab only writes that LiveData. Tab sizing runs in
 * two posted steps: TabLayoutPostTask calls adjustTabs, which picks fixed or scrollable mode and
 * posts TabPaddingTask to write the titles and widths. onResume and onPause time each visible span
 * into TikLikeAnalytics, refresh the user and drive the in-push ad view.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.fragment.booster

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextPaint
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.adapter.VPCommonAdapter
import com.tiktok.video.downloader.no.watermark.tk.databinding.FragmentBoosterBinding
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.booster.earn.BoosterEarnFragment
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.booster.followers.BoosterFollowersFragment
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.booster.likes.BoosterLikesFragment
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.booster.order.BoosterOrderFragment
import com.tiktok.video.downloader.no.watermark.media.ui.view.AdPlacement
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppSession
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppUtils
import com.tiktok.video.downloader.no.watermark.media.ui.view.Analytics
import com.tiktok.video.downloader.no.watermark.media.ui.view.BooleanRef
import com.tiktok.video.downloader.no.watermark.media.ui.view.FloatHolder
import com.tiktok.video.downloader.no.watermark.media.ui.view.InterstitialAdHelper
import com.tiktok.video.downloader.no.watermark.media.ui.view.TikLikeAnalytics
import com.tiktok.video.downloader.no.watermark.media.ui.view.handleUnverifiedPurchase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.util.ArrayList
import kotlin.math.max

class BoosterFragment : BaseBoosterFragment<FragmentBoosterBinding>() {

    /**
     * Set on resume and used on pause, where the elapsed span is added to
     * TikLikeAnalytics.pendingTimeMs; a resume at 5000 ms and a pause at 8000 ms add 3000.
     */
    var startTime: Long = 0
    var pauseTime: Long = 0
    /**
     * Time of the last onResume; because it starts at 0, the first resume always refreshes the
     * user.
     */
    var lastResumeTime: Long = 0

    /**
     * Assigned in initViews; addOrdersTab reads it, so that method must not run before the views
     * are built.
     */
    lateinit var mVpAdapter: VPCommonAdapter

    val tabPadding: Int by lazy { AppUtils.dp(30f) }

    /**
     * Bold paint used only to measure tab titles; at a scaled density of 3 the size is 15 × 3 +
     * 0.5 = 45.5 px.
     */
    val textPaint: TextPaint by lazy {
        val dm: DisplayMetrics = Resources.getSystem().displayMetrics
        val scaledDensity = dm.scaledDensity
        TextPaint().apply {
            typeface = Typeface.DEFAULT_BOLD
            textSize = 15 * scaledDensity + 0.5f
        }
    }

    /**
     * Page order here must match titles and the position cases in onPageSelected; both lists grow
     * to four entries when the orders page is added.
     */
    val fragments: ArrayList<Fragment> by lazy {
        arrayListOf(BoosterFollowersFragment(), BoosterLikesFragment(), BoosterEarnFragment())
    }
    val titles: ArrayList<String> by lazy {
        arrayListOf(
            getString(R.string._add_followers),
            getString(R.string._add_likes),
            getString(R.string.earn_coins)
        )
    }

    override fun initViews() {
        // Read at build time so the orders page is present from the start; onResume checks the
        // flag again in case it turns on later.
        val orderEnable = AppUtils.getBoolean(MyApp.application, "SHOW_ORDERS_LAYER", false)
        if (orderEnable) {
            fragments.add(BoosterOrderFragment())
            titles.add(getString(R.string.orders))
        }

        binding.tabBooster.setupWithViewPager(binding.vpBooster)
        mVpAdapter = VPCommonAdapter(fragments, childFragmentManager)
        binding.vpBooster.scrollEnabled = false
        binding.vpBooster.trigger = true
        // Keeps every page alive: three pages give a limit of 2, and four pages give 3.
        binding.vpBooster.offscreenPageLimit = fragments.size - 1
        binding.vpBooster.adapter = mVpAdapter
        binding.vpBooster.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Positions follow the fragments list; position 3 exists only once the orders page
                // has been added.
                when (position) {
                    0 -> {
                        Analytics.logEvent("enter_followtab")
                        if (null != AppSession.user) {
                            Analytics.logEvent("follow_success_login")
                        }
                    }

                    1 -> {
                        Analytics.logEvent("enter_liketab")
                        if (null != AppSession.user) {
                            Analytics.logEvent("like_success_login")
                            val size = AppSession.user?.userProfile?.posts?.size ?: 0
                            if (size > 0) {
                                Analytics.logEvent("success_load_post")
                            }
                        }
                    }

                    2 -> {
                        Analytics.logEvent("enter_earntab")
                        if (null != AppSession.user) {
                            Analytics.logEvent("earn_success_login")
                        }
                    }

                    3 -> Analytics.logEvent("enter_ordertab")
                }
                // On any page switch the soft keyboard is hidden if a view holds focus, so input
                // opened on one page does not stay over the next.
                if (null != activity) {
                    val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    if (imm.isActive) {
                        requireActivity().currentFocus?.let {
                            imm.hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                        }
                    }
                }
            }
        })
        // Posted so that sizing runs after the TabLayout has been measured and its tabs exist.
        binding.tabBooster.post(TabLayoutPostTask(this))

        // Writes to currentTab, such as those from selectTab, move the pager through this
        // observer.
        boosterViewModel.currentTab.observe(viewLifecycleOwner) {
            lifecycleScope.launch { binding.vpBooster.currentItem = it }
        }

        // Runs handleUnverifiedPurchase through the view model each time the views are built.
        boosterViewModel.launchCoroutine { handleUnverifiedPurchase(boosterViewModel) }

        if (activity != null) {
            InterstitialAdHelper.loadInPushAd(
                requireActivity(),
                binding.inPushAds,
                1,
                AdPlacement.inPush,
                "Adaptive_Booster"
            )
        }
    }

    /** The page is first shown (its view is made with the main screen's): no booster guide is owed. */
    override fun loadData() {
        lifecycleScope.launch {
            AppUtils.getEditor(MyApp.application).apply {
                putBoolean("hasShowBoosterGuide", true)
                commit()
            }
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentBoosterBinding = FragmentBoosterBinding.inflate(layoutInflater)

    fun selectTab(index: Int) {
        boosterViewModel.currentTab.value = index
    }

    @SuppressLint("DiscouragedPrivateApi")
    fun setIndicatorPadding(tabLayout: TabLayout, start: Int, top: Int, end: Int, bottom: Int) {
        // Reaches TabLayout's private tab strip by reflection; its padding shifts both the tabs
        // and the sliding indicator.
        val f = TabLayout::class.java.getDeclaredField("slidingTabIndicator")
        f.isAccessible = true
        val mTabStrip = f[tabLayout] as LinearLayout
        mTabStrip.setPadding(start, top, end, bottom)
    }

    override fun onDestroy() {
        // The ad view is released, paused and resumed in step with the fragment's destroy, pause
        // and resume.
        binding.inPushAds.releaseAd()
        super.onDestroy()
    }

    override fun onPause() {
        binding.inPushAds.pauseAd()

        pauseTime = System.currentTimeMillis()
        // Adds the visible span since onResume; both time stamps are then reset to 0.
        TikLikeAnalytics.pendingTimeMs += pauseTime - startTime
        pauseTime = 0
        startTime = 0
        super.onPause()
    }

    override fun onResume() {
        startTime = System.currentTimeMillis()
        super.onResume()


        // Refresh the logged-in user's data at most once every 10 seconds
        if (System.currentTimeMillis() - lastResumeTime > 10 * 1000) {
            // A missing user or an empty uniqueId skips the refresh.
            val id = AppSession.user?.uniqueId ?: ""
            if (id.isNotEmpty()) {
                boosterViewModel.findUser(id, true) {}
                boosterViewModel.userJob = boosterViewModel.findUserJob
            }

        }
        // Updated on every resume, so the 10 s gap counts from the last resume, not the last
        // refresh; resumes at 0 s, 8 s and 16 s refresh only on the first.
        lastResumeTime = System.currentTimeMillis()

        lifecycleScope.launch {
            // The flag is read off the main thread, and the tab change then runs back on the main
            // thread.
            val orderEnable = withContext(Dispatchers.IO) {
                AppUtils.getBoolean(MyApp.application, "SHOW_ORDERS_LAYER", false)
            }
            if (orderEnable) {
                addOrdersTab()
            }
        }

        binding.inPushAds.resumeAd()
    }

    private suspend fun addOrdersTab() {
        val lock = kotlinx.coroutines.sync.Mutex()
        lock.withLock {
            // Fewer than four tabs means the orders page is not there yet, so repeated resumes, or
            // a page already added in initViews, do not add it twice.
            if (binding.tabBooster.tabCount < 4) {
                fragments.add(BoosterOrderFragment())
                titles.add(getString(R.string.orders))
                mVpAdapter.fragments = fragments
                mVpAdapter.notifyDataSetChanged()

                // Tabs are rebuilt blank, one per page; adjustTabs then posts TabPaddingTask,
                // which writes the titles.
                binding.tabBooster.removeAllTabs()
                for (i in fragments.indices) {
                    binding.tabBooster.addTab(binding.tabBooster.newTab())
                }
                binding.vpBooster.offscreenPageLimit = fragments.size - 1
                adjustTabs()
            }
        }
    }

    fun adjustTabs() {
        // Runs from posted tasks, which may fire after the fragment is detached.
        if (!isAdded) {
            return
        }

        val fixedMode = BooleanRef()
        fixedMode.value = true

        val tabWidth = FloatHolder()

        val sw = AppUtils.screenWidth()

        // Only the four-tab case can overflow the screen, so only it measures the titles.
        if (binding.tabBooster.tabCount == 4) {
            for (title in titles) {
                tabWidth.value = max(tabWidth.value, textPaint.measureText(title))
            }
            // This holds when four tabs at the widest title's width plus tabPadding fit on screen.
            // With a 1080 px screen, 90 px of padding and a 200 px widest title, 1080 − 90 − 800 =
            // 190 ≥ 0, so each tab gets (1080 − 90) / 4, about 247 px.
            if (sw - tabPadding - tabWidth.value * titles.size >= 0) {
                fixedMode.value = true
                tabWidth.value = (sw - tabPadding) / titles.size * 1.0f
                setIndicatorPadding(binding.tabBooster, tabPadding, 0, 0, 0)
                binding.tabBooster.tabMode = TabLayout.MODE_FIXED
            } else {
                // When they do not fit, the tabs scroll at their own widths, with padding at both
                // ends of the strip.
                fixedMode.value = false
                setIndicatorPadding(binding.tabBooster, tabPadding, 0, tabPadding, 0)
                binding.tabBooster.tabMode = TabLayout.MODE_SCROLLABLE
            }
        } else {
            fixedMode.value = true
            // The tabs share the full width equally, for example 1080 / 3 = 360 px, and the
            // indicator padding is left unchanged.
            tabWidth.value = sw / titles.size * 1.0f
            binding.tabBooster.tabMode = TabLayout.MODE_FIXED
        }
        binding.tabBooster.invalidate()
        binding.tabBooster.post(TabPaddingTask(this, fixedMode, tabWidth))
    }

    companion object {
        const val DEFAULT_POSITION: Int = 0
    }
}

/** After the tabs are laid out: sizes them. */
class TabLayoutPostTask(private val fragment: BoosterFragment) : Runnable {
    override fun run() {
        fragment.adjustTabs()
    }
}

/** Gives each tab its title and, in fixed mode, the width worked out in adjustTabs. */
class TabPaddingTask(
    private val fragment: BoosterFragment,
    private val fixedMode: BooleanRef,
    private val tabWidth: FloatHolder
) : Runnable {
    override fun run() {
        // Uses the same detach guard as adjustTabs, since this also runs later from a post.
        if (!fragment.isAdded) return
        val tabs = fragment.binding.tabBooster
        for (i in 0 until tabs.tabCount) {
            val tab = tabs.getTabAt(i) ?: continue
            // getOrNull leaves a tab's text null when there are more tabs than titles.
            tab.text = fragment.titles.getOrNull(i)
            // In scrollable mode the tabs keep their own minimum width.
            if (fixedMode.value) tab.view.minimumWidth = tabWidth.value.toInt()
        }
    }
}
