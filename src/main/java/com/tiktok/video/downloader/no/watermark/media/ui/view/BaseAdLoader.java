/*
 * Loads and caches one ad per AdKey and turns ad SDK load and full-screen callbacks into updates
 * of the key's status, the cached ad and the caller's listener. loadAd and loadWithContext
 * validate the context and key, and loadAdIfNeeded decides between starting a request and
 * answering from the current state. Callbacks built by createLoadCallback store the ad with status
 * 1, or clear it with status 2 and schedule a retry. createFullScreenCallback resets a shown ad to
 * status -1 and can start a forced reload, and the static show fields are shared by every loader
 * instance.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import java.lang.ref.WeakReference;
import java.util.Objects;

public abstract class BaseAdLoader<A, LC extends LoadRequest, LCB extends AdListenerBase<A>, SCB extends AdCallback<A>, SC extends ShowConfig, IC extends BaseModel>
        extends AdRequestManager<A, LC, LCB, IC> {

    // Time at which the last full-screen ad was closed or failed to show.
    public static long lastShowEndTime = 0;
    // Whether a full-screen ad is currently on screen.
    public static boolean isShowingFullScreen = false;
    /**
     * Single slot for a listener waiting on a key whose status is 0; a later wait replaces it, and
     * notifyLoadFailed empties it.
     */
    public LCB pendingCallback = null;

    /**
     * Per-key SDK load callbacks; every access in this class goes through a block synchronized on
     * the map because ArrayMap is not thread-safe.
     */
    public ArrayMap<AdKey, AdLoadCallback<A>> loadCallbacks = new ArrayMap<>();

    /**
     * Runs under lock so two calls on this loader do not check and load at the same time. An
     * absent context, null key or empty unit id is reported as onAdLoaded(null); otherwise the
     * load is forced with the application context, so the request does not hold the caller's
     * Context.
     */
    public void loadWithContext(Context context, AdKey adKey, @Nullable LCB listenerBase) {
        synchronized (lock) {
            AdLogger.log(new byte[]{}, new byte[]{});
            WeakReference weakReference = new WeakReference(context);
            if (weakReference.get() == null || adKey == null || TextUtils.isEmpty(adKey.adUnitId)) {
                AdLogger.log(new byte[]{}, new byte[]{});
                if (listenerBase != null) {
                    listenerBase.onAdLoaded(null);
                }
            } else {
                loadAdIfNeeded(((Context) weakReference.get()).getApplicationContext(), adKey, true, listenerBase);
            }
        }
    }

    /**
     * Validates like loadWithContext but without taking lock. When needsReload is true it
     * delegates to loadWithContext, which forces the request; otherwise status 0 parks the
     * listener in pendingCallback, and any other status hands the cached ad, possibly null, to the
     * listener in an AdFailureInfo.
     */
    public void loadAd(Context context, AdKey adKey, @Nullable LCB listenerBase) {
        WeakReference weakReference = new WeakReference(context);
        if (weakReference.get() == null || adKey == null || TextUtils.isEmpty(adKey.adUnitId)) {
            if (listenerBase != null) {
                listenerBase.onAdLoaded(null);
                return;
            }
            return;
        }
        if (needsReload(adKey)) {
            AdLogger.log(new byte[]{}, new byte[]{});
            loadWithContext((Context) weakReference.get(), adKey, listenerBase);
        } else {
            AdLogger.log(new byte[]{}, new byte[]{});
            if (adKey.status == 0) {
                this.pendingCallback = listenerBase;
            } else if (listenerBase != null) {
                listenerBase.onAdFailed(new AdFailureInfo<>(getAd(adKey)));
            }
        }
    }

    public AdLoadCallback<A> createLoadCallback(Context context, final LC config, final LCB listenerBase) {
        // Held weakly so a pending SDK callback does not keep the caller's Context from being
        // collected; the retry below is skipped once it is gone.
        final WeakReference weakReference = new WeakReference(context);
        return new AdLoadCallback<A>() {
            @Override
            public void onAdLoaded(@NonNull A ad) {
                String tag = BaseAdLoader.this.tag;
                AdLogger.log(new byte[]{}, new byte[]{});
                BaseAdLoader.this.putAd(config.adKey, ad);
                config.adKey.setStatus(1);
                // A request id is assigned only on the first successful load for the key; later
                // loads keep it.
                if (config.adKey.requestId.isEmpty()) {
                    config.adKey.requestId = BaseAdLoader.this.generateRequestId();
                }
                if (listenerBase != null) {
                    System.currentTimeMillis();
                    listenerBase.onAdFailed(new AdFailureInfo<>(ad));
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                String tag = BaseAdLoader.this.tag;
                AdLogger.log(new byte[]{}, new byte[]{});
                // Removing the ad and setting status 2 make needsReload return true, so the next
                // loadAd starts a new request.
                BaseAdLoader.this.removeAd(config.adKey);
                config.adKey.setStatus(2);
                // Retries with the same config through scheduleLoad only while the unit id is
                // non-empty and the Context is alive; createLoadConfig must not return null, or
                // requireNonNull throws here.
                if (!TextUtils.isEmpty(config.adKey.adUnitId) && weakReference.get() != null) {
                    BaseModel loadConfig = BaseAdLoader.this.createLoadConfig();
                    Objects.requireNonNull(loadConfig);
                    loadAdError.getCode();
                    loadAdError.getDomain();
                    loadAdError.getMessage();
                    BaseAdLoader.this.scheduleLoad((Context) weakReference.get(), config, config.adKey, null);
                }
                AdKey adKey = config.adKey;
                if (loadAdError != null) {
                    loadAdError.getCode();
                }
                Objects.requireNonNull(adKey);
                if (listenerBase != null) {
                    LoadError loadError = null;
                    if (loadAdError != null) {
                        loadError = new LoadError(loadAdError);
                    }
                    listenerBase.onAdLoaded(loadError);
                }
            }
        };
    }

    /**
     * Returns the removed callback, or null when none was stored for the key.
     */
    public AdLoadCallback<A> removeCallback(AdKey adKey) {
        AdLoadCallback<A> remove;
        synchronized (this.loadCallbacks) {
            remove = this.loadCallbacks.remove(adKey);
        }
        return remove;
    }

    /**
     * Hands the failure's code, domain and message to the parked listener, if any, then clears the
     * slot so a listener is told at most once.
     */
    public void notifyLoadFailed(@NonNull LoadAdError loadAdError) {
        LoadCallback loadCallback = this.pendingCallback;
        if (loadCallback != null) {
            loadCallback.onAdLoaded(new AdError2(loadAdError.getCode(), loadAdError.getDomain(), loadAdError.getMessage()));
        }
        this.pendingCallback = null;
    }

    /**
     * Same as loadAd without a listener, so the outcome only updates the key's status and cache.
     */
    public void preload(Context context, AdKey adKey) {
        AdLogger.log(new byte[]{}, new byte[]{});
        loadAd(context, adKey, null);
    }

    public void putCallback(AdKey adKey, AdLoadCallback<A> adLoadCallback) {
        synchronized (this.loadCallbacks) {
            this.loadCallbacks.put(adKey, adLoadCallback);
        }
    }

    /**
     * True only with a cached ad, status 1 and an unexpired key; if any of the three fails the
     * answer is false.
     */
    public boolean isLoaded(AdKey adKey) {
        return (getAd(adKey) == null || adKey.status != 1 || adKey.isExpired()) ? false : true;
    }

    public abstract LC buildRequest(AdKey adKey, boolean forceReload);

    /**
     * checkInitialized runs before anything else. forceReload skips needsReload; otherwise a key
     * that needs no reload is answered from its state instead of starting a request.
     */
    public void loadAdIfNeeded(Context context, AdKey adKey, boolean forceReload, @Nullable LCB listenerBase) {
        AdInitializer.INSTANCE.checkInitialized();
        if (forceReload || needsReload(adKey)) {
            performLoad(context, buildRequest(adKey, forceReload), listenerBase);
        } else {
            AdLogger.log(new byte[]{}, new byte[]{});
            if (adKey.status == 0) {
                this.pendingCallback = listenerBase;
            } else if (listenerBase != null) {
                listenerBase.onAdFailed(new AdFailureInfo<>(getAd(adKey)));
            }
        }
    }

    @Nullable
    public AdLoadCallback<A> getCallback(AdKey adKey) {
        AdLoadCallback<A> adLoadCallback;
        synchronized (this.loadCallbacks) {
            adLoadCallback = this.loadCallbacks.get(adKey);
        }
        return adLoadCallback;
    }

    /**
     * When no ad is cached and the status is not 0, the answer is true. Otherwise it is true only
     * for status -1 or 2 or an expired key: status 1 with a cached unexpired ad gives false, and
     * status 0 with nothing cached gives false unless the key has expired.
     */
    public boolean needsReload(AdKey adKey) {
        boolean reload = adKey != null && (adKey.status == -1 || adKey.status == 2 || adKey.isExpired());
        if (adKey.status == 0 || getAd(adKey) != null) {
            return reload;
        }
        return true;
    }

    /**
     * The returned callback drives the static show state: showing sets isShowingFullScreen, and
     * both failure to show and dismissal clear it, drop the cached ad, set status -1 and, when
     * config.reloadAfterShow is set and the Context is alive, force a new load with the
     * application context.
     */
    public FullScreenContentCallback createFullScreenCallback(Context context, final SC config, final SCB showCallback) {
        final WeakReference weakReference = new WeakReference(context);
        return new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                String tag = BaseAdLoader.this.tag;
                AdLogger.log(new byte[]{}, new byte[]{});
                BaseAdLoader.isShowingFullScreen = true;
                if (showCallback != null) {
                    showCallback.onAdRequested();
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                String tag = BaseAdLoader.this.tag;
                AdLogger.log(new byte[]{}, new byte[]{});
                // isLoaded must be checked before the ad is removed and the status reset below, or
                // it would always be false; only ad types 0, 1 and 2 record the end time.
                if (BaseAdLoader.this.isLoaded(config.adKey) && (BaseAdLoader.this.getAdType() == 0 || BaseAdLoader.this.getAdType() == 1 || BaseAdLoader.this.getAdType() == 2)) {
                    BaseAdLoader.lastShowEndTime = System.currentTimeMillis();
                }
                BaseAdLoader.isShowingFullScreen = false;
                config.adKey.setStatus(-1);
                BaseAdLoader.this.removeAd(config.adKey);
                if (config.reloadAfterShow) {
                    if (weakReference.get() != null) {
                        BaseAdLoader.this.performLoad(((Context) weakReference.get()).getApplicationContext(), BaseAdLoader.this.buildRequest(config.adKey, true), null);
                    }
                }
                if (showCallback != null) {
                    LoadError loadError = null;
                    if (adError != null) {
                        loadError = new LoadError(adError);
                    }
                    showCallback.onAdLoaded(loadError);
                    showCallback.onAdMuted(false);
                }
            }

            @Override
            public void onAdImpression() {
                String tag = BaseAdLoader.this.tag;
                AdLogger.log(new byte[]{}, new byte[]{});
                if (showCallback != null) {
                    showCallback.onAdImpression();
                }
            }

            @Override
            public void onAdClicked() {
                String tag = BaseAdLoader.this.tag;
                AdLogger.log(new byte[]{}, new byte[]{});
                if (showCallback != null) {
                    showCallback.onAdClicked();
                }
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                String tag = BaseAdLoader.this.tag;
                AdLogger.log(new byte[]{}, new byte[]{});
                // Same end-of-show handling as a failed show, with the ad removed before the
                // status changes; the listener then gets onAdClosed and onAdMuted(true).
                if (BaseAdLoader.this.isLoaded(config.adKey) && (BaseAdLoader.this.getAdType() == 0 || BaseAdLoader.this.getAdType() == 1 || BaseAdLoader.this.getAdType() == 2)) {
                    BaseAdLoader.lastShowEndTime = System.currentTimeMillis();
                }
                BaseAdLoader.isShowingFullScreen = false;
                BaseAdLoader.this.removeAd(config.adKey);
                config.adKey.setStatus(-1);
                if (config.reloadAfterShow) {
                    if (weakReference.get() != null) {
                        BaseAdLoader.this.performLoad(((Context) weakReference.get()).getApplicationContext(), BaseAdLoader.this.buildRequest(config.adKey, true), null);
                    }
                }
                if (showCallback != null) {
                    showCallback.onAdClosed();
                    showCallback.onAdMuted(true);
                }
            }
        };
    }

    /** Whether this loader may show its ads: its config is switched on. */
    public boolean isShowEnabled() {
        return getConfig() != null && getConfig().enabled;
    }

    /**
     * Snapshot of the shared last-show end time at the moment of the call.
     */
    public ShowStats getStats() {
        return new ShowStats(lastShowEndTime);
    }

    /** Whether the shortest time between two full-screen ads has passed since the given time. */
    public boolean hasElapsed(long since) {
        // Compares elapsed milliseconds with the configured setting value: with a value of 30000
        // and since 10000 ms ago, 10000 >= 30000 is false.
        return System.currentTimeMillis() - since >= AdInitializer.INSTANCE.getSetting().value;
    }

    /**
     * Like isLoaded, but also false for an empty unit id; a missing ad is logged before the check.
     */
    public boolean isReady(AdKey adKey) {
        if (getAd(adKey) == null) {
            AdLogger.log(new byte[]{}, new byte[]{});
        }
        return (TextUtils.isEmpty(adKey.adUnitId) || getAd(adKey) == null || adKey.status != 1 || adKey.isExpired()) ? false : true;
    }
}
