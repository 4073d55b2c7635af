/*
 * Manages rewarded ads on the Google Mobile Ads RewardedAd API. The main path is loadRewardedAd
 * with AdRequestParams. If a cached ad is loaded, it is shown at once. Otherwise, when
 * showAfterLoad is set, the method shows the loading dialog and either waits on a load already
 * running or starts one, and the result continues to display. requestAd runs the actual
 * RewardedAd.load, reusing a ready ad unless forceReload is set. presentAd attaches the
 * full-screen and reward listeners. The adapter registered at display is the one that later gets
 * onRewarded.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.lang.ref.WeakReference;
import java.util.Objects;

public class RewardedAdProvider extends RewardAdManager {

    @SuppressLint("StaticFieldLeak")
    public static final RewardedAdProvider INSTANCE = new RewardedAdProvider();

    @Override
    public int getAdType() {
        return 5;
    }

    @Override
    public void showRewardedAd(Activity activity, Object rewardedAd, @NonNull AdRequestParams requestParams, @Nullable AdCallbackBase callback) {
        RewardedAd ad;
        RewardedAdAdapter adapter;
        // The casts require a RewardedAd and a RewardedAdAdapter or null; any other type throws
        // ClassCastException.
        ad = (RewardedAd) rewardedAd;
        adapter = (RewardedAdAdapter) callback;
        if (ad != null) {
            // The parameter still holds the activity, so get() returns null here only when
            // activity itself was null.
            WeakReference<Activity> reference = new WeakReference<>(activity);
            if ((reference.get()) == null) {
                if (adapter != null) {
                    // Each give-up path in this class reports onError(null) and then
                    // onFinished(false), only when an adapter exists.
                    adapter.onError(null);
                    adapter.onFinished(false);
                }
                return;
            }
            presentAd(activity, ad, requestParams, adapter);
        } else {
            if (adapter != null) {
                adapter.onError(null);
                adapter.onFinished(false);
            }
        }
    }

    @Override
    public void loadRewardedAd(Activity activity, AdRequestParams requestParams, @Nullable AdCallbackBase callback) {
        WeakReference<Activity> reference;
        RewardedAd ad;
        RewardedAdAdapter adapter = (RewardedAdAdapter) callback;
        AdInitializer initializer = AdInitializer.INSTANCE;
        // The ad SDK setup is checked before any request is handled.
        initializer.checkInitialized();
        reference = new WeakReference<>(activity);
        if ((reference.get()) == null || requestParams.adKey == null) {
            AdLogger.log(new byte[]{}, new byte[]{});
            if (adapter != null) {
                adapter.onError(null);
                adapter.onFinished(false);
            }
            return;
        }
        logLoadEvent(initializer.getContext(), requestParams.adKey, requestParams.placement);
        // While another full-screen ad is showing, the request fails at once instead of opening a
        // second ad.
        if (BaseAdLoader.isShowingFullScreen) {
            AdLogger.log(new byte[]{}, new byte[]{});
            if (adapter != null) {
                adapter.onError(null);
                adapter.onFinished(false);
            }
            return;
        }
        ad = (RewardedAd) getAd(requestParams.adKey);
        // pendingRequest is reset here and set again only on the wait-for-load path below.
        pendingRequest = null;

        // An ad that is cached and loaded for this key is shown at once, with immersive mode taken
        // from the params.
        if (ad != null && isLoaded(requestParams.adKey)) {
            AdLogger.log(new byte[]{}, new byte[]{});
            ad.setImmersiveMode(requestParams.immersiveMode);
            presentAd(activity, ad, requestParams, adapter);
            return;
        }

        AdLogger.log(new byte[]{}, new byte[]{});
        // Without showAfterLoad only a background preload starts, and the caller is told that no
        // ad was shown.
        if (!requestParams.showAfterLoad) {
            preload(((Activity) reference.get()).getApplicationContext(), requestParams.adKey);
            if (adapter != null) {
                adapter.onError(null);
                adapter.onFinished(false);
                return;
            }
            return;
        }
        activity = (Activity) reference.get();
        WeakReference<Activity> activityWeakReference;
        activityWeakReference = new WeakReference<>(activity);
        if ((activityWeakReference.get()) == null) {
            if (adapter != null) {
                adapter.onError(null);
                adapter.onFinished(false);
                return;
            }
        } else {
            activity = (Activity) activityWeakReference.get();
            pendingRequest = requestParams;
            Dialog dialog = requestParams.loadingDialog;
            if (dialog != null) {
                dialog.show();
            }
            // The load callback wraps a RewardedAdCallback that holds this request's params,
            // adapter and activity, so the result reaches this request.
            RewardedLoadCallback loadCallback = new RewardedLoadCallback(this, new RewardedAdCallback(this, requestParams, adapter, activity));
            // requestAd sets status 0 when it starts a load, so status 0 means a load is already
            // running; the callback is parked instead of starting a second load.
            if (requestParams.adKey.status == 0) {
                pendingCallback = loadCallback;
                return;
            } else {
                loadAd(((Activity) activityWeakReference.get()).getApplicationContext(), requestParams.adKey, loadCallback);
                return;
            }
        }
    }

    /** Loads the rewarded ad of a unit ahead of its show; listener hears how the load ends. */
    public void loadRewardedAd(Activity activity, AdKey adKey, boolean forceReload, @Nullable LoadListener<RewardedAd> listener) {
        // The application context is passed, so the load is not tied to this activity's lifetime.
        loadAdIfNeeded(activity.getApplicationContext(), adKey, forceReload, listener);
    }

    /** Shows the rewarded ad under a placement name; rewardAd is the loading dialog while it loads. */
    public void show(Activity activity, String placement, RewardAd rewardAd, RewardedAdAdapter callback) {
        // Uses the configured rewardedAdUnit; the RewardAd is passed as the request's loading
        // dialog.
        loadRewardedAd(activity, new AdRequestParams(getConfig().rewardedAdUnit, placement, rewardAd), callback);
    }

    /**
     * Returns the ad config from AdInitializer.
     */
    @Override
    public AdConfig getConfig() {
        return AdInitializer.INSTANCE.getConfig().adConfig;
    }

    public final void presentAd(Activity activity, RewardedAd rewardedAd, AdRequestParams requestParams, RewardedAdAdapter adapter) {
        WeakReference<Activity> reference;
        OnUserEarnedRewardListener onUserEarnedRewardListener;
        reference = new WeakReference<>(activity);
        if (((Activity) reference.get()) == null || requestParams.adKey == null) {
            AdLogger.log(new byte[]{}, new byte[]{});
            if (adapter != null) {
                adapter.onError(null);
                adapter.onFinished(false);
            }
            return;
        }
        // Forwards each full-screen event to the delegate from createFullScreenCallback, adding
        // logging and cleanup around it.
        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            public FullScreenContentCallback callback;
            public AdKey adKey;
            {
                this.adKey = requestParams.adKey;
                this.callback = createFullScreenCallback(((Activity) reference.get()).getApplicationContext(), requestParams, adapter);
            }
            @Override
            public void onAdClicked() {
                logEvent(AdInitializer.INSTANCE.getContext(), requestParams.adKey, requestParams.placement);
                callback.onAdClicked();
            }
            @Override
            public void onAdDismissedFullScreenContent() {
                // On dismiss or failure the ad's callback is detached and pendingCallback cleared,
                // then onAdFinished runs for the key.
                if (rewardedAd != null) {
                    rewardedAd.setFullScreenContentCallback(null);
                }
                pendingCallback = null;
                callback.onAdDismissedFullScreenContent();
                onAdFinished(adKey);
            }
            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                if (rewardedAd != null) {
                    rewardedAd.setFullScreenContentCallback(null);
                }
                pendingCallback = null;
                callback.onAdFailedToShowFullScreenContent(adError);
                onAdFinished(adKey);
            }
            @Override
            public void onAdImpression() {
                callback.onAdImpression();
            }
            @Override
            public void onAdShowedFullScreenContent() {
                // shownCallbacks is guarded by its own monitor. The adapter is stored under the
                // key at display so onUserEarnedReward can find it.
                synchronized (shownCallbacks) {
                    shownCallbacks.put(requestParams.adKey, adapter);
                }
                logClickEvent(AdInitializer.INSTANCE.getContext(), requestParams.adKey, requestParams.placement);
                callback.onAdShowedFullScreenContent();
            }
        });
        onUserEarnedRewardListener = new OnUserEarnedRewardListener() {
            public AdKey adKey;
            {
                this.adKey = requestParams.adKey;
            }
            @Override
            public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                logShowEvent(AdInitializer.INSTANCE.getContext(), requestParams.adKey, requestParams.placement);
                String tag;
                tag = RewardedAdProvider.this.tag;
                AdLogger.log(new byte[]{}, new byte[]{});
                // The reward goes to the callback registered when the ad was shown, looked up by
                // the same key.
                if (getShownCallback(adKey) != null) {
                    getShownCallback(adKey).onRewarded(rewardItem);
                }
            }
        };
        rewardedAd.show((Activity) reference.get(), onUserEarnedRewardListener);
    }

    @Override
    public void requestAd(Context context, LoadRequest request, @Nullable LoadCallback callback) {
        // The casts require an IsolatedAdLoadRequest and a LoadListener or null.
        IsolatedAdLoadRequest seededRequest = (IsolatedAdLoadRequest) request;
        LoadListener listener;
        listener = (LoadListener) callback;
        AdInitializer.INSTANCE.checkInitialized();
        if (context == null) {
            if (listener != null) {
                listener.onAdFailedToLoad(null);
            }
            return;
        }
        if (AdInitializer.INSTANCE.isTestMode()) {
            // In test mode the key's ad unit id is replaced before the emptiness check below.
            seededRequest.adKey.adUnitId = AdLogger.log(new byte[]{}, new byte[]{});
        }
        WeakReference<Context> reference;
        AdRequest adRequest;
        reference = new WeakReference<>(context.getApplicationContext());
        if ((reference.get()) == null || TextUtils.isEmpty(seededRequest.adKey.adUnitId)) {
            if (listener != null) {
                listener.onAdFailedToLoad(null);
            }
            return;
        }
        AdKey adKey = seededRequest.adKey;
        if (getConfig() != null) {
            Objects.requireNonNull(getConfig());
        }
        // Expiry is 3000000 ms, which is 50 minutes.
        adKey.expiryMillis = 3000000L;
        Objects.requireNonNull(getConfig());
        seededRequest.adKey.expiryMillis = 3000000L;
        // Under lock, a call without forceReload returns a ready ad at once, or parks its listener
        // when a load is running. A new load sets status 0 and clears forceReload so the flag
        // applies only once.
        synchronized (lock) {
            if (!seededRequest.forceReload) {
                if (isReady(seededRequest.adKey)) {
                    AdLogger.log(new byte[]{}, new byte[]{});
                    if (listener != null) {
                        listener.onAdLoaded(new AdResult((RewardedAd) getAd(seededRequest.adKey)));
                    }
                    return;
                }
                if (seededRequest.adKey.status == 0) {
                    AdLogger.log(new byte[]{}, new byte[]{});
                    pendingCallback = listener;
                    return;
                }
            }
            seededRequest.adKey.setStatus(0);
            seededRequest.forceReload = false;
        }
        // The key is marked as not loading and any pending load for it is cancelled before the new
        // request is built.
        loadingFlags.put(seededRequest.adKey, Boolean.FALSE);
        cancelPendingLoad(seededRequest.adKey);
        AdLogger.log(new byte[]{}, new byte[]{});
        AdRequest.Builder builder = new AdRequest.Builder();
        Objects.requireNonNull(getConfig());
        // The HTTP timeout is 60000 ms, which is 60 seconds.
        adRequest = builder.setHttpTimeoutMillis(60000).build();
        AdLogger.log(new byte[]{}, new byte[]{});
        // The load start is stamped in wall-clock milliseconds.
        seededRequest.adKey.loadTime = System.currentTimeMillis();

        // The load callback is registered under the key before RewardedAd.load begins.
        putCallback(seededRequest.adKey, createLoadCallback((Context) reference.get(), seededRequest, listener));

        RewardedAd.load((Context) reference.get(), seededRequest.adKey.adUnitId, adRequest, new RequestListener(this, seededRequest));
    }
}
