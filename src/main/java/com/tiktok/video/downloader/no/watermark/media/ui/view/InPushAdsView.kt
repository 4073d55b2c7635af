/*
 * Shows an in-app ad card that can hold a native ad in a big or small layout, a banner, or a
 * skeleton placeholder while an ad loads. The constructors inflate the layout and cache its child
 * views. loadAd draws a placeholder through showAd, then hands a request to NativeAdManager. When
 * an ad arrives, its AdCallback stores it and binds it into the big or small card on the UI
 * thread. pauseAd, resumeAd and releaseAd pass host lifecycle events to NativeAdManager or
 * BannerAdLoader, finding shared loader state by the tag of the ad container; mAdType picks the
 * path, with 0 and 2 for native and 1 and 3 for banner.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.tiktok.video.downloader.no.watermark.tk.R
import java.lang.ref.WeakReference

/**
 * The child-view fields stay null until bindViews runs, which both constructors do first. The many
 * !! uses below rely on the inflated layout having every looked-up id.
 */
class InPushAdsView : ConstraintLayout {
    var bigNativeAdView: ConstraintLayout? = null
    var smallNativeAdView: ConstraintLayout? = null
    var nativeAdView: NativeAdView? = null
    var mediaView: MediaView? = null
    var bigIcon: ImageView? = null
    var bigHeadline: TextView? = null
    var bigBody: TextView? = null
    var bigDownload: TextView? = null
    var bigInstall: TextView? = null
    var smallIcon: ImageView? = null
    var smallHeadline: TextView? = null
    var smallBody: TextView? = null
    var smallDownload: TextView? = null
    var smallInstall: TextView? = null
    var smallClose: ImageView? = null
    var bigClose: ImageView? = null
    var bannerContainer: FrameLayout? = null
    var nativeAd: NativeAd? = null
    /**
     * Apps the placeholder's install button can point to; showAd picks one of them.
     */
    var targets: List<AdTarget>? = null
    /**
     * Kept so loadAndBind can repeat the load and so releaseAd can set its status to -1.
     */
    var request: AdKey? = null
    var clickListener: ClickListener? = null
    /**
     * Passed to NativeAdOptions on each load and reused by loadAndBind.
     */
    var adChoicesPlacement = 0
    /**
     * Starts at 1, so pause, resume and release called before any load take the banner branch,
     * where a missing container tag skips all loader steps.
     */
    var mAdType = 1
    /**
     * -1 before any load, 0 once loadAd sends a request, 1 after a native ad arrives or a cached
     * ad is shown on resume, 2 after a failure; loadAd skips the placeholder when it is 1.
     */
    var loadState = -1
    /**
     * Holds the registry of skeleton items built by addStyledView; AdCallback and resumeAd hide it
     * once real content is bound.
     */
    val styler: SkeletonHelper = SkeletonHelper()

    constructor(context: Context) : super(context) {
        bindViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        bindViews(context)
    }

    /**
     * Inflates with this view as root and attaches the result, so findViewById searches the
     * inflated children; an id missing from the layout leaves its field null.
     */
    fun bindViews(context: Context) {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.layout_in_push_ads_view, this)
        bigNativeAdView = findViewById(R.id.big_native_ad_view)
        smallNativeAdView = findViewById(R.id.small_native_ad_view)
        bannerContainer = findViewById(R.id.fl_banner)
        nativeAdView = findViewById(R.id.unad_native_ad_view)
        mediaView = findViewById(R.id.media_view)
        bigIcon = findViewById(R.id.iv_big_icon)
        bigHeadline = findViewById(R.id.tv_big_headline)
        bigBody = findViewById(R.id.tv_big_body)
        bigDownload = findViewById(R.id.tv_big_download)
        bigInstall = findViewById(R.id.tv_big_install)
        bigClose = findViewById(R.id.iv_big_close)
        smallIcon = findViewById(R.id.iv_small_icon)
        smallHeadline = findViewById(R.id.tv_small_headline)
        smallBody = findViewById(R.id.tv_small_body)
        smallDownload = findViewById(R.id.tv_small_download)
        smallInstall = findViewById(R.id.tv_small_install)
        smallClose = findViewById(R.id.iv_small_close)
    }

    /**
     * type must be 0 for the small card or 2 for the big card; any other value makes require throw
     * IllegalArgumentException, after the listener and AdChoices placement have already been
     * stored.
     */
    fun loadAd(
        context: Activity,
        type: Int,
        adTargetList: List<AdTarget>?,
        req: AdKey?,
        placement: String,
        clickListener: ClickListener?,
        adChoicesPlacement: Int
    ) {
        this.adChoicesPlacement = adChoicesPlacement
        this.clickListener = clickListener
        val typeAll = type == 0 || type == 2
        require(typeAll)
        this.mAdType = type
        this.targets = adTargetList
        // Once an ad has loaded, redrawing the placeholder would wipe the bound card, so showAd
        // runs only when loadState is not 1.
        if (loadState != 1) {
            showAd(context, type, this.targets)
        }
        // Without a request key only the placeholder is drawn and no load starts; loadState keeps
        // its old value.
        if (req == null) {
            return
        }
        this.request = req
        val adListener: NativeAdCallback = AdCallback(
            clickListener,
            this,
            context
        )
        // Marks the view as loading before the request is sent; AdCallback later moves it to 1 or
        // 2.
        loadState = 0
        // Video assets start muted, and the AdChoices icon goes where adChoicesPlacement says, set
        // through the Google Mobile Ads option builders.
        val adOptions: NativeAdOptions =
            NativeAdOptions.Builder().setVideoOptions(
                VideoOptions.Builder().setStartMuted(true)
                    .build()
            )
                .setAdChoicesPlacement(adChoicesPlacement)
                .build()
        // The request carries nativeAdView as the container the loader binds against, and
        // adListener receives the outcome.
        NativeAdManager.instance.load(
            context, NativeAdRequest(
                req, placement,
                nativeAdView, adOptions,
                1
            ),
            adListener
        )
    }

    /** An app an in-house ad points to, by its package. */
    class AdTarget(val packageName: String)

    /**
     * Plain wrapper over mAdType; setting it changes which branch pause, resume and release take
     * but does not redraw the card.
     */
    var adType: Int
        get() = mAdType
        set(value) {
            mAdType = value
        }

    /** The native ad on show (none while the view loads). */
    var currentAd: NativeAd?
        get() = nativeAd
        set(value) {
            nativeAd = value
        }

    /** Hears the view's banner load. */
    interface LoadListener

    /** The placeholder of an ad of [target] while it loads. */
    fun showLoading(activity: Activity, target: Int, adTargetList: List<AdTarget>?) {
        showAd(activity, target, adTargetList)
    }

    /**
     * ReleaseRunnable is posted to the view's queue, so it runs later rather than inside this
     * call; the request is then marked with status -1.
     */
    fun releaseAd() {
        post(
            ReleaseRunnable(
                this
            )
        )
        request?.setStatus(-1)

        when (mAdType) {
            0, 2 -> { // Native ad
                val adLoader = NativeAdManager.instance
                val adView: NativeAdView? = nativeAdView
                // With no view or no tag this yields the text "null"; the tag check below keeps
                // that key from being used.
                val adKey = adView?.tag.toString()
                ArrayUtilsKt.decode(byteArrayOf(), byteArrayOf())

                if (adView?.tag != null) {
                    // Loader collections are shared across views, so each edit takes the loader's
                    // monitor. The removed request is what ties this view to a loader key.
                    synchronized(adLoader) {
                        adLoader.attachedKeys.remove(adKey)
                    }
                    // If the view had no recorded request, nothing is left to free and the rest of
                    // the cleanup, including the viewKeys entry, is skipped.
                    val recycleInfo = synchronized(adLoader) {
                        adLoader.requests.remove(adKey)
                    } as NativeAdRequest? ?: return
                    val adInfo =
                        adLoader.getAd(recycleInfo.key, adKey) as NativeAd?
                    adLoader.detach(adKey)
                    // With the loader config enabled an ad may be shared, so it is destroyed and
                    // dropped only if no view is using its key and it still exists. With config
                    // disabled, any stored ad is destroyed and its entries are removed regardless.
                    if (adLoader.getConfig().enabled) {
                        if (!adLoader.isInUse(recycleInfo.key) && adInfo != null) {
                            adLoader.cancelExpiry(recycleInfo.key)
                            adInfo.destroy()
                            adLoader.removeAd(
                                recycleInfo.key, adKey
                            )
                            adLoader.removeListener(
                                recycleInfo.key, adKey
                            )
                            synchronized(adLoader) { adLoader.activeKeys.remove(recycleInfo.key) }
                        }
                    } else {
                        adInfo?.destroy()
                        adLoader.removeAd(recycleInfo.key, adKey)
                        adLoader.removeListener(recycleInfo.key, adKey)
                    }
                    // Clears the tag of the container the request last pointed at, so a later
                    // lookup from that container finds no key, then drops the weak reference.
                    val containerRef = recycleInfo.containerRef
                    if (containerRef != null) {
                        containerRef.get()?.tag = null
                        recycleInfo.containerRef = null
                    }
                    synchronized(adLoader) {
                        adLoader.viewKeys.remove(adKey)
                    }
                }
            }

            // Banner cleanup follows the native path but also handles a container that holds an
            // AdView with no recorded request.
            1, 3 -> { // Banner ad
                val adLoader = BannerAdLoader.instance
                val adView = bannerContainer
                val adKey = adView?.tag.toString()
                ArrayUtilsKt.decode(byteArrayOf(), byteArrayOf())

                if (adView?.tag != null) {
                    // Lifecycle codes used by this view: 1 on resume, 2 on pause, 3 on release.
                    adLoader.setLifecycleState(adKey, 3)
                    val recycleInfo = synchronized(adLoader) {
                        adLoader.requests.remove(adKey)
                    } as BannerAdRequest?
                    if (recycleInfo == null) {
                        val view = adLoader.findAdView(adView)
                        if (view != null) {
                            view.adListener = null
                            view.destroy()
                        }
                        adLoader.clearContainer(adView)
                    } else {
                        adLoader.detach(adKey)
                        val adInfo =
                            adLoader.getAd(recycleInfo.key, adKey) as AdView?
                        if (adLoader.getConfig().enabled) {
                            if (!adLoader.isInUse(recycleInfo.key) && adInfo != null) {
                                adLoader.cancelExpiry(recycleInfo.key)
                                adLoader.setActiveCallback(null)
                                adInfo.adListener = null
                                adInfo.destroy()

                                ArrayUtilsKt.decode(byteArrayOf(), byteArrayOf())
                                adLoader.removeAd(
                                    recycleInfo.key, adKey
                                )
                                adLoader.removeListener(
                                    recycleInfo.key, adKey
                                )
                                synchronized(adLoader) { adLoader.activeKeys.remove(recycleInfo.key) }
                            } else {
                                ArrayUtilsKt.decode(byteArrayOf(), byteArrayOf())
                            }
                        } else {
                            // With config disabled, the AdView found in the container is destroyed
                            // instead of the cached one, and the cache entries are removed either
                            // way.
                            val view = adLoader.findAdView(adView)
                            if (view != null) {
                                view.adListener = null
                                view.destroy()
                            }
                            adLoader.removeAd(recycleInfo.key, adKey)
                            adLoader.removeListener(recycleInfo.key, adKey)
                        }
                        // attachedKeys is freed here only when a request existed, unlike the
                        // native path, which frees it first.
                        synchronized(adLoader) {
                            adLoader.attachedKeys.remove(adKey)
                        }
                        adLoader.clearContainer(adView)
                        val containerRef = recycleInfo.containerRef
                        if (containerRef != null) {
                            containerRef.get()?.tag = null
                            recycleInfo.containerRef = null
                        }
                        synchronized(adLoader) {
                            adLoader.viewKeys.remove(adKey)
                        }
                    }
                }
            }
        }
    }

    /**
     * The run label lets each early exit leave only the loader logic, so AdResumeRunnable is still
     * posted at the end on every path.
     */
    fun resumeAd() {
        run resume@{
            when (mAdType) {
                0, 2 -> { // Native ad
                    val adLoader = NativeAdManager.instance
                    val adView = nativeAdView
                    val adKey = adView?.tag.toString()
                    ArrayUtilsKt.decode(byteArrayOf(), byteArrayOf())

                    // Runs before any loader config is read, on both branches.
                    AdInitializer.checkInitialized()
                    if (!adLoader.getConfig().enabled || adView?.tag == null) {
                        return@resume
                    }
                    val adInfo = adLoader.getRequest(adKey) as NativeAdRequest?
                        ?: return@resume
                    // Points the request at the current container through a weak reference, so the
                    // loader does not keep the view alive.
                    adInfo.containerRef = WeakReference(adView)
                    // Only a view whose key is not the current owner of the request key reaches
                    // the reload logic; the owning view resumes with no loader work.
                    if (adKey != adLoader.getOwnerKey(adInfo.key)) {
                        val oldAdKey = adLoader.getOwnerKey(adInfo.key)
                        val elapsed = System.currentTimeMillis() - adInfo.key.loadTime
                        val isRequest = !(elapsed >= 30000L && !adLoader.isExpired(adInfo))
                        // Makes this view's callback the loader's active one before any delivery
                        // or reload.
                        if (adLoader.getActiveCallback() != adLoader.getCallback(adKey)) {
                            adLoader.setActiveCallback(adLoader.getCallback(adKey) as NativeAdCallback?)
                        }
                        if (adKey == oldAdKey) {
                            // A load that is already running for this key is left alone.
                            if (adLoader.getLoadState(adInfo.key, adKey) == 0) {
                                return@resume
                            }
                            if (isRequest.not()) {
                                if (adLoader.getCallback(adKey) != null &&
                                    adLoader.getLoadState(adInfo.key, adKey) == 1
                                ) {
                                    ArrayUtilsKt.decode(
                                        byteArrayOf(),
                                        byteArrayOf()
                                    )
                                    // Cached results are delivered only when no load is pending
                                    // for the request key.
                                    if (adLoader.loadingKeys[adInfo.key] == null && !isRequest) {
                                        adLoader.deliverCached(
                                            ActivityStack.currentActivity?.get(),
                                            adInfo,
                                            adLoader.getCallback(adKey) as NativeAdCallback?
                                        )
                                    }
                                    // The stored ad is then bound directly, the same way
                                    // onNativeAdLoaded does it, with the big card for type 2 and
                                    // the small card otherwise; this requires the callback to be
                                    // an AdCallback.
                                    val nativeAd =
                                        adLoader.getAd(
                                            adInfo.key,
                                            adKey
                                        ) as NativeAd?
                                    val ad =
                                        adLoader.getCallback(adKey) as AdCallback
                                    ad.view.styler.hide()
                                    ad.view.loadState = 1
                                    ad.view.nativeAd = nativeAd
                                    ad.activity?.runOnUiThread {
                                        if (ad.view.mAdType == 2) ad.view.setBigNativeAd(ad.view.nativeAd) else ad.view.setSmallNativeAd(ad.view.nativeAd)
                                    }
                                }
                                return@resume
                            }
                        }
                        // Request data.
                        adLoader.stopRefresh(adInfo.key, adKey)
                        // forceReload takes the computed reload flag and reloading marks a repeat
                        // load; the activity comes from ActivityStack.currentActivity and may be
                        // null.
                        adInfo.forceReload = isRequest
                        adInfo.reloading = true
                        adLoader.load(
                            ActivityStack.currentActivity?.get(), adInfo,
                            adLoader.getCallback(adKey) as NativeAdCallback?
                        )
                    }
                }

                1, 3 -> { // Banner ad
                    val adLoader = BannerAdLoader.instance
                    val adView = bannerContainer
                    val adKey = adView?.tag.toString()
                    ArrayUtilsKt.decode(byteArrayOf(), byteArrayOf())

                    AdInitializer.checkInitialized()
                    if (adView?.tag != null) {
                        adLoader.setLifecycleState(adKey, 1)
                        val adInfo = adLoader.getRequest(adKey) as BannerAdRequest?
                        if (adInfo != null) {
                            adInfo.containerRef = WeakReference(adView)
                            val adInfoView =
                                adLoader.getAd(adInfo.key, adKey) as AdView?
                            adInfoView?.resume()
                            if (adLoader.getConfig().enabled) {
                                val oldAdKey = adLoader.getOwnerKey(adInfo.key)
                                // Reload when the cached banner is older than 30 seconds or expired
                                val beyondLimit =
                                    System.currentTimeMillis() - adInfo.key.loadTime > 30000L
                                // Example: a banner loaded 45000 ms ago gives 45000 > 30000, so a
                                // reload is due even if it has not expired; at exactly 30000 ms
                                // only expiry triggers it.
                                val isRequest = beyondLimit || adLoader.isExpired(adInfo)
                                if (adLoader.getActiveCallback() != adLoader.getCallback(adKey)) {
                                    adLoader.setActiveCallback(adLoader.getCallback(adKey) as BannerAdCallback?)
                                }
                                // When this view owns the request key, a running load (state 0) is
                                // left alone, and a fresh banner that is already showing needs
                                // nothing more.
                                if (adKey == oldAdKey) {
                                    if (adLoader.getLoadState(adInfo.key, adKey) == 0) {
                                        return@resume
                                    }
                                    if (isRequest.not()) {
                                        if (adLoader.isShowing(adView, adInfoView)) return@resume
                                        // If the container holds no AdView yet and the result is
                                        // loaded, the cached banner is shown directly. The
                                        // skeleton and the native card are hidden, loadState goes
                                        // to 1, the host key gets status 1, and the AdView is
                                        // placed in the container. The callback must be an
                                        // InPushBannerCallback, and its click listener, if any, a
                                        // PushAdClickListener.
                                        if (adLoader.findAdView(adView) == null) {
                                            if (adLoader.getCallback(adKey) != null &&
                                                adLoader.getLoadState(
                                                    adInfo.key,
                                                    adKey
                                                ) == 1
                                            ) {
                                                ArrayUtilsKt.decode(
                                                    byteArrayOf(),
                                                    byteArrayOf()
                                                )
                                                if (!adLoader.isInUse(adInfo.key)) {
                                                    adLoader.deliverCached(
                                                        ActivityStack.currentActivity?.get(),
                                                        adInfo,
                                                        adLoader.getCallback(adKey) as BannerAdCallback?
                                                    )
                                                }
                                                val ad =
                                                    adLoader.getCallback(adKey) as InPushBannerCallback
                                                ad.adsView.styler.hide()
                                                ad.adsView.nativeAdView!!.visibility = GONE
                                                ad.adsView.loadState = 1
                                                val bannerCallback = ad.clickListener
                                                if (bannerCallback != null) {
                                                    (bannerCallback as PushAdClickListener).host.adKey.setStatus(1)
                                                }
                                                adLoader.showAdView(
                                                    adView,
                                                    adInfoView
                                                )
                                            }
                                            return@resume
                                        }
                                    }
                                }
                                // Reached when this view does not own the key, when a reload is
                                // due, or when the container holds an AdView that isShowing
                                // rejects; any refresh is stopped before the new load.
                                adLoader.stopRefresh(adInfo.key, adKey)
                                adInfo.forceReload = isRequest
                                adInfo.reloading = true
                                adLoader.load(
                                    ActivityStack.currentActivity?.get(), adInfo,
                                    adLoader.getCallback(adKey) as BannerAdCallback?
                                )
                            } else {
                                // With config disabled no reload happens here: the banner in the
                                // container resumes, and refresh runs only if the request has
                                // expired.
                                adLoader.stopRefresh(adInfo.key, adKey)
                                val view = adLoader.findAdView(adView)
                                if (view != null) {
                                    view.resume()
                                    if (adLoader.isExpired(adInfo)) {
                                        adLoader.refresh(adInfo)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        post(AdResumeRunnable(this))
    }

    /**
     * Pausing destroys nothing: it stops refresh for this view's request and pauses banners, then
     * posts PauseRunnable.
     */
    fun pauseAd() {
        when (mAdType) {
            0, 2 -> { // Native ad
                val adLoader = NativeAdManager.instance
                val adView = nativeAdView
                val adKey = adView?.tag.toString()
                ArrayUtilsKt.decode(byteArrayOf(), byteArrayOf())

                if (adView?.tag != null) {
                    val adInfo =
                        adLoader.getRequest(adKey) as NativeAdRequest?
                    if (adInfo != null) {
                        // The request key's show state is removed only when it is recorded as
                        // false; true or missing entries stay.
                        if (adLoader.getConfig().enabled && adLoader.showStates[adInfo.key] != null && adLoader.showStates[adInfo.key] == false) {
                            adLoader.showStates.remove(adInfo.key)
                        }
                        adLoader.stopRefresh(adInfo.key, adKey)
                    }
                }
            }

            1, 3 -> { // Banner ad
                val adLoader = BannerAdLoader.instance
                val adView = bannerContainer
                val adKey = adView?.tag.toString()
                ArrayUtilsKt.decode(byteArrayOf(), byteArrayOf())

                if (adView?.tag != null) {
                    adLoader.setLifecycleState(adKey, 2)
                    val adInfo = adLoader.getRequest(adKey) as BannerAdRequest?
                    if (adInfo != null) {
                        val view = adLoader.getAd(adInfo.key, adKey) as AdView?
                        if (view != null) {
                            view.pause()
                        }
                        adLoader.stopRefresh(adInfo.key, adKey)
                        if (adLoader.getConfig().enabled) {
                            // On the banner path this check is guarded by the loader's lock
                            // object.
                            synchronized(adLoader.lock) {
                                if (adLoader.showStates[adInfo.key] != null && adLoader.showStates[adInfo.key] == false) {
                                    adLoader.showStates.remove(adInfo.key)
                                }
                            }
                        } else {
                            // With config disabled, the AdView in the container is paused as well,
                            // and it may be the same one paused above.
                            val view = adLoader.findAdView(adView)
                            view?.pause()
                        }
                    }
                }
            }
        }
        post(PauseRunnable(this))
    }

    /**
     * Switches the card to target by redrawing the placeholder and binding the ad this view
     * already holds (if it has media content) into the big or small card. It then runs loadAd
     * again with the stored targets, request, listener and AdChoices placement, which starts a new
     * fetch only when a request is stored.
     */
    private fun loadAndBind(
        binder: InPushAdsView,
        context: Activity,
        target: Int,
        placement: String
    ) {
        binder.showAd(context, binder.mAdType, binder.targets)
        if (target == 2) {
            binder.setBigNativeAd(nativeAd)
        } else {
            binder.setSmallNativeAd(nativeAd)
        }
        binder.loadAd(
            context,
            target,
            binder.targets,
            binder.request,
            placement,
            binder.clickListener,
            binder.adChoicesPlacement
        )
    }

    fun setBannerBackground(@DrawableRes resId: Int) {
        bannerContainer?.setBackgroundResource(resId)
    }

    /**
     * Each call replaces the close listeners on both cards.
     */
    fun showAd(activity: Activity, target: Int, adTargetList: List<AdTarget>?) {
        bigClose?.setOnClickListener(
            BigCloseClickListener(
                activity
            )
        )
        smallClose?.setOnClickListener(
            SmallCloseClickListener(
                activity
            )
        )

        // Without targets only the skeleton placeholder is shown.
        if (adTargetList == null || adTargetList.isEmpty()) {
            // Registers and masks the skeleton views. The small card is used for targets 0 and 1
            // and the big card for any other target, with its install button left visible.
            applyAdStyling()

            when (target) {
                0, 1 -> {
                    smallInstall!!.visibility = VISIBLE
                    nativeAdView!!.visibility = View.VISIBLE
                    bigNativeAdView!!.visibility = View.GONE
                    smallNativeAdView!!.visibility = View.VISIBLE
                }
                else -> {
                    bigInstall!!.visibility = VISIBLE
                    nativeAdView!!.visibility = View.VISIBLE
                    bigNativeAdView!!.visibility = View.VISIBLE
                    smallNativeAdView!!.visibility = View.GONE
                }
            }
            return
        }

        // Prefer the first target without a launch intent, else the first one.
        var jumpTo: AdTarget? = null
        for (action in adTargetList) {
            // A null launch intent means the package manager finds no launchable activity for that
            // package. Example: with targets A and B where only A is launchable, B is chosen; if
            // both are launchable, A is used.
            val pm: PackageManager = context.packageManager
            if (pm.getLaunchIntentForPackage(action.packageName) == null) {
                jumpTo = action
                break
            }
        }
        if (jumpTo == null) {
            jumpTo = adTargetList[0]
        }

        when (target) {
            0, 1 -> {
                // Clears any previous ad content, so the card shows only the install button, which
                // is wired to the chosen target.
                smallIcon!!.setImageResource(0)
                smallHeadline!!.text = null
                smallBody!!.text = null
                smallInstall!!.visibility = VISIBLE

                nativeAdView!!.visibility = VISIBLE
                bigNativeAdView!!.visibility = GONE
                smallNativeAdView!!.visibility = VISIBLE

                smallInstall!!.setOnClickListener(
                    SmallInstallClickListener(
                        activity, jumpTo, this
                    )
                )
            }
            else -> {
                // Same reset for the big card, including the media background.
                mediaView!!.setBackgroundResource(0)
                bigIcon!!.setImageResource(0)
                bigHeadline!!.text = null
                bigBody!!.text = null
                bigInstall!!.visibility = VISIBLE

                nativeAdView!!.visibility = VISIBLE
                bigNativeAdView!!.visibility = VISIBLE
                smallNativeAdView!!.visibility = GONE

                bigInstall!!.setOnClickListener(
                    BigInstallClickListener(
                        activity, jumpTo, this
                    )
                )
            }
        }

        // INVISIBLE keeps the call-to-action buttons' layout space until setSmallNativeAd shows
        // one. The no-target path above returns before reaching this.
        bigDownload!!.visibility = INVISIBLE
        smallDownload!!.visibility = INVISIBLE

        invalidate()
    }

    /**
     * Reloads only on a real change of layout: the current target returns at once, and targets
     * other than 0 and 2 throw. The switch runs on the activity's UI thread.
     */
    fun loadNativeAd(context: Activity, target: Int, placement: String) {
        val typeAll = target == 0 || target == 2
        require(typeAll)
        if (mAdType == target) return
        mAdType = target
        context.runOnUiThread {
            loadAndBind(
                this,
                context,
                target,
                placement
            )
        }
    }

    /**
     * Ads without media content are not bound. Big-card binding is posted to mediaView, so it runs
     * on that view's queue after the current work.
     */
    private fun setBigNativeAd(nativeAd: NativeAd?) {
        if (nativeAd == null || nativeAd.mediaContent == null) return
        mediaView?.post(BigNativeAdBinder(nativeAd, this))
    }

    /**
     * Asset views are registered with nativeAdView before setNativeAd, so the Google Mobile Ads
     * view knows which child holds each asset. The body is set only when it is non-empty, the icon
     * view is hidden when the ad has no icon, and the placeholder install button is hidden last.
     */
    private fun setSmallNativeAd(nativeAd: NativeAd?) {
        if (nativeAd == null || nativeAd.mediaContent == null) return
        smallBody!!.maxLines = 1

        val icon = nativeAd.icon
        if (icon != null) {
            nativeAdView!!.iconView = smallIcon
            smallIcon!!.setImageDrawable(icon.drawable)
        } else {
            smallIcon!!.visibility = GONE
        }
        val headline = nativeAd.headline
        val body = nativeAd.body
        nativeAdView!!.headlineView = smallHeadline
        smallHeadline!!.text = headline
        if (body != null && body != "") {
            nativeAdView!!.bodyView = smallBody
            smallBody!!.text = body
        }
        val callAction = nativeAd.callToAction
        if (callAction != null) {
            smallDownload!!.visibility = VISIBLE
            nativeAdView!!.callToActionView = smallDownload
            smallDownload!!.text = callAction
        }

        nativeAdView!!.setNativeAd(nativeAd)
        smallInstall!!.visibility = GONE
    }

    /**
     * First hides any active skeleton, then registers eleven views: text and icon views get a 10
     * px corner radius and buttons get 18 dp converted to pixels.
     */
    fun applyAdStyling() {
        styler.hide()
        addStyledView(smallIcon, 10f)
        addStyledView(smallHeadline, 10f)
        addStyledView(smallBody, 10f)
        addStyledView(
            smallDownload,
            DisplayUtils.dpToPx(18f).toFloat()
        )
        addStyledView(
            smallInstall,
            DisplayUtils.dpToPx(18f).toFloat()
        )
        addStyledView(mediaView, 10f)
        addStyledView(bigHeadline, 10f)
        addStyledView(bigBody, 10f)
        addStyledView(
            bigDownload,
            DisplayUtils.dpToPx(18f).toFloat()
        )
        addStyledView(bigIcon, 10f)
        addStyledView(
            bigInstall,
            DisplayUtils.dpToPx(18f).toFloat()
        )

        // Replace each registered view's content with its skeleton mask
        val strategy = styler
        // Saves each view's original content in the registry's state for that item before blanking
        // it. ImageViews lose their drawable and background. TextViews keep their text but turn it
        // transparent, so their layout size is unchanged while the mask shows.
        val group = strategy.registry
        if (group.items != null) {
            for (data in group.items!!.values) {
                if (data.view == null) {
                    continue
                }
                val view: View? = data.view
                if (view is ImageView) {
                    val image: ImageView = view as ImageView
                    group.stateOf(data).imageDrawable = image.drawable
                    image.setImageDrawable(null)
                    image.background = null
                } else if (view is TextView) {
                    val text: TextView = view as TextView
                    val newData = group.stateOf(data)
                    val drawables: Array<Drawable?> = text.compoundDrawables
                    // compoundDrawables returns the left, top, right and bottom drawables in that
                    // order.
                    newData.drawableLeft = drawables[0]
                    newData.drawableTop = drawables[1]
                    newData.drawableRight = drawables[2]
                    newData.drawableBottom = drawables[3]
                    newData.textColors = text.textColors
                    newData.background = text.background
                    text.setCompoundDrawables(null, null, null, null)
                    text.setTextColor(android.graphics.Color.TRANSPARENT)
                }
                group.stateOf(data).background = data.view!!.background
                val maskDrawable = data.mask
                if (maskDrawable != null) {
                    data.view!!.background = maskDrawable
                } else {
                    // Items without a mask fall back to a flat mask color; addStyledView gives
                    // every item a mask.
                    data.view!!.setBackgroundColor(SkeletonHelper.MASK_COLOR)
                }

                // Let the shimmer follow the view's attach state
                if (data.view != null) {
                    // A shimmer mask gets a weak reference to its view and a listener that follows
                    // attach and detach events, so the drawable does not keep the view alive.
                    if (data.view!!.background != null) {
                        if (data.view!!.background is ShimmerDrawable) {
                            (data.view!!.background as ShimmerDrawable).viewRef =
                                WeakReference<View>(
                                    data.view
                                )
                            data.view!!
                                .addOnAttachStateChangeListener(ShimmerAttachListener(data.view!!.background as ShimmerDrawable))
                        }
                    }
                }
            }
        }
    }


    /**
     * Each call makes a new ShimmerDrawable between the two given colors. Null views are ignored.
     * The registry map is keyed by view, so registering the same view twice replaces its item and
     * repeated applyAdStyling calls do not grow the map.
     */
    fun addStyledView(view: View?, cornerRadiusPx: Float) {
        val strategy = styler
        val mask = ShimmerDrawable(
            android.graphics.Color.parseColor("#E6E6E6"),
            android.graphics.Color.parseColor("#F5F5F5"),
            cornerRadiusPx,
            1000,
            LinearInterpolator()
        )
        val data = SkeletonItem(null)
        data.view = view
        data.mask = mask
        if (data.view != null) {
            val group = strategy.registry
            if (group.items == null) {
                group.items = StringUtils.newMap<View, SkeletonItem>()
            }
            group.items!![data.view!!] = data
        }
    }

    /**
     * Receives clicks forwarded from AdCallback.onAdClicked; subclasses override onClick.
     */
    open class ClickListener {
        open fun onClick() {
            throw NullPointerException()
        }
    }

    /**
     * Bridges loader events to this view; holding the activity lets results be bound on its UI
     * thread.
     */
    class AdCallback(
        clickListener: ClickListener?,
        view: InPushAdsView,
        activity: Activity?
    ) : NativeAdCallback() {
        val clickListener: ClickListener?
        val view: InPushAdsView
        val activity: Activity?

        init {
            this.clickListener = clickListener
            this.view = view
            this.activity = activity
        }

        /**
         * Marks the view as failed. A non-null listener must be a PushAdClickListener, since its
         * host key gets status 2 through a cast.
         */
        override fun onAdFailedToLoad(adError: AdError2?) {
            view.loadState = 2

            if (clickListener != null) {
                (clickListener as PushAdClickListener)
                    .host.adKey.setStatus(2)
            }
        }

        /**
         * Hides the skeleton, stores the ad and binds it on the UI thread: type 2 uses the big
         * card and any other type the small one. With a null activity the ad is stored but not
         * bound.
         */
        override fun onNativeAdLoaded(nativeAdElement: AdFailureInfo<NativeAd>) {
            view.styler.hide()
            view.loadState = 1
            view.nativeAd = nativeAdElement.ad

            activity?.runOnUiThread {
                if (view.mAdType == 2) view.setBigNativeAd(view.nativeAd) else view.setSmallNativeAd(view.nativeAd)
            }
        }
        override fun onAdOpened() {}
        override fun onAdClicked() {
            clickListener?.onClick()
        }
        override fun onAdImpression() {}
        override fun onAdClosed() {
        }
    }

    companion object
}
