/*
 * Runs the app's main screen: a tab pager whose pages depend on app-wide booster and trends flags,
 * a side drawer of links and settings, and observers that tie MainVM and the activity-scoped
 * BoosterVM to the toolbar and pager. setupViews runs in a fixed order: it opens either the how-to
 * screen or an entry interstitial, registers a network callback, wires drawer clicks, binds the
 * download service, builds the pager and its page listener, and subscribes to LiveData. Onboarding
 * guides are owed through guideDeferred and are shown only when the rate popup is dismissed while
 * the screen is in front. onResume refreshes coins and ads, and onPause and onDestroy pause or
 * release the exit dialog's ad, unbind the service and unregister the network callback.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.aty.main

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.net.toUri
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.adapter.VPCommonAdapter
import com.tiktok.video.downloader.no.watermark.tk.base.BaseActivity
import com.tiktok.video.downloader.no.watermark.tk.data.database.SaverDatabase
import com.tiktok.video.downloader.no.watermark.tk.databinding.ActivityMainBinding
import com.tiktok.video.downloader.no.watermark.tk.databinding.LayoutDrawerBinding
import com.tiktok.video.downloader.no.watermark.tk.databinding.LayoutMainBinding
import com.tiktok.video.downloader.no.watermark.tk.service.TikDownloadService
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.BoosterVM
import com.tiktok.video.downloader.no.watermark.tk.ui.view.isLoggedIn
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.how.HowActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.premium.PremiumActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.booster.BoosterFragment
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.download.DownloadFragment
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends.TrendsFragment
import com.tiktok.video.downloader.no.watermark.media.ui.view.AdCallbackAdapter
import com.tiktok.video.downloader.no.watermark.media.ui.view.AdLoader
import com.tiktok.video.downloader.no.watermark.media.ui.view.AdLoadingDialog
import com.tiktok.video.downloader.no.watermark.media.ui.view.AdPlacement
import com.tiktok.video.downloader.no.watermark.media.ui.view.AnalyticsLogger.AnalyticsEvent
import com.tiktok.video.downloader.no.watermark.media.ui.view.UpdateAppDialog
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppSession
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppUtils
import com.tiktok.video.downloader.no.watermark.media.ui.view.BoosterGuideLayoutListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.BoosterGuideListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.BoosterTrendPageListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.ClickHelper
import com.tiktok.video.downloader.no.watermark.media.ui.view.CommonUtils
import com.tiktok.video.downloader.no.watermark.media.ui.view.DialogButton
import com.tiktok.video.downloader.no.watermark.media.ui.view.DownloadFragmentBridge
import com.tiktok.video.downloader.no.watermark.media.ui.view.MediaFileHelper
import com.tiktok.video.downloader.no.watermark.media.ui.view.ErrorObserverAdapter
import com.tiktok.video.downloader.no.watermark.media.ui.view.EventReporter
import com.tiktok.video.downloader.no.watermark.media.ui.view.ExitAppDialog
import com.tiktok.video.downloader.no.watermark.media.ui.view.FunctionObserver3
import com.tiktok.video.downloader.no.watermark.media.ui.view.FunctionObserver4
import com.tiktok.video.downloader.no.watermark.media.ui.view.FunctionObserver5
import com.tiktok.video.downloader.no.watermark.media.ui.view.FunctionObserver9
import com.tiktok.video.downloader.no.watermark.media.ui.view.GlobalDataManager
import com.tiktok.video.downloader.no.watermark.media.ui.view.GuideBuilder
import com.tiktok.video.downloader.no.watermark.media.ui.view.GuidePage
import com.tiktok.video.downloader.no.watermark.media.ui.view.HowActivityResultCallback
import com.tiktok.video.downloader.no.watermark.media.ui.view.IgnoreProfileAction
import com.tiktok.video.downloader.no.watermark.media.ui.view.LikeCountObserver
import com.tiktok.video.downloader.no.watermark.media.ui.view.LiveDataObserverAdapter
import com.tiktok.video.downloader.no.watermark.media.ui.view.NavigateHandler
import com.tiktok.video.downloader.no.watermark.media.ui.view.PremiumResultCallback
import com.tiktok.video.downloader.no.watermark.media.ui.view.PrivacyDismissListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.PrivacyShowListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.PrivacyWebView
import com.tiktok.video.downloader.no.watermark.media.ui.view.SimpleDialog
import com.tiktok.video.downloader.no.watermark.media.ui.view.TabLayoutPostAction
import com.tiktok.video.downloader.no.watermark.media.ui.view.ToolbarClickListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.TrendGuideLayoutListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.TrendGuideListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.VipManager
import com.tiktok.video.downloader.no.watermark.media.ui.view.WifiSwitchListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.setGone
import com.tiktok.video.downloader.no.watermark.media.ui.view.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.tiktok.video.downloader.no.watermark.media.ui.view.MainTabsCoroutine
import com.tiktok.video.downloader.no.watermark.media.ui.view.cancelTask
import com.tiktok.video.downloader.no.watermark.media.ui.view.globalConfigCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

@SuppressLint("UseCompatLoadingForDrawables")
class MainActivity : BaseActivity<ViewBinding, MainVM>(), View.OnClickListener {

    /**
     * Kept in a field so unregisterNetStatus can remove the same object later. It stays null until
     * setupViews creates it, and after unregistering it is reused, not recreated.
     */
    private var netStatusWorkCallback: NetStatusWorkCallback? = null

    /**
     * Built once, on first access, from the flags at that moment. Index 0 is always the download
     * page. With trends enabled the list is [download, booster, trends], size 3. With only the
     * booster unlocked it is [download, booster], size 2. With neither it holds only the download
     * page. tabIcons and tabTitles follow the same branches, so their index i names the same page.
     */
    private val fragments by lazy {
        arrayListOf<Fragment>().apply {
            add(DownloadFragment())
            if (MyApp.trendEnabled) {
                add(BoosterFragment())
                add(TrendsFragment())
            } else if (MyApp.isBoosterUnlocked()) {
                add(BoosterFragment())
            }
        }
    }
    /**
     * Obtained from a provider scoped to this activity, so every caller of getCoinViewModel gets
     * the same instance while the activity lives.
     */
    private val boosterVM by lazy {
        ViewModelProvider(this)[BoosterVM::class.java]
    }
    fun getCoinViewModel(): BoosterVM = boosterVM

    // TikTok sign-in is not rebuilt here (README): with no web session, the sign-in stand-in signs in.
    fun requestLogin(callback: (Boolean) -> Unit) = callback(MyApp.getInstance().isLoggedIn() || stubs.signin.SignIn.signIn())

    /**
     * Assigned in inflateBinding. Reading either binding before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var layoutMainBinding: LayoutMainBinding
    lateinit var layoutDrawerBinding: LayoutDrawerBinding
    lateinit var vpAdapter: VPCommonAdapter

    /**
     * When true, onRatePopupDismissed returns at once, and both guide builders skip showing.
     */
    var guideBlocked = false
    // A guide that is owed but waits until the rate popup is gone.
    var guideDeferred = false
    /**
     * Another name for guideDeferred. showGuideAfterDownload clears it before choosing which guide
     * to show.
     */
    var guideRequested: Boolean
        get() = guideDeferred
        set(value) { guideDeferred = value }

    /** The pages of the tabs; pages are added when the booster or trends unlock. */
    val pages: ArrayList<Fragment> get() = fragments
    fun fragmentList(): ArrayList<Fragment> = fragments
    val mLayoutMainBinding: LayoutMainBinding get() = layoutMainBinding
    /**
     * Setting currentItem to a different index fires the pager's onPageSelected listener, which
     * restyles the toolbar and tabs.
     */
    fun selectTab(index: Int) { layoutMainBinding.vpMain.currentItem = index }
    fun updateTabs() = updateTabView(layoutMainBinding.vpMain.currentItem)
    suspend fun showGuide() = showGuideAfterDownload()

    /**
     * Both layout bindings are bound against the activity's root view, so their views are looked
     * up inside the included layouts. This must happen here because setupViews reads both
     * bindings.
     */
    override fun inflateBinding(): ViewBinding = ActivityMainBinding.inflate(layoutInflater).apply {
        layoutMainBinding = LayoutMainBinding.bind(root)
        layoutDrawerBinding = LayoutDrawerBinding.bind(root)
    }

    override fun getViewModelClass(): Class<MainVM> = MainVM::class.java

    /**
     * Called by the base activity. The first branch decides whether the user sees the how-to
     * screen or the entry interstitial. The storage permission request follows later, either from
     * that path or directly.
     */
    override fun setupViews() {
        // When skipHowGuide is false, showHowActivity picks the how-to screen or an interstitial
        // based on the launch count. When it is true, the permission request runs at once.
        if (!MyApp.skipHowGuide) {
            showHowActivity(false, false)
        } else {
            requestMainPermission()
        }
        // 分发当前网络状态
        unregisterNetStatus()
        if (netStatusWorkCallback == null) netStatusWorkCallback = NetStatusWorkCallback()
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkRequest = NetworkRequest.Builder().build()
        // registerNetworkCallback can throw, for example without the network-state permission. The
        // error is only printed, and the screen then runs without network updates.
        try {
            connectivityManager.registerNetworkCallback(networkRequest, netStatusWorkCallback!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Drawer views all share this activity as their click listener. onClick tells them apart
        // by comparing view identity.
        layoutMainBinding.toolBarView.listener = ToolbarClickListener(this)
        layoutDrawerBinding.ivPreBg.setOnClickListener(this)
        layoutDrawerBinding.tvWeb.setOnClickListener(this)
        layoutDrawerBinding.tvFeedback.setOnClickListener(this)
        layoutDrawerBinding.tvHow.setOnClickListener(this)
        layoutDrawerBinding.tvPrivacy.setOnClickListener(this)
        layoutDrawerBinding.llMore.setOnClickListener(this)
        layoutDrawerBinding.tvShare.setOnClickListener(this)
        layoutDrawerBinding.llWifi.setOnClickListener(this)

        (binding as ActivityMainBinding).drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            // The switch listener is detached on close. Setting isChecked on the next open then
            // does not fire WifiSwitchListener.
            override fun onDrawerClosed(drawerView: View) {
                layoutDrawerBinding.swWifi.setOnCheckedChangeListener(null)
            }

            // The stored value is restored before the listener is attached, so restoring it is not
            // taken as a user change. A missing key reads as true, meaning Wi-Fi-only is on by
            // default.
            override fun onDrawerOpened(drawerView: View) {
                MyApp.getAppScope().launch(block = AnalyticsEvent(null, "enter_sidebar", null))
                layoutDrawerBinding.swWifi.isChecked = AppUtils.getBoolean(MyApp.getContext(), "Download_Only_WIFI", true)
                layoutDrawerBinding.swWifi.setOnCheckedChangeListener(WifiSwitchListener(this@MainActivity))
            }
        })

        // service
        bindService(Intent(this, TikDownloadService::class.java), MediaFileHelper.serviceConnection, BIND_AUTO_CREATE)
        // booster
        if (!MyApp.isBoosterUnlocked()) MyApp.boosterEnabled = AppUtils.getBoolean(MyApp.getContext(), "SHOW_BOOSTER_FUNCTION", false)
        // Trend availability is only checked again while it is still off.
        if (!MyApp.trendEnabled) {
            MyApp.checkTrendFunction()
        }
        // The flag is set before launching. Another setupViews call, for example in a recreated
        // activity, then does not start the global config coroutine a second time while the flag
        // stays true.
        if (!MyApp.pendingInit) {
            MyApp.pendingInit = true
            MyApp.getAppScope().launch { globalConfigCoroutine() }
        }
        // TabView
        layoutMainBinding.tabView.setGone(fragments.size <= 1)
        layoutMainBinding.vpMain.let {
            it.isScrollable = false
            it.trigger = true
            layoutMainBinding.tabView.setupWithViewPager(it)
            vpAdapter = VPCommonAdapter(fragments, supportFragmentManager)
            // Keeps every page alive off screen, for example a limit of 2 for 3 pages. With a
            // single page the value is 0, which ViewPager raises to its minimum of 1.
            layoutMainBinding.vpMain.offscreenPageLimit = fragments.size - 1
            layoutMainBinding.vpMain.adapter = vpAdapter
            layoutMainBinding.vpMain.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                // Toolbar changes apply only when there is more than the home page. Position 1 is
                // the booster page: it shows settings and coins, hides the no-ad button and uses
                // the booster title. Position 2 gets coin background style 1, and the other pages
                // get style 2.
                override fun onPageSelected(position: Int) {
                    updateTabView(position)
                    if (MyApp.trendEnabled || MyApp.isBoosterUnlocked()) {
                        layoutMainBinding.toolBarView.binding.ivRefresh.setGone(position != 3)
                        layoutMainBinding.toolBarView.setSettingsVisibility(position == 1)
                        layoutMainBinding.toolBarView.binding.ivNoAd.setGone(position == 1)
                        layoutMainBinding.toolBarView.binding.llCoins.setGone(position != 1)
                        layoutMainBinding.toolBarView.setCoinBackground(
                            this@MainActivity,
                            if (position == 2) 1 else 2
                        )
                        layoutMainBinding.toolBarView.binding.tvTitle.text = if (position == 1) {
                            getString(R.string.tbooster)
                        } else {
                            getString(R.string.app_name)
                        }
                        layoutMainBinding.tabView.isSelected = position == 2
                        if (position == 0) MyApp.getAppScope().launch(block = AnalyticsEvent(null, "enter_home", null))
                        else if (position == 1) MyApp.getAppScope().launch(block = AnalyticsEvent(null, "click_tiklike", null))
                        else if (position == 2) MyApp.getAppScope().launch(block = AnalyticsEvent(null, "click_trends", null))
                        // Only switches to page 0 or 1 count; the trends page does not. The
                        // counter lives in preferences, so it carries across launches. For
                        // example, a stored value of 2 becomes 3, and 3 % 3 == 0 loads the ad.
                        // Values 4 and 5 do not, and 6 does. commit writes synchronously, so the
                        // value read back equals changeTabCount.
                        if (position == 0 || position == 1) {
                            // 每切换三次 Tab 展示一次插屏广告
                            val changeTabCount = AppUtils.getLong(this@MainActivity, "ChangeTabCount", 0L) + 1L
                            AppUtils.getEditor(this@MainActivity).apply {
                                putLong("ChangeTabCount", changeTabCount)
                                commit()
                            }
                            if (AppUtils.getLong(this@MainActivity, "ChangeTabCount", 0L) % 3 == 0L) {
                                // A loading dialog built from dialog_ad_loading is passed along
                                // for the ad load.
                                AdLoader.loadInterstitial(
                                    this@MainActivity,
                                    "Inter_ClickTab",
                                    AdLoadingDialog.create(this@MainActivity, R.layout.dialog_ad_loading),
                                    1000L,
                                    null
                                )
                            }
                        }
                    }
                }
            })
        }
        intent.getStringExtra("TO_MIME_TYPE")
        // Posting runs the action after tabView has gone through layout.
        layoutMainBinding.tabView.post(TabLayoutPostAction(this))
        MyApp.getAppScope().launch(block = AnalyticsEvent(null, "enter_home", null))
        (viewModel as MainVM).pageIndexLive.observe(this, FunctionObserver3 {
            layoutMainBinding.vpMain.currentItem = it as Int
        })
        // The exit dialog exists only when extra tabs are enabled. Without it, onBackPressed falls
        // back to the double-press exit.
        if (MyApp.isBoosterUnlocked() || MyApp.trendEnabled) initExitDialog()
        val mainVM = (viewModel as MainVM)
        // Handles a link carried by the launching intent. onNewIntent repeats this for intents
        // delivered later.
        mainVM.getShareLink(intent, this@MainActivity, DownloadFragmentBridge(this@MainActivity))
        boosterVM.coinsLiveData.observe(this, FunctionObserver4(NavigateHandler(this)))
        boosterVM.addedCoinsLiveData.observe(this, FunctionObserver5(LikeCountObserver(this)))
        mainVM.errorLive.observe(this, LiveDataObserverAdapter(ErrorObserverAdapter(this)))
        boosterVM.userProfileLiveData.observe(this, FunctionObserver9(IgnoreProfileAction))

        // Reports which extra tabs are shown in this session. The events are launched in the app
        // scope from inside the IO context.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                if (MyApp.isBoosterUnlocked()) {
                    MyApp.getAppScope().launch(block = AnalyticsEvent(null, "show_tiklike", null))
                }
                if (MyApp.trendEnabled) {
                    MyApp.getAppScope().launch(block = AnalyticsEvent(null, "show_trends", null))
                }
            }
        }
    }

    /**
     * The deferred guide is shown only if one was requested and guides are not blocked.
     */
    override fun onRatePopupDismissed() {
        lifecycleScope.launch(Dispatchers.Main) {
            if (guideBlocked) return@launch
            if (guideRequested) {
                showGuideAfterDownload()
            }
        }
    }

    /**
     * Returns before clearing the flag when the screen is not in front, so the guide stays owed
     * for the next dismissal. With trends enabled, the first call shows the booster guide, which
     * also adds the trend page and sets hasShowBoosterGuide. Later calls show only the trend
     * guide. With only the booster unlocked, the booster guide is chosen every time.
     */
    private suspend fun showGuideAfterDownload() {
        if (!isForeground) return
        guideRequested = false
        withContext(Dispatchers.Main) {
            Mutex().withLock {
                if (MyApp.trendEnabled) {
                    val hasShowBoosterGuide = AppUtils.getBoolean(MyApp.getContext(), "hasShowBoosterGuide", false)
                    if (hasShowBoosterGuide) showTrendGuide()
                    else showBoosterGuide()
                } else if (MyApp.isBoosterUnlocked()) {
                    showBoosterGuide()
                }
            }
        }
    }

    /**
     * The shown flag is committed before the guide appears. If the guide is interrupted,
     * showGuideAfterDownload still picks the trend guide next time.
     */
    private fun showBoosterGuide() {
        if (!guideBlocked) {
            AppUtils.getEditor(MyApp.getContext()).apply {
                putBoolean("hasShowBoosterGuide", true)
                commit()
            }
            val guideBuilder = GuideBuilder(this)
            guideBuilder.label = "Guide_booster"
            guideBuilder.alwaysShow = false
            guideBuilder.onGuideChangedListener = BoosterGuideListener(this)
            val boosterPage = GuidePage()
            boosterPage.backgroundColor = Color.parseColor("#4D000000")
            boosterPage.layoutResId = R.layout.guide_booster
            // An empty array means no view id is registered for click-to-dismiss.
            boosterPage.clickToDismissIds = IntArray(0)
            boosterPage.onLayoutInflatedListener = BoosterGuideLayoutListener(this)
            guideBuilder.guidePages.add(boosterPage)
            // When trends are enabled, the trend page is appended, so both pages appear in one
            // guide sequence.
            if (MyApp.trendEnabled) {
                val trendPage = GuidePage()
                trendPage.backgroundColor = Color.parseColor("#B3000000")
                trendPage.layoutResId = R.layout.guide_trend
                trendPage.clickToDismissIds = IntArray(0)
                trendPage.onLayoutInflatedListener = BoosterTrendPageListener(this)
                guideBuilder.guidePages.add(trendPage)
            }
            guideBuilder.show()
        }
    }

    /**
     * Used once the booster guide has been shown. It builds a single-page guide from guide_trend
     * and records hasShowTrendGuide first.
     */
    private fun showTrendGuide() {
        if (!guideBlocked) {
            AppUtils.getEditor(MyApp.getContext()).apply {
                putBoolean("hasShowTrendGuide", true)
                commit()
            }
            val guideBuilder = GuideBuilder(this)
            guideBuilder.label = "Guide_trend"
            guideBuilder.alwaysShow = false
            guideBuilder.onGuideChangedListener = TrendGuideListener(this)
            val trendPage = GuidePage()
            trendPage.backgroundColor = Color.parseColor("#B3000000")
            trendPage.layoutResId = R.layout.guide_trend
            trendPage.clickToDismissIds = IntArray(0)
            trendPage.onLayoutInflatedListener = TrendGuideLayoutListener(this)
            guideBuilder.guidePages.add(trendPage)
            guideBuilder.show()
        }
    }

    /**
     * Null until initExitDialog runs. onBackPressed shows it when present, and the lifecycle
     * methods pause, resume or release its ad.
     */
    private var exitAdDialog: ExitAppDialog? = null

    /**
     * The early return keeps a single dialog. Repeated calls do not replace it or its ad view.
     */
    private fun initExitDialog() {
        if (exitAdDialog != null) return
        val placement = AdPlacement.EXIT_DIALOG
        exitAdDialog = ExitAppDialog(this, R.layout.activity_exit, placement, object : ExitAppDialog.ExitDialogListener {
            override fun onConfirm() {
                finish()
            }

            // Options up to 4 select that pager index. Option 5 opens the site in a browser, with
            // any launch error only printed. Option 6 opens the store page of another app. Higher
            // options do nothing.
            override fun onOptionSelected(selectedOption: Int) {
                when {
                    selectedOption <= 4 -> {
                        layoutMainBinding.vpMain.currentItem = selectedOption
                    }
                    selectedOption == 5 -> {
                        try {
                            Intent(Intent.ACTION_VIEW, Uri.parse("https://www.videosaver.example/en/?utm_source=${MyApp.getContext().packageName}&utm_medium=exit_banner")).let {
                                startActivity(it)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    selectedOption == 6 -> {
                        AppUtils.openAppStore(this@MainActivity, "com.fast.like.followers.instagram.analysis", "03TIKD_ads")
                    }
                }
            }
        })
    }

    /**
     * Back handling in priority order: stop a running booster search, then close an open drawer,
     * then show the exit dialog if one exists. Only after that comes the double-press rule.
     * Example: a press at t=0 shows the toast, a press at t=2500 ms finishes, and a press at
     * t=4000 ms shows the toast again.
     */
    override fun onBackPressed() {
        // Clearing the flag and cancelling the task are launched as two separate coroutines on the
        // view model, and the press is consumed.
        if (boosterVM.findingLiveData.value == true) {
            boosterVM.launchCoroutine { boosterVM.findingLiveData.value = false }
            boosterVM.launchCoroutine { boosterVM.cancelTask() }
            return
        }
        if ((binding as ActivityMainBinding).drawerLayout.isDrawerOpen(GravityCompat.START)) {
            (binding as ActivityMainBinding).drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            exitAdDialog?.let { dialog ->
                dialog.show()
                return
            }
            val exit = getString(R.string.click_again_and_exit)
            if (System.currentTimeMillis() - ClickHelper.lastBackTime > 3000) {
                showToast(this, exit)
            } else {
                finish()
            }
            // Updated on every press that reaches this branch, so the 3000 ms window starts from
            // the latest press.
            ClickHelper.lastBackTime = System.currentTimeMillis()
        }
    }

    /**
     * Each drawer action except the Wi-Fi row closes the drawer after running.
     */
    override fun onClick(v: View?) {
        when (v) {
            layoutDrawerBinding.ivPreBg -> {
                startActivity2(PremiumActivity::class.java)
                (binding as ActivityMainBinding).drawerLayout.closeDrawer(GravityCompat.START)
            }
            layoutDrawerBinding.tvWeb -> {
                EventReporter.logEvent("app_to_website", "sidebar")
                try {
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://www.videosaver.example/en/?utm_source=${MyApp.getContext().packageName}&utm_medium=sidebar_explore")).let {
                        startActivity(it)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                (binding as ActivityMainBinding).drawerLayout.closeDrawer(GravityCompat.START)
            }
            layoutDrawerBinding.tvFeedback -> {
                // send mail
                getString(R.string.app_name)
                // The body starts with the device model and SDK level, for example "Pixel_33". If
                // no mail app can take ACTION_SENDTO, a toast is shown instead.
                val intent = Intent(Intent.ACTION_SENDTO).apply {
                    data = "mailto:".toUri()
                    putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@appmaker.example"))
                    putExtra(Intent.EXTRA_TEXT, "${Build.MODEL}_${Build.VERSION.SDK_INT}\r\nMy Feedback:")
                }
                try {
                    startActivity(intent)
                } catch (e: Exception) {
                    Toast.makeText(this, R.string.social_email_not_found, Toast.LENGTH_LONG).show()
                }
                (binding as ActivityMainBinding).drawerLayout.closeDrawer(GravityCompat.START)
            }
            layoutDrawerBinding.tvHow -> {
                MyApp.getAppScope().launch(block = AnalyticsEvent(null, "click_htu", null))
                showHowActivity(true, true)
                (binding as ActivityMainBinding).drawerLayout.closeDrawer(GravityCompat.START)
            }
            // The show and dismiss listeners each receive the web view, and the show listener also
            // gets the policy address. Because it is not cancelable, back presses and outside
            // touches do not close the dialog.
            layoutDrawerBinding.tvPrivacy -> {
                val privacyView = PrivacyWebView(this)
                val builder = SimpleDialog.Builder(this)
                builder.customView(privacyView, false)
                builder.positiveText(R.string.social_policy_close)
                builder.showListener = PrivacyShowListener(privacyView, "https://www.videosaver.example/PrivacyPolicy.html")
                builder.dismissListener = PrivacyDismissListener(privacyView)
                builder.cancelable = false
                builder.canceledOnTouchOutside = false
                builder.canceledOnTouchOutside = false
                val privacyDialog = SimpleDialog(builder)
                privacyDialog.getActionButton(DialogButton.POSITIVE).setTextColor(Color.BLACK)
                privacyDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.WHITE))
                privacyDialog.show()
                (binding as ActivityMainBinding).drawerLayout.closeDrawer(GravityCompat.START)
            }
            // ActivityNotFoundException means no app handles the store URI, and the user gets a
            // toast.
            layoutDrawerBinding.llMore -> {
                MyApp.getAppScope().launch(block = AnalyticsEvent(null, "click_more_apps", null))
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Demo Apps")))
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(this, R.string.social_google_play_not_found, Toast.LENGTH_LONG).show()
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                }
                (binding as ActivityMainBinding).drawerLayout.closeDrawer(GravityCompat.START)
            }
            // The shared text is the headline followed by this app's store address, built from
            // packageName. It is offered through a chooser.
            layoutDrawerBinding.tvShare -> {
                MyApp.getAppScope().launch(block = AnalyticsEvent(null, "click_share_app", null))
                val headLine = getString(R.string.you_can_save_video)
                try {
                    Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.app_name))
                        putExtra(Intent.EXTRA_TEXT, "$headLine\nhttps://play.google.com/store/apps/details?id=${packageName}")
                    }.let {
                        startActivity(Intent.createChooser(it, "Share to"))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                (binding as ActivityMainBinding).drawerLayout.closeDrawer(GravityCompat.START)
            }
            // The drawer is open when this row is clicked, so WifiSwitchListener is attached and
            // receives the toggle.
            layoutDrawerBinding.llWifi -> {
                layoutDrawerBinding.swWifi.toggle()
            }
        }
    }

    /**
     * unbindService throws IllegalArgumentException for a connection that is not bound, so it is
     * caught. The exit ad is released before super.onDestroy.
     */
    override fun onDestroy() {
        try {
            unbindService(MediaFileHelper.serviceConnection)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        unregisterNetStatus()
        if (null != exitAdDialog) {
            val adView = exitAdDialog!!.binding.adView
            adView.releaseAd()
        }
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        (viewModel as MainVM).getShareLink(intent, this@MainActivity, DownloadFragmentBridge(this@MainActivity))
    }

    /**
     * The exit dialog's ad is paused before the base class pauses.
     */
    override fun onPause() {
        if (null != exitAdDialog) {
            val adView = exitAdDialog!!.binding.adView
            adView.pauseAd()
        }
        super.onPause()
    }

    /**
     * Coins are refreshed on every resume. The listener passed to requestAd calls refreshExitAd
     * when its onConfirm fires.
     */
    override fun onResume() {
        super.onResume()
        boosterVM.updateCoins()
        requestAd(object : UpdateAppDialog.UpgradeListener {
            override fun onConfirm() {
                refreshExitAd()
            }
        })
    }

    /**
     * Runs MainTabsCoroutine in the view model's scope, refreshes the badge and coins, and resumes
     * the exit dialog's ad if it exists.
     */
    fun refreshExitAd() {
        viewModel.viewModelScope.launch { MainTabsCoroutine(this@MainActivity)() }
        updateNewCount()
        if (null != exitAdDialog) {
            val adView = exitAdDialog!!.binding.adView
            adView.resumeAd()
        }
    }

    /**
     * Does nothing before setupViews has created the callback. Unregistering a callback that is
     * not registered throws IllegalArgumentException, and that error is only printed.
     */
    private fun unregisterNetStatus() {
        netStatusWorkCallback?.run {
            val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            try {
                connectivityManager.unregisterNetworkCallback(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // 首次启动或手动打开时显示使用指引，否则先展示插屏广告
    private fun showHowActivity(delay: Boolean, show: Boolean) {
        // LauncherCount is read, never written, here. The how-to screen opens when it equals 1 or
        // when delay is true, and show sets its back button. Otherwise the entry interstitial
        // runs, and its onAdMuted continues the flow.
        val initial = AppUtils.getLong(this@MainActivity, "LauncherCount", 0L)
        if (initial == 1L || delay) {
            val intent = Intent(this@MainActivity, HowActivity::class.java)
                .putExtra("SHOW_BACK_BUTTON", show)
            launchIntent(intent, HowActivityResultCallback(this, show))
        } else {
            AdLoader.showEnterInterstitial(this@MainActivity, object : AdCallbackAdapter() {
                override fun onAdMuted(muted: Boolean) {
                    // Only on the third launch can the premium screen replace the permission
                    // request. This happens for a non-VIP user whose saved date is empty or at
                    // least 3 whole days old.
                    if (initial == 3L) {
                        var skipPremium = true
                        if (!VipManager.getInstance().isVip) {
                            val savedDate = CommonUtils.getPrefString("context", "_09_to_03_date", "")
                            val withinThreeDays = if (savedDate.isNotEmpty()) {
                                // The age uses integer division by the milliseconds in a day. For
                                // example, 2 days and 23 hours gives 2, which is under 3, so
                                // premium is skipped.
                                val date = CommonUtils.parseDate("yyyy-MM-dd", savedDate)
                                (CommonUtils.now() - date.time) / 86400000 < 3L
                            } else {
                                false
                            }
                            if (!withinThreeDays) skipPremium = false
                        }
                        if (!skipPremium) {
                            // Returning here means this path does not make the permission request.
                            launchActivity(PremiumActivity::class.java, PremiumResultCallback(this@MainActivity))
                            return
                        }
                    }
                    requestMainPermission()
                }
            })
        }
    }

    /**
     * An ad callback whose only action is to request the main permission.
     */
    class MutedCallback(private val activity: MainActivity) : AdCallbackAdapter() {
        override fun onAdMuted(muted: Boolean) {
            activity.requestMainPermission()
        }
    }

    /**
     * Asks at most once per install: the preference flag is committed before the request, so later
     * calls return at once. permissionRequestFinished is false while the request is pending. It
     * becomes true in the callback, which then refreshes the badge count.
     */
    fun requestMainPermission() {
        val permission = AppUtils.getBoolean(this, "_09_to_03_show_perm_main", false)
        if (!permission) {
            AppUtils.getEditor(this@MainActivity).apply {
                putBoolean("_09_to_03_show_perm_main", true)
                commit()
            }
            MyApp.permissionRequestFinished = false
            ensureStoragePermission({
                MyApp.permissionRequestFinished = true
                updateNewCount()
            }, true)
        }
    }

    /**
     * The divider is dimmed on position 2. Tabs are rebuilt only when their count differs from the
     * page count. Then each tab gets the shared custom view, an icon, and a title that shows only
     * on the selected tab. On position 2, isActivated is false for every tab.
     */
    fun updateTabView(position: Int) {
        if (position == 2) layoutMainBinding.vLine.alpha = 0.2f else layoutMainBinding.vLine.alpha = 1f
        lifecycleScope.launch {
            Mutex().withLock {
                if (layoutMainBinding.tabView.tabCount != fragments.size) {
                    vpAdapter.fragments = fragments
                    vpAdapter.notifyDataSetChanged()
                    layoutMainBinding.tabView.removeAllTabs()
                    for (fragment in fragments) {
                        layoutMainBinding.tabView.addTab(layoutMainBinding.tabView.newTab())
                    }
                    // Kept equal to the page count minus one, as in setupViews, so rebuilt pages
                    // are not destroyed off screen.
                    layoutMainBinding.vpMain.offscreenPageLimit = fragments.size - 1
                }
                val tabCount = layoutMainBinding.tabView.tabCount
                for (i in 0 until tabCount) {
                    val tab = layoutMainBinding.tabView.getTabAt(i)
                    tab?.run {
                        if (customView == null) {
                            setCustomView(R.layout.item_tab_main)
                        }
                        customView?.findViewById<ImageView>(R.id.tab_icon)?.apply {
                            setImageDrawable(tabIcons(this@MainActivity)[i])
                            isSelected = position == i
                            isActivated = position != 2
                        }
                        customView?.findViewById<TextView>(R.id.tab_title)?.apply {
                            text = tabTitles(this@MainActivity)[i]
                            isActivated = position != 2
                            setGone(position != i)
                        }
                    }
                }
            }
        }
    }

    /**
     * Available, lost and unavailable events all send the same refresh to MainVM. Losing events
     * are ignored. The system delivers these callbacks on its own thread, not the main thread.
     */
    private inner class NetStatusWorkCallback : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            (viewModel as MainVM).onNetworkChanged(this@MainActivity)
        }

        override fun onLosing(network: Network, maxMsToLive: Int) { }

        override fun onLost(network: Network) {
            (viewModel as MainVM).onNetworkChanged(this@MainActivity)
        }

        override fun onUnavailable() {
            (viewModel as MainVM).onNetworkChanged(this@MainActivity)
        }

        /**
         * The first matching transport wins, so Wi-Fi is checked before cellular and VPN. For
         * example, capabilities that report both Wi-Fi and VPN set the retry count to 2.
         */
        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            viewModel.viewModelScope.launch {
                GlobalDataManager.retryCount = when {
                    networkCapabilities.run { hasTransport(NetworkCapabilities.TRANSPORT_WIFI) } -> {
                        2
                    }
                    networkCapabilities.run { hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) } -> {
                        1
                    }
                    networkCapabilities.run { hasTransport(NetworkCapabilities.TRANSPORT_VPN) } -> {
                        3
                    }
                    else -> {
                        0
                    }
                }
            }
        }
    }

    /**
     * Waits 500 ms on IO, then counts stored media rows. A failed query yields null, and the badge
     * shows 0. The badge call also passes whether page 1 is current. A cached coin value of 0
     * counts as not loaded, so preferences are read again.
     */
    fun updateNewCount() {
        MyApp.getAppScope().launch {
            val list = withContext(Dispatchers.IO) {
                delay(500)
                return@withContext try {
                    val saverDatabase = SaverDatabase.getInstance(MyApp.getContext())
                    saverDatabase.ttMediaDao().queryMedia()
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            layoutMainBinding.toolBarView.updateBadgeDisplay(list?.size ?: 0, layoutMainBinding.vpMain.currentItem == 1)
            if (AppSession.deviceCoins == 0L) {
                AppSession.deviceCoins = AppUtils.getLong(AppSession.mContext, "DEVICE_COINS", 0L)
            }
            layoutMainBinding.toolBarView.setCoins(AppSession.deviceCoins)
        }
    }

    companion object {
        val FIRST_INDEX = 0

        /**
         * Follows the same flag branches as the page list, so entry i is the icon for page i.
         * getDrawable may return null, so entries are nullable.
         */
        fun tabIcons(activity: MainActivity): ArrayList<Drawable?> {
            return if (MyApp.trendEnabled || MyApp.isBoosterUnlocked()) {
                arrayListOf<Drawable?>().apply {
                    add(MyApp.getContext().getDrawable(R.drawable.selector_tab_home))
                    if (MyApp.trendEnabled) {
                        add(MyApp.getContext().getDrawable(R.drawable.selector_tab_booster))
                        add(MyApp.getContext().getDrawable(R.drawable.selector_tab_trends))
                    } else if (MyApp.isBoosterUnlocked()) {
                        add(MyApp.getContext().getDrawable(R.drawable.selector_tab_booster))
                    }
                }
            } else {
                arrayListOf(
                    MyApp.getContext().getDrawable(R.drawable.selector_tab_home)
                )
            }
        }

        /**
         * Parallel to tabIcons, with entry i giving the title for page i.
         */
        fun tabTitles(activity: MainActivity): ArrayList<String> {
            return if (MyApp.trendEnabled || MyApp.isBoosterUnlocked()) {
                arrayListOf<String>().apply {
                    add(MyApp.getContext().getString(R.string.home))
                    if (MyApp.trendEnabled) {
                        add(MyApp.getContext().getString(R.string.booster))
                        add(MyApp.getContext().getString(R.string.trends))
                    } else if (MyApp.isBoosterUnlocked()) {
                        add(MyApp.getContext().getString(R.string.booster))
                    }
                }
            } else {
                arrayListOf(
                    MyApp.getContext().getString(R.string.home)
                )
            }
        }
    }
}
