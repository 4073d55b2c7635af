/*
 * Hosts an AgentWeb-managed WebView inside a FrameLayout, configures it, and relays page events
 * and JavaScript bridge calls to host callbacks. An init call (initWithFragment, initWithActivity
 * or a wrapper such as load, setup or initWeb) runs setupAgentWeb, which installs the web and
 * chrome clients, applies settings, registers this object as the "TikParse" JavaScript interface
 * and then loads the start URL. After onPageStarted sets pageReady, injectScripts loads the
 * WebConstants scripts again on each resource load, progress change and page finish. Page scripts
 * answer through the @JavascriptInterface methods, which hop onto a shared MainScope to notify
 * listener, pageClient, verifyCallback or videoEventCallback. Option fields such as enableJs,
 * enableCache, enableZoom and hasUserAgent are read only inside setupAgentWeb, so they must be set
 * before an init call.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.just.agentweb.AgentWeb
import com.just.agentweb.NestedScrollAgentWebView
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.R
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.util.Objects
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

@Keep
class TikWeb(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    /**
     * Created on first use; MainScope dispatches to the main thread, so bridge methods, which
     * WebView calls on a background thread, reach the listeners on the UI thread.
     */
    private val mainScope = lazy { MainScope() }
    private val mutex = Mutex()
    /**
     * Stays null until setupAgentWeb finishes its builder chain, so before that getWeb returns
     * null and every getWeb()?. call here does nothing.
     */
    private var agentWeb: AgentWeb? = null

    /**
     * Main receiver of page and bridge events; each init call replaces it.
     */
    var listener: WebListener? = null
    /**
     * Only onVideoEvent notifies this receiver.
     */
    var videoEventCallback: VideoEventListener? = null

    /**
     * When true, injectScripts also loads QR_VISIBLE_SCRIPT on every pass.
     */
    private var qrCodeVisible: Boolean = false
    /**
     * Only consulted when hasUserAgent is true: true picks buildUserAgent, false the fixed desktop
     * string.
     */
    private var customUserAgentEnabled: Boolean = false
    /**
     * Set by initWeb before setup so the user agent string is overridden instead of kept.
     */
    private var hasUserAgent: Boolean = false
    private var blockNetworkImage: Boolean = false
    /**
     * Gates injectScripts; it is false until the first onPageStarted, so early calls (including
     * the one in setupAgentWeb) inject nothing, and nothing here sets it back to false.
     */
    private var pageReady: Boolean = false
    private var displayZoomControls: Boolean = false

    /**
     * Set at the very start of setupAgentWeb, so it is already true while the web view is being
     * built.
     */
    var hasInitWeb = false
        internal set

    /**
     * False while no web view exists yet.
     */
    fun canGoBack(): Boolean {
        return getWeb()?.canGoBack() == true
    }

    /**
     * AgentWeb.with(fragment) needs the host activity, so a detached fragment makes requireNonNull
     * throw a NullPointerException with this message.
     */
    fun initWithFragment(fragment: Fragment, listener: WebListener?, url: String): TikWeb {
        this.listener = listener
        val activity = fragment.activity
        Objects.requireNonNull(activity, "activity can not be null .")
        val builder = AgentWeb.with(fragment)
        setupAgentWeb(builder, url)
        return this
    }

    fun initWithActivity(
        activity: FragmentActivity, listener: WebListener?, url: String
    ): TikWeb {
        this.listener = listener
        val builder = AgentWeb.with(activity)
        setupAgentWeb(builder, url)
        return this
    }

    /**
     * The order of steps matters: settings are applied only after createAgentWeb().ready() has set
     * agentWeb, because getWeb reads through it, and the URL is loaded last so settings and the
     * bridge are in place for the first page.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun setupAgentWeb(builder: AgentWeb.AgentBuilder, successUrl: String) {
        hasInitWeb = true
        // On a repeat init, pageReady may already be true, so scripts go into the old web view
        // before it is replaced.
        injectScripts()

        builder.setAgentWebParent(this@TikWeb, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            .useDefaultIndicator(Color.parseColor("#8D66FF"))
            .setMainFrameErrorView(R.layout.layout_web_error, R.id.cl_error_root)
            .setWebView(NestedScrollAgentWebView(this@TikWeb.context))
            .setWebViewClient(object : WebViewClient() {

                // Both overloads route through shouldHandle; returning true cancels that
                // navigation so matching app links stay out of the page.
                override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {
                    if (shouldHandle(url)) {
                        return true
                    }
                    return super.shouldOverrideUrlLoading(webView, url)
                }

                override fun shouldOverrideUrlLoading(
                    webView: WebView?, request: WebResourceRequest?
                ): Boolean {
                    // If request is null, request?.url is null and toString() on it yields the
                    // text "null", which shouldHandle rejects, so the default handling runs.
                    if (shouldHandle(request?.url.toString())) {
                        return true
                    }
                    return super.shouldOverrideUrlLoading(webView, request)
                }

                // Runs for every subresource, so the scripts are loaded many times per page.
                override fun onLoadResource(view: WebView, url: String) {
                    super.onLoadResource(view, url)
                    injectScripts()
                    mainScope.value.launch {
                        listener?.onResourceLoad(view, url)
                    }
                }

                // Scripts are loaded before the listeners hear of the finish; listener is told
                // first, then pageClient, in one coroutine.
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    injectScripts()

                    mainScope.value.launch {
                        listener?.onPageFinished2(view, url)
                        pageClient?.onPageFinished2(view, url)
                    }
                }


                override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    // From here on injectScripts runs its scripts.
                    pageReady = true
                    mainScope.value.launch {
                        listener?.onPageStarted2(view, url)
                    }
                }

                // Called on a WebView background thread, and the listeners are called directly,
                // not through mainScope; the default response is always returned, so this only
                // observes requests.
                override fun shouldInterceptRequest(
                    view: WebView?,
                    request: WebResourceRequest?
                ): WebResourceResponse? {
                    listener?.onInterceptRequest(view, request)
                    resClient?.onInterceptRequest(view, request)
                    return super.shouldInterceptRequest(view, request)
                }

                // This overload fires for failed subresources as well as the main page, so onError
                // may arrive while the page itself still shows.
                override fun onReceivedError(
                    view: WebView,
                    request: WebResourceRequest,
                    error: WebResourceError
                ) {
                    super.onReceivedError(view, request, error)
                    mainScope.value.launch {
                        listener?.onError()
                        pageClient?.onError()
                    }
                }

                override fun shouldInterceptRequest(
                    view: WebView?,
                    url: String?
                ): WebResourceResponse? {
                    return super.shouldInterceptRequest(view, url)
                }

                // TikTok app links are swallowed instead of being loaded in the page
                private fun shouldHandle(url: String?): Boolean {
                    if (url?.startsWith("intent://aweme/detail") == true || url?.startsWith("snssdk") == true || url?.contains(
                            "https://snssdk[0-9]*.onelink".toRegex()
                        ) == true
                    ) {
                        return true
                    }
                    return false
                }
            })
            .setWebChromeClient(object : WebChromeClient() {
                override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                    consoleMessage.lineNumber()
                    consoleMessage.message()
                    return super.onConsoleMessage(consoleMessage)
                }

                // Each progress step loads the scripts again once pageReady is set.
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    injectScripts()
                }
            })
            .createAgentWeb()
            .ready()
            .also { agentWeb = it.get() }

        val webView = getWeb()
        val setting =
            webView?.settings
        setting?.defaultTextEncodingName = "utf-8"
        // enableCache true serves cached copies first and uses the network only when none is
        // cached; false always goes to the network.
        setting?.cacheMode =
            if (enableCache) WebSettings.LOAD_CACHE_ELSE_NETWORK else WebSettings.LOAD_NO_CACHE// 缓存模式

        setting?.domStorageEnabled = true
        setting?.useWideViewPort = true
        setting?.loadWithOverviewMode = true // 缩放至屏幕的大小
        // Pinch zoom works only when enableZoom is true; the built-in controls handle it, and
        // their buttons show only if displayZoomControls is true, false by default.
        setting?.setSupportZoom(enableZoom) // 支持缩放，默认为true。是下面那个的前提。
        setting?.builtInZoomControls = true // 设置内置的缩放控件
        setting?.displayZoomControls = displayZoomControls // 是否显示原生的缩放控件

        //设置 UA   window.navigator.userAgent
        if (hasUserAgent) {
            // Three cases: hasUserAgent with customUserAgentEnabled gives the mobile string from
            // buildUserAgent; hasUserAgent alone, the initWeb path, gives the fixed desktop
            // string; otherwise the WebView default is kept.
            setting?.userAgentString =
                if (customUserAgentEnabled) buildUserAgent()
                else "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36"
        } else {
            // The default is replaced only when null or empty.
            val userAgent = setting?.userAgentString
            if (userAgent == null || userAgent.isEmpty()) {
                setting?.userAgentString = buildUserAgent()
            }
        }

        //阻止图片加载
        setting?.blockNetworkImage = blockNetworkImage

        // 支持http和https
        setting?.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW

        // Content and file access are allowed, but scripts in file URLs may not read other files
        // or other origins.
        setting?.allowContentAccess = true
        setting?.allowFileAccess = true
        setting?.allowFileAccessFromFileURLs = false
        setting?.allowUniversalAccessFromFileURLs = false
        // The bridge below is added either way, but page scripts can reach it only when JavaScript
        // is on.
        setting?.javaScriptEnabled = enableJs
        // Scripts call these methods under this name, as getOuterHTML's script does.
        getWeb()?.addJavascriptInterface(this@TikWeb, "TikParse")
        // Media in the page does not start playing until the user taps.
        setting?.mediaPlaybackRequiresUserGesture = true


        webView?.loadUrl(successUrl)
    }


    /**
     * Loads each script as a javascript: URL, in order: BASE_SCRIPT, QR_LOGIN_SCRIPT only when the
     * current URL contains the QR login path, QR_VISIBLE_SCRIPT only when qrCodeVisible is true,
     * and PAGE_READY_SCRIPT last.
     */
    fun injectScripts() {
        if (!pageReady) return

        loadUrl(WebConstants.BASE_SCRIPT)

        getWeb()?.url
        val isQRLogin = getWeb()?.url?.contains("www.tiktok.com/login/qrcode?") == true
        if (isQRLogin) {
            loadUrl(WebConstants.QR_LOGIN_SCRIPT)
        }

        if (qrCodeVisible) {
            loadUrl(WebConstants.QR_VISIBLE_SCRIPT)
        }

        loadUrl(WebConstants.PAGE_READY_SCRIPT)
    }

    /**
     * Given a javascript: URL, this runs the script in the current page rather than navigating.
     */
    fun loadUrl(url: String) {
        getWeb()?.loadUrl(url)
    }

    /**
     * Returns at once; the markup arrives later through getHtml on the bridge thread.
     */
    fun getOuterHTML() {
        loadUrl("javascript:(function() {TikParse.getHtml(document.documentElement.outerHTML);})()")
    }

    /**
     * Writes the markup to html.txt in the app files directory, overwriting it on each call
     * because FileWriter does not append; null or empty markup writes nothing, and IO errors are
     * only printed.
     */
    @Keep
    @JavascriptInterface
    fun getHtml(html: String?) {
        //输出到文件
        if (!html.isNullOrEmpty()) {
            val appContext = MyApp.getApplication()
            val filesDir = appContext.filesDir
            if (!filesDir.exists()) {
                filesDir.mkdirs()
            }
            val fileName = "html"
            val outFile = "$filesDir${File.separator}$fileName.txt"

            // If the file cannot be opened, the method returns before anything is written.
            val fos = try {
                FileWriter(outFile)
            } catch (e: IOException) {
                e.printStackTrace()
                return
            }

            try {
                fos.write(html)
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                // Flush and close run even when the write failed.
                try {
                    fos.flush()
                    fos.close()
                } catch (e1: IOException) {
                    e1.printStackTrace()
                }
            }
        }
    }

    @Keep
    @JavascriptInterface
    fun jsLog(tag: String, log: String) {
    }

    @Keep
    @JavascriptInterface
    fun hasLogin() {
        mainScope.value.launch {
            listener?.onLogin()
        }
    }

    @Keep
    @JavascriptInterface
    fun hasShowLoginEnter() {
    }

    @Keep
    @JavascriptInterface
    fun returnVideoId(videoId: String) {
        mainScope.value.launch {
            listener?.onVideoId(videoId)
        }
    }

    @Keep
    @JavascriptInterface
    fun onPlayingVideo(yes: String) {
        // Only the exact text "YES" gives true; "yes" or "NO" give false.
        mainScope.value.launch {
            listener?.onPlayingVideo2(yes == "YES")
        }
    }

    @Keep
    @JavascriptInterface
    fun onShowingQRCode(yes: String) {
        mainScope.value.launch {
            listener?.onShowingQrCode(yes == "YES")
        }
    }

    /**
     * The listener hears first, then verifyCallback with true.
     */
    @Keep
    @JavascriptInterface
    fun onVerifyVisible(html: String) {
        mainScope.value.launch {
            listener?.onVerify(true, html)
            verifyCallback?.invoke(true)
        }
    }

    @Keep
    @JavascriptInterface
    fun onVerifyInvisible(html: String) {
        mainScope.value.launch {
            listener?.onVerify(false, html)
            verifyCallback?.invoke(false)
        }
    }

    @Keep
    @JavascriptInterface
    fun reload() {
        mainScope.value.launch {
            listener?.onReload()
        }
    }

    @Keep
    @JavascriptInterface
    fun onFindVideoLink(url: String) {
        mainScope.value.launch {
            listener?.onFindVideoLink2(url)
        }
    }

    fun pauseWeb() {
        getWeb()?.onPause()
    }

    @Keep
    @JavascriptInterface
    fun onVideoEvent(event: String) {
        // Video events go only to videoEventCallback, not to listener.
        mainScope.value.launch {
            videoEventCallback?.onEvent(event)
        }
    }

    @Keep
    @JavascriptInterface
    fun getScreenWidth(): String {
        // Converts the width from device pixels to density-independent units, rounded: 1080 at
        // density 2.75 gives 392.7 + 0.5, truncated to 393, returned as "393px".
        val pxValue = (AppUtils.getScreenWidth() * 1f / Resources.getSystem().displayMetrics.density + 0.5f)
        return "${pxValue.toInt()}px"
    }

    /**
     * Null until setupAgentWeb has run.
     */
    fun getWeb(): WebView? {
        return agentWeb?.webCreator?.webView
    }

    // The trends pages reach the same page under these names.
    val web: WebView?
        @JvmName("webView") get() = getWeb()

    // Page options the trends pages set before loading. The scripts that would apply them are
    // hidden strings the app cannot read (WebConstants), so the page shows as it comes.
    var hideHeader = false
    var hideFooter = false
    var hideBanner = false
    var hidePopup = false
    var isAutoPlay = false
    var isShowPrevious = false
    var isShowNext = false
    var isShowMute = false
    // Set by the dual page (DualFragment) for the same page options.
    var dualMode = false

    // The booster's likes page sets these before load.
    var enableJs = true
    /**
     * Like enableJs, these are read once in setupAgentWeb; changing them after an init call does
     * not reach the current web view.
     */
    var enableCache = true
    var enableZoom = true

    // The batch list page's options and clients: the page client hears when the page is done or
    // fails, the resource client sees each request the page makes (its posts lists).
    var isWP = false
    var isPL = false
    var isAP = false
    var isAV = false
    var isAC = false
    var isAutoLoad = false
    /**
     * Hears onPageFinished2 and onError after listener does.
     */
    private var pageClient: WebListener? = null
    /**
     * Its onInterceptRequest is called on the WebView background thread, not the main thread.
     */
    private var resClient: WebListener? = null
    private var verifyCallback: ((Boolean) -> Unit)? = null

    fun setPageClient(client: WebListener) { pageClient = client }

    fun setResClient(client: WebListener) { resClient = client }

    /** Hears true when the page asks for a web check, false when the check is gone. */
    fun setVerifyCallback(callback: (Boolean) -> Unit) { verifyCallback = callback }

    /** Loads url in the desktop form of the site, in the activity that holds this view. */
    fun initWeb(callback: WebListener, url: String) {
        // hasUserAgent must be set before init so the desktop user agent is applied; the view's
        // context must be a FragmentActivity or the cast throws.
        hasUserAgent = true
        initWithActivity(context as FragmentActivity, callback, url)
    }

    /** Leaves the current page, so the next load starts afresh. */
    fun clearPage() {
        // Stopping first keeps an in-flight load from adding to the history that is then cleared.
        getWeb()?.stopLoading()
        getWeb()?.clearHistory()
    }

    fun hideWebView() {
        // GONE also frees the view's layout space, unlike INVISIBLE.
        visibility = GONE
    }

    fun destroy() {
        getWeb()?.destroy()
    }

    fun load(fragment: Fragment, listener: WebListener?, url: String) = initWithFragment(fragment, listener, url)

    /**
     * A null text searches for the empty string; matches are found and highlighted asynchronously.
     */
    fun search(text: String?) = getWeb()?.findAllAsync(text.orEmpty())

    fun pause() = pauseWeb()

    fun setup(activity: FragmentActivity, listener: WebListener?, url: String) = initWithActivity(activity, listener, url)

    /**
     * Unlike loadUrl(String), this builds a fresh AgentWeb rather than navigating the current
     * page.
     */
    fun loadUrl(activity: FragmentActivity, listener: WebListener?, url: String) = initWithActivity(activity, listener, url)

    /**
     * Runs script in the page; callback gets the script's result text.
     */
    fun runScript(script: String, callback: ValueCallback<String>? = null) {
        // evaluateJavascript must be called on the UI thread; the callback receives the result
        // encoded as JSON text.
        getWeb()?.evaluateJavascript(script, callback)
    }

    /**
     * Sends a command script to the page, e.g. WebConstants.DOWNLOAD, which answers through the
     * TikParse interface.
     */
    fun sendCommand(command: String) = runScript(command)

    /**
     * Mimics a mobile Chrome string: Android 13 has SDK above 24, so it yields "Mozilla/5.0
     * (Linux; Android 13; MODEL Build/ID) AppleWebKit/537.36 (KHTML, like Gecko)
     * Chrome/70.0.3538.77 Mobile Safari/537.36"; SDK 24 and below get Chrome 58.0.3029.96.
     */
    fun buildUserAgent(): String {
        val sb = StringBuilder()
        val androidVersion = Build.VERSION.RELEASE
        val buildId = Build.ID
        val chromeVersion =
            if (Build.VERSION.SDK_INT <= 24) "58.0.3029.96" else "70.0.3538.77"
        sb.append("Mozilla/5.0 (Linux; Android $androidVersion; ")
        sb.append("${Build.MODEL} Build/$buildId) ")
        sb.append("AppleWebKit/537.36 (KHTML, like Gecko) ")
        sb.append("Chrome/$chromeVersion ")
        sb.append("Mobile Safari/537.36")
        return sb.toString()
    }

    /**
     * Every method has an empty default, so an implementer overrides only what it needs; all
     * arrive on the main thread except onInterceptRequest.
     */
    interface WebListener {
        fun onPageStarted2(view: WebView, url: String) {}
        fun onPageFinished2(view: WebView, url: String) {}
        fun onLogin() {}
        fun onVerify(visible: Boolean, html: String?) {}
        fun onVideoId(videoId: String?) {}
        fun onPlayingVideo2(playing: Boolean) {}
        fun onShowingQrCode(showing: Boolean) {}
        fun onFindVideoLink2(url: String?) {}
        fun onResourceLoad(view: WebView, url: String?) {}
        fun onInterceptRequest(view: WebView?, request: WebResourceRequest?) {}
        fun onError() {}
        fun onReload() {}
    }

    /**
     * Its single method has no default, so every implementer must handle the event text.
     */
    interface VideoEventListener {
        fun onEvent(event: String)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
