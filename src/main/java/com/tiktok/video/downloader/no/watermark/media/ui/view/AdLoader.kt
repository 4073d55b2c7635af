/*
 * Decides whether and how ads are shown, skipping every ad request while a purchase is recorded or
 * a saved date lies less than three days back. In-push ads go either to the banner loader (medium
 * rectangle or preset banner size) or to InPushAdsView.loadAd. The enter ad goes either to the
 * config manager or to the app-open manager. Interstitials go through InterstitialAdManager. Two
 * shared flags carry state between calls: enterAdShown blocks repeat enter ads, and exitAdLoading
 * stays true from loadInterstitial until the wrapping InterstitialCallback sees onAdMuted.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.app.Activity
import android.support.v4.app.INotificationSideChannel
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import java.lang.ref.WeakReference

object AdLoader {

    /**
     * Set only by showEnterInterstitial, and only when the placement is enabled; nothing here
     * resets it, so later enter requests report false at once.
     */
    @JvmField
    var enterAdShown = false

    /**
     * True from the moment loadInterstitial hands off a request until
     * InterstitialCallback.onAdMuted clears it.
     */
    @JvmField
    var exitAdLoading = false

    @JvmField
    var adsEnabled: Boolean = true

    /** The launch screen's loader of the app-open ad. */
    @JvmStatic
    fun getInstance(): AppOpenAdManager = AppOpenAdManager.INSTANCE

    /**
     * Load an in-push ad (banner/rectangle) into [InPushAdsView].
     */
    fun loadInPushAd(
        activity: Activity,
        inPushAdsView: InPushAdsView,
        adType: Int,
        adKey: AdKey?,
        placement: String,
        clickListener: InPushAdsView.ClickListener? = null,
        refreshInterval: Int = 0
    ) {
        // Purchased users, or users inside the grace window, return here before any view state
        // below is touched.
        val hasPurchased = PurchaseDatabase.getInstance().isPurchased
        if (hasPurchased || isInGracePeriod()) {
            INotificationSideChannel._Parcel.q2(inPushAdsView, true)
            return
        }
        INotificationSideChannel._Parcel.q2(inPushAdsView, false)

        inPushAdsView.clickListener = null

        // Any adType other than 1 or 3 throws IllegalArgumentException here, after the view has
        // already been switched out of its hidden-for-purchase state.
        require(adType == 1 || adType == 3)
        inPushAdsView.adType = adType

        // Clears the previous ad before a new request, so callbacks never see a stale currentAd.
        inPushAdsView.currentAd = null

        // The loading UI is shown only when loadState is not already 1; loadState is then reset to
        // 0 for the new request.
        if (inPushAdsView.loadState != 1) {
            inPushAdsView.showLoading(activity, adType, null)
        }

        inPushAdsView.request = adKey
        inPushAdsView.loadState = 0

        // 创建广告回调
        val callback = InPushAdCallback(null, inPushAdsView)

        // 根据广告类型请求对应广告格式
        if (inPushAdsView.adType == 1) {
            val reference = WeakReference(activity)
            val refActivity = reference.get()
            // If the activity is gone, the callback is completed with onAdLoaded(null) instead of
            // issuing a request.
            if (refActivity == null) {
                callback.onAdLoaded(null)
            } else {
                BannerAdLoader.instance.requestBannerAd(
                    refActivity,
                    BannerAdRequest(adKey, placement, inPushAdsView.bannerContainer, AdSizes.bannerSize),
                    callback
                )
            }
        } else {
            // Every adType other than 1 (only 3 passes the require) asks for
            // AdSize.MEDIUM_RECTANGLE in the same container.
            BannerAdLoader.instance.requestBannerAd(
                activity,
                BannerAdRequest(adKey, placement, inPushAdsView.bannerContainer, AdSize.MEDIUM_RECTANGLE),
                callback
            )
        }
    }

    /**
     * Show/load an in-push ad — wrapper that checks VIP then delegates to InPushAdsView.loadAd.
     *
     */
    fun showInPushAd(
        activity: Activity,
        inPushAdsView: InPushAdsView,
        adType: Int,
        adKey: AdKey?,
        placement: String,
        clickListener: InPushAdsView.ClickListener? = null,
        refreshInterval: Int = 0
    ) {
        val hasPurchased = PurchaseDatabase.getInstance().isPurchased
        if (hasPurchased || isInGracePeriod()) {
            INotificationSideChannel._Parcel.q2(inPushAdsView, true)
            return
        }
        INotificationSideChannel._Parcel.q2(inPushAdsView, false)

        inPushAdsView.loadAd(activity, adType, null, adKey, placement, clickListener, refreshInterval)
    }

    /**
     * Show enter interstitial ad — checks config.
     */
    fun showEnterInterstitial(activity: Activity, callBack: AdResultCallback) {
        // 如果已显示过入场广告，直接跳过
        if (enterAdShown) {
            callBack.onResult(false)
            return
        }

        // VIP 用户 dismiss
        val hasPurchased = PurchaseDatabase.getInstance().isPurchased
        if (hasPurchased || isInGracePeriod()) {
            callBack.onResult(false)
            return
        }

        // 检查广告配置是否启用
        val adConfig = AdConfigManager.getInstance()
        val enabled = adConfig.isEnabled(adConfig.getConfig().placementId)
        // The flag is set before the request is dispatched, so even a failed load counts as the
        // single enter ad; with a disabled placement it stays false and later calls still try.
        if (enabled) {
            enterAdShown = true
        }

        val request = TimedAdRequest(
            adConfig.getConfig().placementId,
            "Inter_Enter",
            false
        )

        // Runs before either dispatch branch below.
        AdInitializer.refresh()

        // 分发到对应类型的广告加载器
        if (adConfig.getConfig().type == 1 && adConfig.getConfig().placementId != null) {
            StringCipher.decrypt(byteArrayOf(), byteArrayOf())
            adConfig.showAd(activity, request, callBack)
        } else if (adConfig.getConfig().type == 2 && adConfig.getConfig().placementId != null) {
            StringCipher.decrypt(byteArrayOf(), byteArrayOf())
            val appOpenCallback = AdShowCallback(adConfig, callBack)
            AppOpenAdManager.INSTANCE.dispatchShow(
                activity,
                AppOpenRequest(
                    adKey = request.adKey,
                    placement = request.placement,
                    dialog = request.dialog,
                    delay = request.delay,
                    type = request.type,
                    show = false,
                    flag = request.flag
                ).apply { forceShow = true },
                appOpenCallback
            )
        } else {
            StringCipher.decrypt(byteArrayOf(), byteArrayOf())
            adConfig.showAd(activity, request, callBack)
        }
    }

    /**
     * Show exit ad (for file detail exit).
     */
    fun showExitInterstitial(activity: Activity, callBack: InterstitialAdListener) {
        // A persistent counter rises on every call. The first call stores 1 and finishes at once
        // with onAdLoaded(null) then onAdMuted(false); the second and later calls (2, 3, …) load
        // the ad with a 1000 ms delay.
        val count = (AppUtils.getLong(activity, "ExitPlayerCount", 0L)) + 1L
        // commit() writes synchronously, so the read on the next line already sees the new count.
        AppUtils.getEditor(activity).putLong("ExitPlayerCount", count).commit()
        if (AppUtils.getLong(activity, "ExitPlayerCount", 0L) >= 2) {
            loadInterstitial(activity, "Inter_ExitFileDetail", null, 1000L, callBack)
        } else {
            callBack.onAdLoaded(null)
            callBack.onAdMuted(false)
        }
    }

    /**
     * Load interstitial ad.
     */
    fun loadInterstitial(
        activity: Activity,
        adKey: String,
        dialog: FullScreenDialog?,
        delay: Long,
        callback: InterstitialAdListener?
    ) {
        // VIP 用户 muted
        val hasPurchased = PurchaseDatabase.getInstance().isPurchased
        // Skipped users get the same onAdLoaded(null), onAdMuted(false) pair as the first exit, so
        // callers handle both cases alike.
        if (hasPurchased || isInGracePeriod()) {
            callback?.onAdLoaded(null)
            callback?.onAdMuted(false)
            return
        }

        // Cleared only when the wrapped listener receives onAdMuted.
        exitAdLoading = true
        InterstitialAdManager.getInstance().showAdWithFallback(
            activity, adKey, dialog, delay, 1, true,
            InterstitialCallback(callback, activity)
        )
    }

    /** 保存的日期距今不足三天时返回 true */
    private fun isInGracePeriod(): Boolean {
        // An empty stored date means no grace window, so false is returned.
        val savedDate = CommonUtils.getPrefString("context", "_09_to_03_date", "")
        if (savedDate.isEmpty()) {
            return false
        }
        val date = CommonUtils.parseDate("yyyy-MM-dd", savedDate)
        // Integer division by the milliseconds in a day truncates. A date 2.9 days back gives 2,
        // so true; exactly 3 days gives 3, so false. A future date gives a negative number, so
        // true.
        return (CommonUtils.currentTimeMillis() - date.time) / 86400000 < 3L
    }

    /** Internal callback — resets exitAdLoading when the ad finishes */
    class InterstitialCallback(
        val callback: InterstitialAdListener?,
        val context: Activity
    ) : InterstitialAdListener() {
        override fun onAdClicked() {
            callback?.onAdClicked()
        }

        override fun onAdClosed() {
            callback?.onAdClosed()
        }

        override fun onAdFailed(error: AdFailureInfo<InterstitialAd>) {
            callback?.onAdFailed(error)
            // Bind paid event listener
            error.ad?.setOnPaidEventListener(PaidEventListener())
        }

        override fun onAdImpression() {
            callback?.onAdImpression()
        }

        override fun onAdLoaded(error: AdError2?) {
            callback?.onAdLoaded(error)
        }

        override fun onAdMuted(muted: Boolean) {

            exitAdLoading = false
            callback?.onAdMuted(muted)
        }

        override fun onAdRequested() {
            callback?.onAdRequested()
        }

        /** Reads the value of each paid event */
        class PaidEventListener : OnPaidEventListener {
            override fun onPaidEvent(error: AdValue) {
                error.currencyCode
                error.precisionType
                error.valueMicros
            }
        }
    }
}
