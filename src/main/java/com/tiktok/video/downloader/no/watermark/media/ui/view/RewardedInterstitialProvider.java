/*
 * Loads and shows rewarded interstitial ads through the Google Mobile Ads SDK, on top of the
 * per-key bookkeeping inherited from RewardAdManager. showAd either shows an ad that is already
 * cached and loaded, or starts a preload and reports failure. When the request asks to wait, it
 * instead shows a loading dialog and then joins or starts a load. loadAd reuses a ready cached ad
 * or attaches to a load already in flight through pendingCallback; otherwise it marks the key as
 * loading and calls the SDK. showRewardedAd installs the full-screen and reward listeners that
 * register, log and finally remove the per-key show callback.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import java.lang.ref.WeakReference;
import java.util.Objects;

public class RewardedInterstitialProvider extends RewardAdManager {
    /**
     * Single shared instance; pendingRequest and pendingCallback live on it, so every caller
     * shares one slot of each.
     */
    @SuppressLint("StaticFieldLeak")
    public static final RewardedInterstitialProvider INSTANCE = new RewardedInterstitialProvider();

    /**
     * Shows a freshly loaded ad at once when both the ad and the activity are present; otherwise
     * reports onComplete(false). adObject must be a RewardedInterstitialAd and callback a
     * RewardShowCallback, or the casts throw ClassCastException.
     */
    @Override
    public void onAdLoaded(Activity activity, Object adObject, @NonNull AdRequestParams params, @Nullable AdCallbackBase callback) {
        RewardedInterstitialAd rewardedAd = (RewardedInterstitialAd) adObject;
        RewardShowCallback rewardCallback = (RewardShowCallback) callback;

        if (rewardedAd != null) {
            final WeakReference<Activity> activityReference = new WeakReference<>(activity);
            // The activity parameter still holds the referent strongly, so this check is in effect
            // a null check on activity.
            if (activityReference.get() == null) {
                if (rewardCallback != null) rewardCallback.onComplete(false);
            } else {
                // This shows the ad immediately
                showRewardedAd(activity, rewardedAd, params, rewardCallback);
            }
        } else {
            if (rewardCallback != null) rewardCallback.onComplete(false);
        }
    }

    /**
     * Returns onComplete(false) early for a missing activity or key, or while another full-screen
     * ad is on screen. Otherwise it chooses between an immediate show, a preload that reports
     * failure, or waiting for a load.
     */
    @Override
    public void showAd(Activity activity, AdRequestParams params, AdCallbackBase callback) {
        RewardShowCallback rewardCallback = (RewardShowCallback) callback;
        AdInitializer.INSTANCE.ensureInitialized();
        final WeakReference<Activity> activityRef = new WeakReference<>(activity);
        if (activityRef.get() == null || params.adKey == null) {
            AdLogger.decode(new byte[]{}, new byte[]{});
            if (rewardCallback != null) rewardCallback.onComplete(false);
            return;
        }
        // The load event is logged before the full-screen check, so it is recorded even when the
        // show is then refused.
        logLoadEvent(AdInitializer.INSTANCE.getAppContext(), params.adKey, params.placement);

        // A flag shared across loaders; a request made while another full-screen ad is visible is
        // refused, not queued.
        if (BaseAdLoader.isShowingFullScreen) {
            AdLogger.decode(new byte[]{}, new byte[]{});
            if (rewardCallback != null) rewardCallback.onComplete(false);
            return;
        }

        RewardedInterstitialAd ad = (RewardedInterstitialAd) getAd(params.adKey);
        // Drops any earlier waiting request; only the wait-for-load branch below sets it again.
        this.pendingRequest = null;

        // Needs both a cached ad object and a loaded status for the key; an ad object without a
        // loaded status falls through to the load path.
        if (ad != null && isLoaded(params.adKey)) {
            AdLogger.decode(new byte[]{}, new byte[]{});
            ad.setImmersiveMode(params.immersiveMode);
            // This shows the ad immediately
            showRewardedAd(activity, ad, params, rewardCallback);

        } else {
            AdLogger.decode(new byte[]{}, new byte[]{});
            // Without waitForLoad the caller gets failure right away, and the preload only fills
            // the cache for a later call.
            if (!params.waitForLoad) {
                preload(activityRef.get().getApplicationContext(), params.adKey);
                if (rewardCallback != null) rewardCallback.onComplete(false);
            } else {
                Activity currentActivity = activityRef.get();
                WeakReference<Activity> wrAct = new WeakReference<>(currentActivity);
                if (wrAct.get() == null) {
                    if (rewardCallback != null) rewardCallback.onComplete(false);
                    return;
                }

                Activity validActivity = wrAct.get();
                // Records the request that is now waiting to be shown after its load completes.
                this.pendingRequest = params;
                // The dialog is shown before the load is started or queued, so it is already
                // visible when the load callback arrives.
                if (params.loadingDialog != null) {
                    params.loadingDialog.show();
                }
                // loadCb carries the params, show callback and activity; the forwarder adapts it
                // to the load-callback type used by requestAd and pendingCallback.
                RewardedAdCallback loadCb = new RewardedAdCallback(this, params, rewardCallback, validActivity);
                RewardLoadForwarder rewardLoadCb = new RewardLoadForwarder(this, loadCb);
                // loadAd sets loadState to 0 just before it requests an ad, so 0 means a load is
                // already in flight. The forwarder is then parked in pendingCallback instead of
                // starting a second request.
                if (params.adKey.loadState == 0) {
                    pendingCallback = rewardLoadCb;
                } else {
                    requestAd(wrAct.get().getApplicationContext(), params.adKey, rewardLoadCb);
                }
            }
        }
    }

    @Override
    public AdConfig getAdConfig() {
        return AdInitializer.INSTANCE.getAdConfig();
    }


    /**
     * Shows the Rewarded Interstitial Ad.
     *
     * @param activity The current activity.
     * @param ad       The loaded RewardedInterstitialAd.
     * @param params   Parameters for the ad display.
     * @param callback The callback to notify of ad events.
     */
    public final void showRewardedAd(Activity activity, RewardedInterstitialAd ad, AdRequestParams params, RewardShowCallback callback) {
        // Repeats the activity and key check because onAdLoaded also calls this method, not only
        // showAd.
        final WeakReference<Activity> activityRef = new WeakReference<>(activity);
        if (activityRef.get() == null || params.adKey == null) {
            AdLogger.decode(new byte[]{}, new byte[]{});
            if (callback != null) callback.onComplete(false);
            return;
        }

        // Each show installs a new callback. The dismissed and failed handlers set it back to null
        // and clear pendingCallback and the per-key callback, which ends this show's bookkeeping.
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            private final AdKey key = params.adKey;

            // Built once, when the wrapper is created, from the application context;
            // activityRef.get() is non-null here because of the check above.
            private final FullScreenContentCallback delegate = createFullScreenCallback(activityRef.get().getApplicationContext(), params, callback);

            @Override
            public void onAdClicked() {
                logEvent(AdInitializer.INSTANCE.getAppContext(), params.adKey, params.placement);
                delegate.onAdClicked();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                if (ad != null) {
                    ad.setFullScreenContentCallback(null);
                }
                // Order matters: pendingCallback is cleared before the delegate runs, and the
                // per-key callback is removed only after it, so a lookup by key during the
                // delegate call still finds it.
                pendingCallback = null;
                delegate.onAdDismissedFullScreenContent();
                removeCallback(key);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                if (ad != null) {
                    ad.setFullScreenContentCallback(null);
                }
                pendingCallback = null;
                delegate.onAdFailedToShowFullScreenContent(adError);
                removeCallback(key);
            }

            @Override
            public void onAdImpression() {
                delegate.onAdImpression();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Registers the show callback under the key once the ad is on screen; the reward
                // listener looks it up there, and the map is locked because the callbacks and the
                // remove calls share it.
                synchronized (callbackMap) {
                    callbackMap.put(params.adKey, callback);
                }
                logClickEvent(AdInitializer.INSTANCE.getAppContext(), params.adKey, params.placement);
                delegate.onAdShowedFullScreenContent();
            }
        });

        OnUserEarnedRewardListener rewardListener = new OnUserEarnedRewardListener() {
            private final AdKey key = params.adKey;

            @Override
            public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                // The callback is looked up by key rather than captured, so only a callback
                // registered at show time and not yet removed receives onRewarded.
                logShowEvent(AdInitializer.INSTANCE.getAppContext(), params.adKey, params.placement);
                String logTag = tag;
                AdLogger.decode(new byte[]{}, new byte[]{});
                if (getCallback(key) != null) {
                    getCallback(key).onRewarded(rewardItem);
                }
            }
        };

        // activityRef.get() is non-null here because the activity parameter still holds it
        // strongly.
        ad.show(activityRef.get(), rewardListener);
    }

    @Override
    public int getAdTypeId() {
        return 6;
    }

    /**
     * Fails through onLoadFailed(null) for a null context or an empty ad unit id, returns the
     * cached ad when it is ready, and joins a load already in flight. Otherwise it marks the key
     * as loading and calls RewardedInterstitialAd.load. The callback must be a RewardLoadForwarder
     * or null.
     */
    @Override
    public void loadAd(Context context, LoadRequest request, @Nullable LoadCallback callback) {
        LoadParams moduleRequest = (LoadParams) request;
        AdLoadListener moduleCallback = (AdLoadListener) callback;
        AdInitializer.INSTANCE.ensureInitialized();
        if (context == null) {
            if (moduleCallback != null) ((RewardLoadForwarder) moduleCallback).onLoadFailed(null);
            return;
        }
        // In test mode the key's ad unit id is replaced before the empty-id check, so that check
        // sees the replaced id.
        if (AdInitializer.INSTANCE.isTestMode()) {
            moduleRequest.adKey.adUnitId = AdLogger.decode(new byte[]{}, new byte[]{});
        }
        WeakReference<Context> contextReference = new WeakReference<>(context.getApplicationContext());
        if (contextReference.get() == null ||
                TextUtils.isEmpty(moduleRequest.adKey.adUnitId)) {
            if (moduleCallback != null) {
                ((RewardLoadForwarder) moduleCallback).onLoadFailed(null);
            }
            return;
        }
        if (getAdConfig() != null) {
            Objects.requireNonNull(getAdConfig());
        }
        moduleRequest.adKey.cacheDuration = 3000000L;
        // Throws NullPointerException when no config is set, after cacheDuration has already been
        // written; the caller then gets no onLoadFailed.
        Objects.requireNonNull(getAdConfig());
        moduleRequest.adKey.cacheDuration = 3000000L;
        // The ready check, the in-flight check and the switch to the loading state run under one
        // lock, so two concurrent calls cannot both start a request for the same key.
        synchronized (lock) {
            // forceReload skips both reuse and joining and always starts a new request; it is
            // reset afterwards so later calls reuse normally.
            if (!moduleRequest.forceReload) {
                if (isReady(moduleRequest.adKey)) {
                    AdLogger.decode(new byte[]{}, new byte[]{});
                    if (moduleCallback != null) {
                        CachedAd cachedAd = new CachedAd((RewardedInterstitialAd) getAd(moduleRequest.adKey));
                        ((RewardLoadForwarder) moduleCallback).onLoaded(cachedAd);
                    }
                    return;
                }
                if (moduleRequest.adKey.loadState == 0) {
                    AdLogger.decode(new byte[]{}, new byte[]{});
                    // Only one pending callback is held, so a second caller joining the same load
                    // replaces the first.
                    pendingCallback = moduleCallback;
                    return;
                }
            }
            moduleRequest.adKey.setLoadState(0);
            moduleRequest.forceReload = false;
        }
        // Resets the key's loadingFlags entry to false and calls cancelPendingLoad before the new
        // request is issued.
        this.loadingFlags.put(moduleRequest.adKey, false);
        cancelPendingLoad(moduleRequest.adKey);
        AdLogger.decode(new byte[]{}, new byte[]{});
        Objects.requireNonNull(getAdConfig());
        // The only option set on the request is an HTTP timeout of 60000 milliseconds.
        AdRequest finalAdRequest = new AdRequest.Builder()
                .setHttpTimeoutMillis(60000)
                .build();
        AdLogger.decode(new byte[]{}, new byte[]{});
        moduleRequest.adKey.loadStartTime = System.currentTimeMillis();
        // The load callback is registered for the key before the SDK call, so it is in place
        // before any result can arrive.
        putCallback(moduleRequest.adKey, createLoadCallback(contextReference.get(), moduleRequest, moduleCallback));
        RewardedInterstitialAd.load(contextReference.get(),
                moduleRequest.adKey.adUnitId,
                finalAdRequest,
                new RewardedInterstitialLoadHandler(this, moduleRequest));

    }

}
