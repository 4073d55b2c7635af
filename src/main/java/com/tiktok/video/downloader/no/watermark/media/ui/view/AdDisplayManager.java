/*
 * Loads and shows interstitial ads for a primary unit (adUnit) and a secondary unit
 * (secondaryKey), both read from AdInitializer's interstitial config. loadAd starts a load for
 * each configured unit and passes the caller only the first result. performLoad makes the actual
 * request: it reuses a ready ad, or it parks the callback while a load is still under way.
 * showAdWithFallback picks a unit, showAdWithDialog applies the AdParams mode that decides when
 * params.dialog appears, and showAd runs the final checks and displays the ad. In the show paths,
 * onAdLoaded(null) followed by onAdMuted(false) tells the caller that no ad will show. In the load
 * paths, onAdLoaded(null) alone means no request was made, while onAdFailed carries a
 * LoadedInterstitialAd for an ad that is ready.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.lang.ref.WeakReference;
import java.util.Objects;

public class AdDisplayManager extends BaseAdLoader {
    /**
     * Created when the class loads, and getInstance returns this same object, so every caller
     * shares one loader and its state, such as pendingCallback.
     */
    public static final AdDisplayManager instance = new AdDisplayManager();

    @Override
    public int getAdType() {
        return 2;
    }

    public static synchronized AdDisplayManager getInstance() {
        return instance;
    }

    @Override
    public AdConfig getConfig() {
        // Read again on every call, so adUnit, secondaryKey and enabled reflect whatever
        // AdInitializer holds at that moment; the methods below call it repeatedly instead of
        // keeping a copy.
        return AdInitializer.INSTANCE.getInterstitialConfig();
    }

    /** The launch screen's names for the config and its switch. */
    public AdConfig config() {
        return getConfig();
    }

    public boolean isEnabled() {
        return getConfig().enabled;
    }

    @Override
    public BaseModel createLoadConfig() {
        return AdInitializer.INSTANCE.config().adSlot;
    }

    /**
     * True when either the primary or the secondary unit reports loaded; showAdWithFallback checks
     * the two units in the same order when choosing which one to show.
     */
    public boolean isAdAvailable() {
        return isLoaded(getConfig().adUnit) || isLoaded(getConfig().secondaryKey);
    }

    public void loadAd(Context context, InterstitialAdProvider loadCallback) {
        // With neither unit configured, no load is started and the caller gets onAdLoaded(null) at
        // once; with a null callback the method simply returns.
        if (getConfig().adUnit == null && getConfig().secondaryKey == null) {
            if (loadCallback != null) {
                loadCallback.onAdLoaded(null);
                return;
            }
            return;
        }
        // Forwards only the first result of the two unit loads.
        InterstitialAdProvider interstitialAdProvider = new InterstitialAdProvider() {
            // Shared by both unit loads: whichever of onAdLoaded or onAdFailed arrives first sets
            // it, and every later call from either load is dropped, so the caller is told at most
            // once.
            public boolean called = false;

            @Override
            public void onAdLoaded(AdError2 error) {
                if (this.called) {
                    return;
                }
                this.called = true;
                InterstitialAdProvider interstitialAdProvider2 = loadCallback;
                if (interstitialAdProvider2 != null) {
                    interstitialAdProvider2.onAdLoaded(error);
                }
            }

            @Override
            public void onAdFailed(AdFailureInfo<InterstitialAd> adFailureInfo) {
                if (this.called) {
                    return;
                }
                this.called = true;
                InterstitialAdProvider interstitialAdProvider2 = loadCallback;
                if (interstitialAdProvider2 != null) {
                    interstitialAdProvider2.onAdFailed(adFailureInfo);
                }
            }
        };
        // Each configured unit gets its own load through the inherited per-key loadAd, and both
        // loads report to the single wrapper above; a unit left null is skipped.
        if (getConfig().adUnit != null) {
            loadAd(context, getConfig().adUnit, interstitialAdProvider);
        }
        if (getConfig().secondaryKey != null) {
            loadAd(context, getConfig().secondaryKey, interstitialAdProvider);
        }
    }

    /**
     * Chooses the primary unit if it is loaded, else the secondary if it is loaded, else the
     * primary anyway. For example, with only the secondary loaded, the ad shown uses secondaryKey.
     * With neither loaded, the primary goes to showAd, which then preloads it and reports no ad,
     * or reports no ad at once if adUnit is null.
     */
    public void showAdWithFallback(Activity activity, String str, Dialog dialog, long j, int i, boolean z, InterstitialAdListener adLoadCallback) {
        if (isLoaded(getConfig().adUnit)) {
            showAdWithDialog(activity, new AdParams(getConfig().adUnit, str, dialog, j, i, false, z), adLoadCallback);
        } else if (isLoaded(getConfig().secondaryKey)) {
            showAdWithDialog(activity, new AdParams(getConfig().secondaryKey, str, dialog, j, i, false, z), adLoadCallback);
        } else {
            showAdWithDialog(activity, new AdParams(getConfig().adUnit, str, dialog, j, i, false, z), adLoadCallback);
        }
    }

    public void showAdWithDialog(final Activity activity, final AdParams params, final InterstitialAdListener listener) {
        AdInitializer.INSTANCE.checkInitialized();
        // Later steps read the activity through this reference; if it has been cleared by then,
        // showAd receives null and reports that no ad was shown.
        final WeakReference weakReference = new WeakReference(activity);
        final int i = params.mode;
        // Wraps the caller's listener so each event is forwarded, adding logging on clicks and
        // requests and special handling of onAdMuted in mode 2.
        InterstitialAdListener adLoadCallback = new InterstitialAdListener() {
            @Override
            public void onAdImpression() {
                AdCallback adCallback = listener;
                if (adCallback != null) {
                    adCallback.onAdImpression();
                }
            }

            @Override
            public void onAdClicked() {
                AdDisplayManager adDisplayManager = AdDisplayManager.this;
                // A click is logged through logEvent with the shown unit and scene before the
                // caller hears of it.
                adDisplayManager.logEvent(AdInitializer.INSTANCE.getContext(), params.adKey, params.scene);
                AdCallback adCallback = listener;
                if (adCallback != null) {
                    adCallback.onAdClicked();
                }
            }

            @Override
            public void onAdRequested() {
                AdDisplayManager adDisplayManager = AdDisplayManager.this;
                // A request is logged through logClickEvent with the same unit and scene before it
                // is forwarded.
                adDisplayManager.logClickEvent(AdInitializer.INSTANCE.getContext(), params.adKey, params.scene);
                AdCallback adCallback = listener;
                if (adCallback != null) {
                    adCallback.onAdRequested();
                }
            }

            @Override
            public void onAdLoaded(AdError2 error) {
                AdCallback adCallback = listener;
                if (adCallback != null) {
                    adCallback.onAdLoaded(error);
                }
            }

            @Override
            public void onAdFailed(@NonNull AdFailureInfo<InterstitialAd> adFailureInfo) {
                String str = AdDisplayManager.this.tag;
                AdLogger.decode(new byte[]{}, new byte[]{});
                AdCallback adCallback = listener;
                if (adCallback != null) {
                    adCallback.onAdFailed(adFailureInfo);
                }
            }

            @Override
            public void onAdMuted(boolean success) {
                // In mode 2 with a dialog, a successful onAdMuted shows the dialog and schedules
                // an AdRequestTask after params.delay, handing it the caller's listener instead of
                // forwarding the event here; an unsuccessful event, or a missing dialog, is
                // forwarded as usual.
                if (i == 2) {
                    Dialog dialog = params.dialog;
                    if (dialog != null && success) {
                        dialog.show();
                        TaskExecutor taskExecutor = TaskExecutor.getInstance();
                        AdParams adParams = params;
                        InterstitialAdListener adCallback = listener;
                        AdRequestTask task = new AdRequestTask(adParams, adCallback, success);
                        long delay = adParams.delay;
                        taskExecutor.scheduler.schedule(task, delay);
                        return;
                    }
                }
                AdCallback adCallback = listener;
                if (adCallback != null) {
                    adCallback.onAdMuted(success);
                }
            }

            @Override
            public void onAdClosed() {
                AdCallback adCallback = listener;
                if (adCallback != null) {
                    adCallback.onAdClosed();
                }
            }
        };
        // Mode 0 skips every dialog rule and goes straight to showAd.
        if (i == 0) {
            AdLogger.decode(new byte[]{}, new byte[]{});
            showAd((Activity) weakReference.get(), params, adLoadCallback);
            return;
        }
        // Mode 1 with a dialog first calls hasElapsed with lastShownAt minus params.delay; when
        // that returns false, the caller is told no ad will show and nothing else happens.
        if (i == 1 && params.dialog != null) {
            AdLogger.decode(new byte[]{}, new byte[]{});
            if (!hasElapsed(getStats().lastShownAt - params.delay)) {
                if (listener != null) {
                    listener.onAdLoaded(null);
                    listener.onAdMuted(false);
                }
                return;
            }
            // If the unit is loaded, the dialog is shown now and a DialogShowTask runs after
            // params.delay with both listeners; an unloaded unit falls through to the final
            // showAd, which preloads it and reports no ad.
            if (isLoaded(params.adKey)) {
                params.dialog.show();
                TaskExecutor taskExecutorF = TaskExecutor.getInstance();
                AdParams adParams = params;
                DialogShowTask task = new DialogShowTask(this, adParams, weakReference, activity, adLoadCallback, listener);
                long delay = adParams.delay;
                taskExecutorF.scheduler.schedule(task, delay);
                return;
            }
        } else if (i == 2 && params.dialog != null) {
            AdLogger.decode(new byte[]{}, new byte[]{});
            if (!isLoaded(params.adKey)) {
                showAd((Activity) weakReference.get(), params, adLoadCallback);
                return;
            }
        }
        // Reached for mode 1 with an unloaded unit, for mode 2 with a loaded unit, for a null
        // dialog in modes 1 and 2, and for any mode other than 0, 1 or 2.
        showAd((Activity) weakReference.get(), params, adLoadCallback);
    }

    /**
     * The checks run in a fixed order: first the show switch, a live activity and a non-null unit;
     * then whether another full-screen ad is flagged; then whether the unit has a loaded ad. Any
     * failed check ends with onAdLoaded(null) and onAdMuted(false), and the ad is displayed only
     * when all of them pass.
     */
    public void showAd(Activity activity, AdParams params, InterstitialAdListener listener) {
        AdInitializer.INSTANCE.checkInitialized();
        WeakReference weakReference = new WeakReference(activity);
        if (!isShowEnabled() || weakReference.get() == null || params.adKey == null) {
            if (!isShowEnabled()) {
                AdLogger.decode(new byte[]{}, new byte[]{});
            }
            if (listener != null) {
                listener.onAdLoaded(null);
                listener.onAdMuted(false);
            }
            return;
        }
        // Logged after the first checks pass but before the full-screen and loaded checks, so the
        // event is recorded even when a later check stops the show.
        logLoadEvent(activity, params.adKey, params.scene);
        // The static flag in BaseAdLoader holds one value for every loader instance; while it is
        // set, this show is refused.
        if (BaseAdLoader.isShowingFullScreen) {
            AdLogger.decode(new byte[]{}, new byte[]{});
            if (listener != null) {
                listener.onAdLoaded(null);
                listener.onAdMuted(false);
                return;
            }
            return;
        }
        InterstitialAd ad = (InterstitialAd) getAd(params.adKey);
        if (ad == null || !isLoaded(params.adKey)) {
            AdLogger.decode(new byte[]{}, new byte[]{});
            // A missing or unloaded ad triggers a preload of this unit with the application
            // context, so a later call may find it ready; the caller is told that no ad showed.
            preload(((Activity) weakReference.get()).getApplicationContext(), params.adKey);
            if (listener != null) {
                listener.onAdLoaded(null);
                listener.onAdMuted(false);
                return;
            }
            return;
        }
        AdLogger.decode(new byte[]{}, new byte[]{});
        if (listener != null) {
            // Before display, the caller receives, through onAdFailed, a LoadedInterstitialAd that
            // wraps the ad about to be shown.
            listener.onAdFailed(new LoadedInterstitialAd(ad));
        }
        // Immersive mode and the content callback are set before show is called, so the callback
        // receives every full-screen event from this display.
        ad.setImmersiveMode(params.immersive);
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            public FullScreenContentCallback delegate;

            {
                // Built once when the callback is installed, from the activity's application
                // context, the params and the wrapped listener; each event below is forwarded to
                // it.
                this.delegate = AdDisplayManager.this.createFullScreenCallback(((Activity) weakReference.get()).getApplicationContext(), params, listener);
            }

            @Override // com.google.android.gms.ads.FullScreenContentCallback
            public void onAdClicked() {
                this.delegate.onAdClicked();
            }

            @Override // com.google.android.gms.ads.FullScreenContentCallback
            public void onAdDismissedFullScreenContent() {
                // On dismissal, and on a failed show, the ad's callback and the loader's
                // pendingCallback are cleared before the delegate runs, so neither one keeps
                // pointing at this display's listeners.
                ad.setFullScreenContentCallback(null);
                AdDisplayManager.this.pendingCallback = null;
                this.delegate.onAdDismissedFullScreenContent();
            }

            @Override // com.google.android.gms.ads.FullScreenContentCallback
            public void onAdFailedToShowFullScreenContent(@NonNull AdError e) {
                ad.setFullScreenContentCallback(null);
                AdDisplayManager.this.pendingCallback = null;
                this.delegate.onAdFailedToShowFullScreenContent(e);
            }

            @Override // com.google.android.gms.ads.FullScreenContentCallback
            public void onAdImpression() {
                this.delegate.onAdImpression();
            }

            @Override // com.google.android.gms.ads.FullScreenContentCallback
            public void onAdShowedFullScreenContent() {
                this.delegate.onAdShowedFullScreenContent();
            }
        });
        ad.show((Activity) weakReference.get());
    }

    @Override
    public void performLoad(Context context, LoadRequest pkRequest, @Nullable LoadCallback callback) {
        LoadRequest pkRequest2 = pkRequest;
        // The callback must be an InterstitialAdProvider; any other LoadCallback type throws
        // ClassCastException here.
        InterstitialAdProvider loadCallback = (InterstitialAdProvider) callback;
        AdInitializer.INSTANCE.checkInitialized();
        // A null context, or one whose application context is null, ends with onAdLoaded(null) and
        // no request is made.
        if (context == null) {
            if (loadCallback != null) {
                loadCallback.onAdLoaded(null);
                return;
            }
            return;
        }
        WeakReference weakReference = new WeakReference(context.getApplicationContext());
        if (weakReference.get() == null) {
            if (loadCallback != null) {
                loadCallback.onAdLoaded(null);
                return;
            }
            return;
        }
        // In test mode, the request's unit id is overwritten with the value returned by
        // AdLogger.decode before any other check runs.
        if (AdInitializer.INSTANCE.isTestMode()) {
            String value = AdLogger.decode(new byte[]{}, new byte[]{});
            pkRequest2.adKey.adUnitId = value;
        }
        AdKey config = pkRequest2.adKey;
        if (getConfig() != null) {
            Objects.requireNonNull(getConfig());
        }
        // Every load sets the key's expiry to 3,000,000 ms, which is 50 minutes; the config is not
        // consulted for it.
        config.expiryMillis = 3000000L;
        // A null or empty unit id ends the load here with onAdLoaded(null).
        if (TextUtils.isEmpty(pkRequest2.adKey.adUnitId)) {
            if (loadCallback != null) {
                loadCallback.onAdLoaded(null);
                return;
            }
            return;
        }
        // The ready check, the in-flight check and the status change all happen under one lock, so
        // two non-retry callers cannot both find the key idle and both start a request.
        synchronized (this.lock) {
            if (!pkRequest2.retry) {
                // A non-retry request for a key that already has a ready ad reuses it: the caller
                // gets onAdFailed with a LoadedInterstitialAd of the cached ad, and no request is
                // made.
                if (isReady(pkRequest2.adKey)) {
                    AdLogger.decode(new byte[]{}, new byte[]{});
                    if (loadCallback != null) {
                        loadCallback.onAdFailed(new LoadedInterstitialAd((InterstitialAd) getAd(pkRequest2.adKey)));
                        return;
                    }
                    return;
                }
                // Status 0 is what this method sets before requesting, so a key still at 0 counts
                // as loading. The callback is parked in pendingCallback, replacing any earlier
                // one, and no second request starts.
                if (pkRequest2.adKey.status == 0) {
                    AdLogger.decode(new byte[]{}, new byte[]{});
                    this.pendingCallback = loadCallback;
                    return;
                }
            }
            // Retry requests skip both checks above. Every request that reaches this point marks
            // the key as 0 and clears retry, so a later caller sees the key as loading.
            pkRequest2.adKey.updateStatus(0);
            pkRequest2.retry = false;
        }
        cancelPendingLoad(pkRequest2.adKey);
        AdLogger.decode(new byte[]{}, new byte[]{});
        AdRequest.Builder builder = new AdRequest.Builder();
        Objects.requireNonNull(getConfig());
        // The request uses an HTTP timeout of 60,000 ms, which is 60 seconds.
        AdRequest request = builder.setHttpTimeoutMillis(60000).build();
        pkRequest2.adKey.requestTime = System.currentTimeMillis();
        // The caller's callback is wrapped by createLoadCallback and stored under the key before
        // InterstitialAd.load is called, so it is in place whatever the load reports; requestTime
        // was stamped just before.
        putCallback(pkRequest2.adKey, createLoadCallback((Context) weakReference.get(), pkRequest2, loadCallback));
        // The SDK reports the load result to InterstitialLoadHandler, which receives this loader
        // and the request.
        InterstitialAd.load((Context) weakReference.get(), pkRequest2.adKey.adUnitId, request, new InterstitialLoadHandler(this, pkRequest2));
    }

    @Override
    public LoadConfig buildRequest(AdKey key, boolean isRetry) {
        return new PendingRequest(key, isRetry);
    }
}
