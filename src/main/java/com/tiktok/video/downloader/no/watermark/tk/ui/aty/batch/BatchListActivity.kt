/*
 * Shows one account's posts as a list and starts single or batch downloads of them. The account
 * name comes from the launching intent. A web view loads that account's page while BatchVM
 * publishes parsed items, loading states and error codes, which this activity observes. Each
 * parsed batch goes through updateUserPosts, where a mutex keeps merges into the adapter from
 * interleaving. A main-thread Handler ends each loading round after a timeout and picks a state
 * view, and a network callback asks the view model to reload on connectivity changes and records
 * the transport type.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.aty.batch

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.tiktok.video.downloader.no.watermark.tk.ui.dialog.VerifyDialog
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.adapter.RVBatchListAdapter
import com.tiktok.video.downloader.no.watermark.tk.base.BaseActivity
import com.tiktok.video.downloader.no.watermark.tk.bean.booster.common.Item
import com.tiktok.video.downloader.no.watermark.tk.databinding.ActivityBatchListBinding
import com.tiktok.video.downloader.no.watermark.tk.ui.dialog.BatchPremiumDialog
import com.tiktok.video.downloader.no.watermark.tk.ui.dialog.MultiLinksDownloadDialog
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.batch.BatchVM
import com.tiktok.video.downloader.no.watermark.media.ui.view.AdLoader
import com.tiktok.video.downloader.no.watermark.media.ui.view.AdPosition
import com.tiktok.video.downloader.no.watermark.tk.ui.view.Analytics
import com.tiktok.video.downloader.no.watermark.tk.ui.view.AppConfig
import com.tiktok.video.downloader.no.watermark.tk.ui.view.CommonUtils
import com.tiktok.video.downloader.no.watermark.tk.ui.view.FooterItem
import com.tiktok.video.downloader.no.watermark.tk.ui.view.ImageItem
import com.tiktok.video.downloader.no.watermark.tk.ui.view.LinkParser
import com.tiktok.video.downloader.no.watermark.tk.ui.view.MultiItem
import com.tiktok.video.downloader.no.watermark.tk.ui.view.MultiLinksChoiceListener
import com.tiktok.video.downloader.no.watermark.tk.ui.view.PageCallback
import com.tiktok.video.downloader.no.watermark.tk.ui.view.PageClient
import com.tiktok.video.downloader.no.watermark.tk.ui.view.ResourceClient
import com.tiktok.video.downloader.no.watermark.tk.ui.view.UserManager
import com.tiktok.video.downloader.no.watermark.tk.ui.view.UserPosts
import com.tiktok.video.downloader.no.watermark.tk.ui.view.ViewUtils
import com.tiktok.video.downloader.no.watermark.tk.ui.view.checkLogin
import com.tiktok.video.downloader.no.watermark.tk.ui.view.isNetworkConnected
import com.tiktok.video.downloader.no.watermark.tk.ui.view.isWifiConnected
import com.tiktok.video.downloader.no.watermark.tk.ui.view.setEnabledState
import com.tiktok.video.downloader.no.watermark.tk.ui.view.setVisible
import com.tiktok.video.downloader.no.watermark.tk.ui.view.showNetworkDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

class BatchListActivity : BaseActivity<ActivityBatchListBinding, BatchVM>(), View.OnClickListener {

    /**
     * Assigned in setupViews before any observer, startLoading or updateUserPosts reads its data,
     * so those calls must stay after the RecyclerView setup block.
     */
    private lateinit var mAdapter: RVBatchListAdapter

    /**
     * Trimmed, lower-cased account name taken from the intent; it is used as the title and to
     * build the page URL for the web view.
     */
    private lateinit var mUniqueId: String
    private var isLoading = false
    private var isPremium = false
    /**
     * Set when the web view reports a verification check and cleared when it reports the end, so
     * the prompt opens once per check and success is logged only after a prompt was shown.
     */
    private var needVerify = false
    private var isLoadMore = false
    /**
     * Chooses the timeout length in startLoading (30 s when true, 15 s otherwise) and is cleared
     * once a non-empty batch is shown.
     */
    private var isFirstPage = false
    private var isFirstLoad = true

    /**
     * Holds the pending loading timeout; startLoading replaces it and hideLoading clears it, so at
     * most one timeout is queued at a time.
     */
    private var loadingTimeoutHandler: Handler? = null

    val viewBinding: ActivityBatchListBinding
        get() = binding

    override fun inflateBinding(): ActivityBatchListBinding =
        ActivityBatchListBinding.inflate(layoutInflater)

    override fun setupViews() {
        // 初始化数据
        mUniqueId = intent.getStringExtra("FROM_USER_TO_LIST")?.trim()?.lowercase() ?: ""
        // Returning here, before the callback is registered, leaves nothing for onDestroy to
        // unregister.
        if (mUniqueId.isEmpty()) {
            finish()
            return
        }

        viewBinding.tvTitle.text = mUniqueId

        // Removes any earlier registration first, because ConnectivityManager rejects registering
        // the same callback object twice.
        unregisterNetworkCallback()

        if (!::mNetStatusWorkCallback.isInitialized) {
            mNetStatusWorkCallback = NetStatusWorkCallback()
        }
        val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val req = NetworkRequest.Builder().build()
        // A failed registration is only printed; the screen still works but no longer reloads on
        // network changes.
        try {
            cm.registerNetworkCallback(req, mNetStatusWorkCallback)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        viewBinding.run {
            ivBack.setOnClickListener(this@BatchListActivity)
            tvDownload.setOnClickListener(this@BatchListActivity)
            layoutEmpty.refreshText.setOnClickListener(this@BatchListActivity)
            layoutNetFail.refreshText.setOnClickListener(this@BatchListActivity)
            layoutNoUser.refreshText.setOnClickListener(this@BatchListActivity)
        }
        // Pull-to-refresh reloads through the view model and restarts the timeout; in this class
        // finishRefresh is called only when that timeout fires.
        viewBinding.refreshLayout.setOnRefreshListener { refreshLayout ->
            viewModel.reloadPosts(this@BatchListActivity)
            startLoading()
        }

        with(viewBinding.rvPosts) {
            val adapter = RVBatchListAdapter()
            this@BatchListActivity.mAdapter = adapter
            // Only real post rows start a download; clicks on skeleton and footer rows are
            // ignored.
            adapter.setOnItemClickListener { _, _, position ->
                val item = adapter.data[position]
                if (item is Item) {
                    viewModel.downloadSingleItem(item, this@BatchListActivity)
                }
            }
            setAdapter(adapter)
        }

        viewModel.parsedItems.observe(this) { items ->
            updateUserPosts(UserPosts(items))
        }

        // Both loading states show the download group and restart the timeout; SUCCESS cancels the
        // pending timeout.
        viewModel.loadingState.observe(this) { state ->
            when (state) {
                BatchVM.LoadingState.IDLE -> {
                    ViewUtils.setVisible(viewBinding.gDownload, false)
                }

                BatchVM.LoadingState.LOADING_PARSE -> {
                    ViewUtils.setVisible(viewBinding.gDownload, true)
                    startLoading()
                }

                BatchVM.LoadingState.LOADING_LOAD -> {
                    ViewUtils.setVisible(viewBinding.gDownload, true)
                    startLoading()
                }

                BatchVM.LoadingState.SUCCESS -> {
                    hideLoading()
                }
            }
        }

        // Only codes 1 and 2 change the screen; 0 is ignored.
        viewModel.errorState.observe(this) { state ->
            when {
                state == 0 -> {
                    // 初始化
                }

                state == 1 -> {
                    showStateView(1)
                }

                state == 2 -> {
                    showStateView(2)
                }
            }
        }

        Analytics.logEvent("user_post_loading")
        // With the adapter still empty, updateUserPosts(null) falls through to the skeleton
        // branch, so placeholder rows appear while the first timeout runs.
        showStateView(0)
        updateUserPosts(null)
        startLoading()

        // web 初始化
        viewBinding.run {
            // hasInitWeb keeps a repeated setupViews from configuring and loading the web view a
            // second time.
            if (!tikWeb.hasInitWeb) {
                val pageClient = PageClient(this@BatchListActivity)
                tikWeb.run {
                    isWP = false
                    isPL = false
                    isAP = false
                    isAV = true
                    isAC = false
                    isAutoLoad = true
                    setPageClient(pageClient)
                    setResClient(ResourceClient(this@BatchListActivity))
                    initWeb(PageCallback(this@BatchListActivity), LinkParser.buildUrl(mUniqueId))
                }
            }
        }

        AdLoader.loadInPushAd(
            this,
            viewBinding.ipadBanner,
            1,
            AdPosition.POST_DETAIL_BANNER,
            "post_detail_banner",
            null
        )
    }

    override fun onClick(view: View) {
        when (view) {
            viewBinding.ivBack -> onBackPressed()

            viewBinding.tvDownload -> {
                Analytics.logEvent("user_post_click_batch")

                // VIP 或在记录日期三天内可直接批量下载
                val allow = UserManager.instance().isVip ||
                    run {
                        val firstDate = CommonUtils.getString("context", "_09_to_03_date", "")
                        if (firstDate.isNotEmpty()) {
                            val date = CommonUtils.parseDate("yyyy-MM-dd", firstDate)
                            (CommonUtils.currentTimeMillis() - date.time) / 86400000 < 3L
                        } else {
                            false
                        }
                    }

                if (!allow) {
                    // Users who are not allowed get the premium dialog first, and its callback
                    // continues into the same network check.
                    BatchPremiumDialog.show(this) {
                        checkNetworkAndLoad()
                    }
                } else {
                    checkNetworkAndLoad()
                }
            }

            // Retry rebuilds the placeholder state and reloads the page. updateUserPosts(null)
            // only shows skeleton rows when no post rows exist yet; otherwise it leaves the list
            // as is.
            viewBinding.layoutEmpty.refreshText,
            viewBinding.layoutNetFail.refreshText,
            viewBinding.layoutNoUser.refreshText -> {
                updateUserPosts(null)
                showStateView(0)
                viewBinding.tikWeb.clearPage()
                viewBinding.tikWeb.loadUrl(LinkParser.buildUrl(mUniqueId))
                startLoading()
            }
        }
    }

    /**
     * The network callback is removed and the banner and web view are released before
     * super.onDestroy, while the binding is still usable.
     */
    override fun onDestroy() {
        unregisterNetworkCallback()
        viewBinding.ipadBanner.releaseAd()
        viewBinding.tikWeb.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        viewBinding.ipadBanner.pauseAd()
        super.onPause()
    }

    override fun onResume() {
        viewBinding.ipadBanner.resumeAd()
        super.onResume()
    }

    override fun getViewModelClass() = BatchVM::class.java

    /**
     * When offline, the network dialog's callback calls loadIfConnected directly, and that method
     * does not check connectivity again.
     */
    private fun checkNetworkAndLoad() {
        if (!ViewUtils.isNetworkConnected(MyApp.getAppContext())) {
            showNetworkDialog {
                loadIfConnected()
            }
            return
        }
        loadIfConnected()
    }

    /**
     * On Wi-Fi the dialog opens at once; otherwise it opens only if the login callback reports
     * true.
     */
    private fun loadIfConnected() {
        if (ViewUtils.isWifiConnected(MyApp.getAppContext())) {
            showMultiLinksDialog()
        } else {
            checkLogin { login ->
                if (login) showMultiLinksDialog()
            }
        }
    }

    private fun showMultiLinksDialog() {
        // Copies the current parsed items; a null LiveData value yields an empty list, so the
        // dialog is then opened with a count of 0.
        val arrayList = ArrayList<MultiItem>().apply {
            addAll(viewModel.parsedItems.value ?: ArrayList())
        }
        Analytics.logEventWithParam("user_post_choose", "show")
        MultiLinksDownloadDialog.show(
            this,
            arrayList.size,
            MultiLinksChoiceListener(arrayList, this)
        )
    }

    // 当前 web 是否使用桌面版 UA
    private fun isDesktopUserAgent(): Boolean {
        val userAgent = viewBinding.tikWeb.web?.settings?.userAgentString
        return userAgent == "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36"
    }

    /**
     * 超时后结束加载，若仍无数据则显示网络错误
     */
    private fun startLoading() {
        val data = mAdapter.data.filterIsInstance<Item>()
        if (data.isEmpty()) {
            ViewUtils.setVisible(viewBinding.llLoading, false)
        }

        // Cancels the previous round's timeout before posting a new one, so only the latest
        // deadline fires.
        loadingTimeoutHandler?.removeCallbacksAndMessages(null)
        loadingTimeoutHandler =
            Handler(Looper.getMainLooper()).apply {
                postDelayed({
                    // Runs in lifecycleScope so the UI work is dropped once the activity is
                    // destroyed. It ends the refresh, then shows view 3 if no post rows arrived
                    // and view 0 otherwise.
                    lifecycleScope.launch {
                        ViewUtils.setVisible(viewBinding.llLoading, true)
                        viewBinding.refreshLayout.finishRefresh()
                        val items = mAdapter.data.filterIsInstance<Item>()
                        if (items.isEmpty()) {
                            showStateView(3)
                        } else {
                            showStateView(0)
                        }
                    }
                }, if (isFirstPage) 30000L else 15000L)
            }
    }

    private fun showStateView(state: Int) {
        // Code 0 and any unknown value only show flEmpty. Codes 1, 2 and 3 hide flEmpty, log a
        // reason to analytics and show two of the three sub-layouts, keeping one hidden.
        when (state) {
            0 -> {
                ViewUtils.setVisible(viewBinding.flEmpty, true)
            }

            2 -> {
                Analytics.logEventWithParam("user_post_error", "username_not_found")
                viewBinding.run {
                    ViewUtils.setVisible(flEmpty, false)
                    ViewUtils.setVisible(layoutEmpty.root, true)
                    ViewUtils.setVisible(layoutNetFail.root, true)
                    ViewUtils.setVisible(layoutNoUser.root, false)
                }
            }

            3 -> {
                Analytics.logEventWithParam("user_post_error", "network")
                viewBinding.run {
                    ViewUtils.setVisible(flEmpty, false)
                    ViewUtils.setVisible(layoutEmpty.root, true)
                    ViewUtils.setVisible(layoutNetFail.root, false)
                    ViewUtils.setVisible(layoutNoUser.root, true)
                }
            }

            1 -> {
                Analytics.logEventWithParam("user_post_error", "no_posts")
                viewBinding.run {
                    ViewUtils.setVisible(flEmpty, false)
                    ViewUtils.setVisible(layoutEmpty.root, false)
                    ViewUtils.setVisible(layoutNetFail.root, true)
                    ViewUtils.setVisible(layoutNoUser.root, true)
                }
            }

            else -> {
                ViewUtils.setVisible(viewBinding.flEmpty, true)
            }
        }
    }

    private lateinit var mNetStatusWorkCallback: NetStatusWorkCallback

    /**
     * Can be called repeatedly; once the handler is null the removal is skipped.
     */
    private fun hideLoading() {
        ViewUtils.setVisible(viewBinding.llLoading, true)
        loadingTimeoutHandler?.removeCallbacksAndMessages(null)
        loadingTimeoutHandler = null
    }

    private fun setWebEnabled(enabled : Boolean) {
        viewBinding.flWeb.isClickable = !enabled
        ViewUtils.setEnabledState(viewBinding.flWeb,!enabled)
    }

    private fun unregisterNetworkCallback() {
        // Skips the call if the callback was never created, and prints rather than throws when the
        // system rejects the unregister.
        if (::mNetStatusWorkCallback.isInitialized) {
            val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            try {
                cm.unregisterNetworkCallback(mNetStatusWorkCallback)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Each call launches its own coroutine; the lock makes one batch finish reading and changing
     * the adapter before the next starts.
     */
    private val postsMutex = Mutex()
    fun updateUserPosts(userPosts: UserPosts?) {
        lifecycleScope.launch {
            postsMutex.lock()
            coroutineScope {

                // Snapshot of the real post rows only, leaving out skeleton ImageItem and
                // FooterItem rows.
                val lastPosts = withContext(Dispatchers.IO) { mAdapter.data.filterIsInstance<Item>() }
                val new = userPosts?.posts

                when {
                    !new.isNullOrEmpty() -> {
                        hideLoading()

                        if (lastPosts.isNotEmpty()) {
                            // Before a later page is appended, the first row with itemType 2 is
                            // removed.
                            val removePos = mAdapter.data.indexOfFirst { it.itemType == 2 }
                            if (removePos >= 0) mAdapter.removeAt(removePos)
                        }

                        if (lastPosts.isNotEmpty()) {
                            // Drops posts whose id is already in the list. Example: rows a and b
                            // are shown and a batch of a, b, c arrives, so only c is appended.
                            val distinctData = ArrayList<Item>()
                            new.forEach { post ->
                                if (mAdapter.data.none { it is Item && it.id == post.id }) {
                                    distinctData.add(post)
                                }
                            }
                            // The batch is known to be non-empty here, so this appends only when
                            // at least one new id was found.
                            if (userPosts?.posts.isNullOrEmpty() || distinctData.isNotEmpty()) {
                                mAdapter.addData(distinctData)
                            }
                        } else {
                            Analytics.logEvent("user_post_show_content")
                            // The first non-empty batch replaces the whole list, which also clears
                            // the skeleton rows.
                            mAdapter.setList(new)
                        }

                        viewBinding.tikWeb.run {
                            // The web view's verify callback is set again on every non-empty
                            // batch; the needVerify flag keeps repeated reports from reopening the
                            // dialog.
                            setVerifyCallback {
                                // TikTok asks for a web check: the prompt lets the user take it on
                                // the page; its end (false) is reported below.
                                if (it && !needVerify) {
                                    needVerify = true
                                    VerifyDialog.show(this@BatchListActivity) { setWebEnabled(true) }
                                }
                                if (!it && needVerify) {
                                    needVerify = false
                                    Analytics.logEventWithParam("user_post_verify", "success")
                                }
                            }
                        }

                        viewBinding.refreshLayout.run {
                            setEnableRefresh(true)
                            // Load-more stays enabled only while the batch says more pages exist.
                            setEnableLoadMore(userPosts?.hasMore == true)
                        }

                        // With no further pages the web view is hidden and destroyed; otherwise a
                        // footer row is appended after the posts.
                        if (userPosts?.hasMore != true) {
                            viewBinding.tikWeb.hideWebView()
                            viewBinding.tikWeb.destroy()
                        } else {
                            mAdapter.addData(FooterItem())
                        }

                        if (isFirstPage) isFirstPage = false

                        hideLoading()

                        // A small delayed scroll runs 200 ms after the list changes.
                        viewBinding.rvPosts.postDelayed({
                            viewBinding.rvPosts.smoothScrollBy(0, 50)
                        }, 200)
                    }

                    // An empty or null batch never clears posts that are already shown.
                    lastPosts.isNotEmpty() -> {
                        // do nothing
                    }

                    else -> {
                        // 显示骨架占位
                        val imgs = ArrayList<MultiItem>()
                        withContext(Dispatchers.IO) {
                            // Fills the list with 15 placeholder rows while the first page loads.
                            repeat(15) { imgs.add(ImageItem()) }
                        }
                        mAdapter.setList(imgs)
                        ViewUtils.setVisible(viewBinding.gDownload, true)
                        setWebEnabled(true)
                    }
                }
            }
            // Releases the lock so the next queued batch can run.
            postsMutex.unlock()
        }
    }

    // ---------------- 网络监听 ----------------

    private inner class NetStatusWorkCallback : ConnectivityManager.NetworkCallback() {
        /**
         * Availability, loss and unavailability of a network all trigger the same reload through
         * the view model.
         */
        override fun onAvailable(network: Network) {
            Log.e(tag, "onAvailable: network = $network")
            viewModel.reloadPosts(this@BatchListActivity)
        }

        override fun onLost(network: Network) {
            Log.e(tag, "onLost: network = $network")
            viewModel.reloadPosts(this@BatchListActivity)
        }

        override fun onUnavailable() {
            Log.e(tag, "onUnavailable")
            viewModel.reloadPosts(this@BatchListActivity)
        }

        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            Log.e(tag, "onCapabilitiesChanged: networkCapabilities = $networkCapabilities")
            viewModel.viewModelScope.launch {
                // Checks transports in this order: Wi-Fi gives 2, cellular 1, VPN 3 and anything
                // else 0. A VPN carried over Wi-Fi therefore records 2, because Wi-Fi is tested
                // first.
                AppConfig.networkType = when {
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                        Log.e(tag, "onCapabilitiesChanged: Wifi")
                        2
                    }
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                        Log.e(tag, "onCapabilitiesChanged: Cellular")
                        1
                    }
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> {
                        Log.e(tag, "onCapabilitiesChanged: VPN")
                        3
                    }
                    else -> {
                        Log.e(tag, "onCapabilitiesChanged: Other")
                        0
                    }
                }
            }
        }

        override fun onLosing(network: Network, maxMsToLive: Int) {}
    }
}
