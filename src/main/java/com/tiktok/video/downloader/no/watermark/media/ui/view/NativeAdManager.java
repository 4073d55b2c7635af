/*
 * Loads native ads through the Google Mobile Ads AdLoader, reached via the shared instance. Each
 * load is keyed by a tag built from its request. Under the base class lock, a pending tag returns
 * at once; otherwise the request and listener are stored and the key marked pending. A missing
 * context, key or unit id sets load state 2 and reports a null error. Otherwise the state becomes
 * 0, the SDK loads, and the SDK's success or failure sets 1 or 2 and calls back.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

/** Loads the native ads of the in-push ad views, one slot per container view. */
public class NativeAdManager extends BaseAdLoader2 {
    public static final NativeAdManager instance = new NativeAdManager();

    @Override
    public void loadAd(Context context, LoadRequest request, @Nullable AdEventListener listener) {
        // The casts expect a NativeAdRequest and a NativeAdCallback or null; any other type throws
        // ClassCastException.
        final NativeAdRequest nativeRequest = (NativeAdRequest) request;
        final NativeAdCallback callback = (NativeAdCallback) listener;
        AdInitializer.INSTANCE.checkInitialized();
        final String tag = buildTag(nativeRequest);
        synchronized (lock) {
            // A second request for a pending tag is dropped: its listener is never registered and
            // hears nothing.
            if (isPending(tag)) {
                return;
            }
            putRequest(tag, nativeRequest);
            if (callback != null) {
                listeners.put(tag, callback);
            }
            if (nativeRequest.adKey != null) {
                markPending(nativeRequest.adKey, tag);
            }
        }
        final AdKey key = nativeRequest.adKey;
        // Callbacks must accept a null error here, since no SDK error exists when the context, key
        // or unit id is missing.
        if (context == null || key == null || TextUtils.isEmpty(key.adUnitId)) {
            if (key != null) {
                setLoadState(key, tag, 2);
            }
            if (callback != null) {
                callback.onAdFailedToLoad(null);
            }
            return;
        }
        setLoadState(key, tag, 0);
        resetLoadTimestamp(key);
        nativeRequest.forceReload = false;
        logLoadEvent(context, key, nativeRequest.adUnitId);
        new com.google.android.gms.ads.AdLoader.Builder(context, key.adUnitId)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd ad) {
                        storeAdView(key, tag, ad);
                        // loadTime is stamped on the key object itself, so everything holding this
                        // key sees when the ad arrived.
                        key.loadTime = System.currentTimeMillis();
                        setLoadState(key, tag, 1);
                        nativeRequest.reloading = false;
                        if (callback != null) {
                            callback.onNativeAdLoaded(new AdFailureInfo<>(ad));
                        }
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        // Failure clears reloading just as success does, and wraps the SDK error
                        // in a LoadError, or passes null when none is given.
                        setLoadState(key, tag, 2);
                        nativeRequest.reloading = false;
                        if (callback != null) {
                            callback.onAdFailedToLoad(error == null ? null : new LoadError(error));
                        }
                    }

                    @Override
                    public void onAdClicked() {
                        // Clicks are logged with the request's adUnitId field, while the load
                        // itself used key.adUnitId.
                        logClickEvent(context, key, nativeRequest.adUnitId);
                        if (callback != null) {
                            callback.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdImpression() {
                        if (callback != null) {
                            callback.onAdImpression();
                        }
                    }

                    @Override
                    public void onAdOpened() {
                        if (callback != null) {
                            callback.onAdOpened();
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        if (callback != null) {
                            callback.onAdClosed();
                        }
                    }
                })
                .withNativeAdOptions(nativeRequest.nativeAdOptions)
                .build()
                .loadAd(new AdRequest.Builder().setHttpTimeoutMillis(60000).build());
    }

    /** Native ads have no slot preload: the preload queue moves on. */
    @Override
    public void loadBanner(AdRequestData data, @Nullable LifecycleEvent listener) {
        // Only a LoadHandler listener is completed, with null; any other listener is left
        // untouched.
        if (listener instanceof LoadHandler) {
            ((LoadHandler) listener).complete(null);
        }
    }
}
