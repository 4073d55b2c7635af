/*
 * Loads Google Mobile Ads banner AdView objects, caches them by ad key and tag through the
 * BaseAdLoader2 helpers, and places them into container ViewGroups. requestBannerAd registers a
 * listener under a tag and builds an AdListener that routes SDK callbacks. When the config is
 * enabled they go to the listener stored for that tag; otherwise they go to the caller's own
 * listener. It then either reuses a cached AdView or calls recreateAd, which ends in reloadAd
 * issuing the network request. loadBanner is a separate path driven by a LoadHandler: it either
 * starts a load or moves on to the handler's next pending request. Several steps run while holding
 * the inherited lock object, and listener maps are changed under the instance monitor.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.lang.ref.WeakReference;
import java.util.HashMap;

// Load states used with setLoadState/getLoadState: 0 = loading, 1 = loaded, 2 = failed.
public class BannerAdLoader extends BaseAdLoader2 {

    /**
     * Single eagerly created shared instance, held in a static field, which is why the
     * StaticFieldLeak lint check is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    public static final BannerAdLoader instance = new BannerAdLoader();

    @Override
    public void loadAd(Context context, LoadRequest request, @Nullable AdEventListener listener) {
        // The casts make the generic entry point accept only a BannerRequest and an
        // AdEventListener; other types throw ClassCastException before anything is loaded.
        BannerRequest bannerRequest = (BannerRequest) request;
        requestBannerAd(context, bannerRequest, (AdEventListener) listener);
    }

    @Override
    public void loadBanner(AdRequestData data, @Nullable LifecycleEvent listener) {
        // Casting null gives null, so a missing slot reaches the check below instead of failing
        // here; the listener, however, must be a non-null LoadHandler on every exit.
        AdSlot adSlot = (AdSlot) data;

        // Initialization is checked before the config is read, because getConfig reads the
        // initializer's settings.
        AdInitializer.INSTANCE.checkInitialized();

        boolean enabled = getConfig().enabled;

        // When the feature is disabled or there is no slot, the handler completes with null and
        // nothing is loaded or cached.
        if (!enabled || adSlot == null) {
            ((LoadHandler) listener).complete(null);
            return;
        }

        if (AdInitializer.INSTANCE.isTestMode()) {
            // In test mode the slot's unit id is replaced by the string AdLogger.log returns.
            String unitId = AdLogger.log(new byte[]{}, new byte[]{});
            adSlot.adRequest.adUnitId = unitId;
        }

        // A missing request or an empty unit id cannot be loaded; the key is marked failed (state
        // 2) when it exists, and the handler completes with null.
        if (adSlot.adRequest == null || TextUtils.isEmpty(adSlot.adRequest.adUnitId)) {
            if (adSlot.adRequest != null) {
                setLoadState(adSlot.adRequest, "", 2);
            }

            ((LoadHandler) listener).complete(null);
            return;
        }

        // This path always uses the empty string as its tag, so each of its cache and state
        // lookups shares one entry per ad request.
        AdView adView = (AdView) getAdView(adSlot.adRequest, "");

        // A load is needed when no view is cached, the cached view is not in state 1, or its load
        // has expired. For example, a cached view in state 1 for which isExpired returns true is
        // reloaded in place rather than reused.
        if (adView == null || getLoadState(adSlot.adRequest, "") != 1 || isExpired(adSlot.adRequest)) {

            synchronized (lock) {

                // A load already running (state 0) for a slot not marked cached completes the
                // handler with null instead of starting a second load; cached slots fall through
                // and restart the load.
                if (!adSlot.cached && getLoadState(adSlot.adRequest, "") == 0) {
                    AdLogger.log(new byte[]{}, new byte[]{});
                    ((LoadHandler) listener).complete(null);
                    return;
                }

                // LoadAdListener ties the SDK result back to the handler and slot, so the
                // handler's chain continues when the load finishes.
                AdListener adListener = new LoadAdListener(this, listener, adSlot);
                if (adView != null) {
                    AdLogger.log(new byte[]{}, new byte[]{});
                    adView.setAdListener(adListener);
                } else {
                    AdLogger.log(new byte[]{}, new byte[]{});
                }

                AdLogger.log(new byte[]{}, new byte[]{});

                if (adView == null) {
                    // New views are built on the initializer's context, not a caller's, using the
                    // slot's size and unit id.
                    adView = new AdView(AdInitializer.INSTANCE.getContext());
                    adView.setAdSize(adSlot.adSize);
                    adView.setAdUnitId(adSlot.adRequest.adUnitId);
                    adView.setAdListener(adListener);
                }

                // The view is stored and the state set to 0 before loadAd. A concurrent call that
                // reaches the state check above then sees a load in progress instead of starting
                // another.
                storeAdView(adSlot.adRequest, "", adView);

                setLoadState(adSlot.adRequest, "", 0);
                resetLoadTimestamp(adSlot.adRequest);

                // Each banner request allows the HTTP call up to 60000 ms, that is 60 seconds.
                adView.loadAd(new AdRequest.Builder()
                        .setHttpTimeoutMillis(60000)
                        .build());
            }
        } else {

            // A loaded, unexpired view needs no network call, so the handler's queue advances. If
            // pendingRequests is empty, onComplete runs; otherwise the first entry is removed and
            // continueLoad receives it together with the same onComplete.
            LoadHandler loadHandler = (LoadHandler) listener;

            AdLogger.log(new byte[]{}, new byte[]{});
            if (loadHandler.outer.pendingRequests.isEmpty()) {
                loadHandler.onComplete.run();
            } else {
                AdRequestData nextAdData = loadHandler.outer.pendingRequests.remove(0);
                loadHandler.outer.continueLoad(nextAdData, loadHandler.onComplete);
            }
        }
    }

    /**
     * Returns the first AdView among the container's direct children, or null when there is none;
     * AdViews nested deeper are not found.
     */
    public final AdView findAdView(ViewGroup bannerAdsContainer) {
        if (bannerAdsContainer.getChildCount() > 0) {
            int childCount = bannerAdsContainer.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = bannerAdsContainer.getChildAt(i);
                if (child instanceof AdView) {
                    return (AdView) child;
                }
            }
        }
        return null;
    }

    @Override
    public AdConfig getConfig() {
        // Read from the initializer's settings on every call, so a changed config applies to the
        // next decision without reloading.
        return AdInitializer.INSTANCE.getSettings().adConfig;
    }

    /**
     * True only if adView is non-null, is the first AdView child found in the container, and has
     * the container as its parent. If a container holds two AdViews and adView is the second, the
     * result is false.
     */
    public final boolean isAdViewAttached(ViewGroup bannerAdsContainer, AdView adView) {
        return adView != null && findAdView(bannerAdsContainer) == adView &&
                adView.getParent() != null && adView.getParent() == bannerAdsContainer;
    }

    public void requestBannerAd(
            Context context,
            BannerRequest request,
            @Nullable AdEventListener listener
    ) {
        AdInitializer.INSTANCE.checkInitialized();

        // Without a request or a container, the listener, if any, gets onFailedToLoad with a null
        // error and no state is recorded.
        if (request == null || request.container() == null) {
            AdLogger.log(new byte[]{}, new byte[]{});
            if (listener != null) {
                ((InPushAdsListener) listener).onFailedToLoad(null);
            }
            return;
        }

        // The tag is the key shared by the listener, request, state and view maps for this
        // placement.
        String tag = buildTag(request);

        synchronized (lock) {

            // A second request for a tag that is already pending returns silently, and its
            // listener receives no callback.
            if (isPending(tag)) {
                return;
            }

            if (getConfig().enabled) {
                // Only the first listener stored for a tag is kept. A later caller's listener is
                // not stored, and notifyLoadStarted receives the stored one.
                if (getListener(tag) == null) {
                    synchronized (this) {
                        ArrayMap<String, AdEventListener> listeners = this.listeners;
                        if (listeners != null) {
                            listeners.put(tag, listener);
                        }
                    }
                }

                notifyLoadStarted((AdEventListener) getListener(tag));
            }

            // The request is stored and marked pending before the lock is released, which is what
            // makes a concurrent call with the same tag stop at the pending check.
            putRequest(tag, request);
            markPending(request.adKey, tag);

            // A load event is logged only for requests whose reportEvents flag is false.
            if (!request.reportEvents) {
                logLoadEvent(context, request.adKey, request.placement);
            }
        }

        WeakReference<Context> contextRef = new WeakReference<>(context);

        if (AdInitializer.INSTANCE.isTestMode()) {
            String unitId = AdLogger.log(new byte[]{}, new byte[]{});
            request.adKey.adUnitId = unitId;
        }

        // A collected context, a missing key or an empty unit id records failure (state 2) for the
        // tag and reports onFailedToLoad with a null error.
        if (contextRef.get() == null || request.adKey == null || TextUtils.isEmpty(request.adKey.adUnitId)) {
            setLoadState(request.adKey, tag, 2);

            if (listener != null) {
                ((InPushAdsListener) listener).onFailedToLoad(null);
            }
            return;
        }

        // Each callback resolves the tag from the key again and looks up the listener and request
        // registered at that moment. When no request is stored, it falls back to the request
        // captured here.
        AdListener adListener = new AdListener() {

            public AdKey adKey = request.adKey;

            @Override
            public void onAdClicked() {
                AdLogger.log(new byte[]{}, new byte[]{});
                String tag = resolveTag(adKey);

                LifecycleEvent containerListener = (AdEventListener) getListener(tag);
                PlacementRequest containerRequest = (BannerRequest) getRequest(tag);

                if (containerRequest == null) {
                    containerRequest = request;
                }

                // The click is logged before routing, whether the listener stored for the tag or
                // the caller's listener receives it.
                logEvent(context, containerRequest.adKey, containerRequest.placement);

                if (getConfig().enabled) {
                    if (containerListener != null) {
                        containerListener.onAdClicked();
                    }
                } else if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onAdClosed() {
                AdLogger.log(new byte[]{}, new byte[]{});
                if (getConfig().enabled) {
                    String tag = resolveTag(adKey);
                    LifecycleEvent containerListener = (AdEventListener) getListener(tag);
                    if (containerListener != null) {
                        containerListener.onAdClosed();
                    }
                } else if (listener != null) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                AdLogger.log(new byte[]{}, new byte[]{});
                String tag = resolveTag(adKey);

                AdEventListener containerListener = (AdEventListener) getListener(tag);
                BannerRequest containerRequest = (BannerRequest) getRequest(tag);

                if (containerRequest == null) {
                    containerRequest = request;
                }

                // Marking the key failed and clearing its loading flag means a later impression
                // for this key does not log an event.
                setLoadState(adKey, tag, 2);
                loadingFlags.remove(adKey);

                if (getConfig().enabled) {
                    // A reload is scheduled only if the key has a unit id and the captured context
                    // is still alive; it runs with the application context.
                    if (!TextUtils.isEmpty(adKey.adUnitId) && contextRef.get() != null) {
                        Context applicationContext = contextRef.get().getApplicationContext();
                        loadAdError.getCode();
                        loadAdError.getDomain();
                        loadAdError.getMessage();
                        scheduleReload(applicationContext, containerRequest, tag, containerListener);
                    }

                    if (containerListener != null) {
                        // The SDK error is wrapped in a LoadError; a null SDK error is passed on
                        // as null.
                        LoadError error = null;
                        if (loadAdError != null) {
                            error = new LoadError(loadAdError);
                        }

                        ((InPushAdsListener) containerListener).onFailedToLoad(error);
                    }
                } else if (listener != null) {
                    LoadError error = null;
                    if (loadAdError != null) {
                        error = new LoadError(loadAdError);
                    }
                    ((InPushAdsListener) listener).onFailedToLoad(error);
                }
            }

            @Override
            public void onAdImpression() {
                AdLogger.log(new byte[]{}, new byte[]{});
                String tag = resolveTag(adKey);

                LifecycleEvent containerListener = (AdEventListener) getListener(tag);
                PlacementRequest containerRequest = (BannerRequest) getRequest(tag);

                if (containerRequest == null) {
                    containerRequest = request;
                }

                // report the impression only once per load request
                if (loadingFlags.get(adKey) != null && Boolean.FALSE.equals(loadingFlags.get(adKey))) {
                    // The FALSE flag is put by requestBannerAd when reportEvents is false.
                    // Removing it here makes every later impression for the key skip this log.
                    loadingFlags.remove(adKey);
                    logCloseEvent(context, adKey, containerRequest.placement);
                }

                if (getConfig().enabled) {
                    if (containerListener != null) {
                        containerListener.onAdImpression();
                    }
                } else {
                    if (listener != null) {
                        listener.onAdImpression();
                    }
                }
            }

            @Override
            public void onAdLoaded() {
                AdLogger.log(new byte[]{}, new byte[]{});
                String tag = resolveTag(adKey);

                AdEventListener containerListener = (AdEventListener) getListener(tag);
                BannerRequest containerRequest = (BannerRequest) getRequest(tag);

                if (containerRequest == null) {
                    containerRequest = request;
                }

                // The load time is stamped on the key of the request found for the tag, and the
                // state set to loaded (1) for that tag.
                containerRequest.adKey.loadTime = System.currentTimeMillis();
                long loadTime = containerRequest.adKey.loadTime;
                setLoadState(containerRequest.adKey, tag, 1);

                // The view cached under this tag is the one attached to the container at the end
                // of this callback.
                AdView container = (AdView) getAdView(containerRequest.adKey, tag);

                if (getConfig().enabled) {
                    if (containerListener != null) {
                        System.currentTimeMillis();
                        // The listener must be an InPushAdsListener. Its styler is hidden, its
                        // native ad container is set to GONE, and its view state and the owner's
                        // adState are set to 1.
                        InPushAdsListener inPushListener = (InPushAdsListener) containerListener;
                        inPushListener.adsView.getStyler().hide();
                        FrameLayout loadingContainer = inPushListener.adsView.getNativeAdView();
                        NullChecks.checkNotNull(loadingContainer);
                        loadingContainer.setVisibility(View.GONE);
                        inPushListener.adsView.setLoadState(1);
                        InPushAdsView.LoadListener loadListener = inPushListener.callback;
                        if (loadListener != null) {
                            ((PushAdsLoadListener) loadListener).owner.adState.update(1);
                        }
                    }

                    // handleLoaded runs only on the enabled path, after the listener's views are
                    // updated.
                    handleLoaded(context, containerRequest, containerListener);
                } else if (listener != null) {
                    System.currentTimeMillis();
                    InPushAdsListener inPushListener = (InPushAdsListener) listener;
                    inPushListener.adsView.getStyler().hide();
                    FrameLayout loadingContainer = inPushListener.adsView.getNativeAdView();
                    NullChecks.checkNotNull(loadingContainer);
                    loadingContainer.setVisibility(View.GONE);
                    inPushListener.adsView.setLoadState(1);
                    InPushAdsView.LoadListener loadListener = inPushListener.callback;
                    if (loadListener != null) {
                        ((PushAdsLoadListener) loadListener).owner.adState.update(1);
                    }
                }

                // Attaching runs last and only when the request has a container; attachAdView
                // itself does nothing if cleanup is disabled.
                if (containerRequest.container() != null) {
                    attachAdView(containerRequest.container(), container);
                }
            }

            @Override
            public void onAdOpened() {
                AdLogger.log(new byte[]{}, new byte[]{});
                if (getConfig().enabled) {
                    String tag = resolveTag(adKey);
                    LifecycleEvent containerListener = (AdEventListener) getListener(tag);
                    if (containerListener != null) {
                        containerListener.onAdOpened();
                    }
                } else if (listener != null) {
                    listener.onAdOpened();
                }
            }
        };

        // A cached view gets the new listener, so its later callbacks reach this request's routing
        // instead of an earlier one.
        AdView adView = (AdView) getAdView(request.adKey, tag);
        if (adView != null) {
            AdLogger.log(new byte[]{}, new byte[]{});
            adView.setAdListener(adListener);
        } else {
            AdLogger.log(new byte[]{}, new byte[]{});
        }

        // A cached view not recently loaded is reused when the feature is enabled; this branch
        // always returns.
        if (getConfig().enabled && adView != null && !isRecentlyLoaded(request)) {
            AdLogger.log(new byte[]{}, new byte[]{});

            if (!request.reportEvents) {
                // In the reuse branch a click event is logged, again only when reportEvents is
                // false.
                logClickEvent(context, request.adKey, request.placement);
            }

            // Forced reloads, or a pending load for the key and tag, replace the cached view with
            // a new one and start a load.
            if (request.forceReload || hasPendingLoad(request.adKey, tag)) {
                AdLogger.log(new byte[]{}, new byte[]{});
                recreateAd(request, tag, adListener);
            } else {
                // An already loaded view for a tagged listener is shown as loaded without a
                // network call. handleLoaded is skipped when shouldSkipLoad says so, but the
                // listener's views are updated in both cases.
                if (getListener(tag) != null && getLoadState(request.adKey, tag) == 1) {
                    AdLogger.log(new byte[]{}, new byte[]{});
                    if (!shouldSkipLoad(request.adKey)) {
                        handleLoaded(contextRef.get(), request, (AdEventListener) getListener(tag));
                    }
                    InPushAdsListener inPushListener = (InPushAdsListener) (AdEventListener) getListener(tag);
                    inPushListener.adsView.getStyler().hide();
                    FrameLayout loadingContainer = inPushListener.adsView.getNativeAdView();
                    NullChecks.checkNotNull(loadingContainer);
                    loadingContainer.setVisibility(View.GONE);
                    inPushListener.adsView.setLoadState(1);
                    InPushAdsView.LoadListener loadListener = inPushListener.callback;
                    if (loadListener != null) {
                        ((PushAdsLoadListener) loadListener).owner.adState.update(1);
                    }
                }
            }

            // The cached or recreated view is attached to the request's container before
            // returning.
            if (request.container() != null) {
                attachAdView(request.container(), adView);
            }

            return;
        }

        // A FALSE flag allows exactly one impression log for this load; with reportEvents true,
        // any leftover flag is cleared so no impression is logged.
        if (!request.reportEvents) {
            loadingFlags.put(request.adKey, Boolean.FALSE);
        } else {
            loadingFlags.remove(request.adKey);
        }

        synchronized (lock) {

            // Unless a load is already running (state 0) and no reload is forced, a new view is
            // built and loaded.
            if (request.forceReload || getLoadState(request.adKey, tag) != 0) {
                AdLogger.log(new byte[]{}, new byte[]{});
                recreateAd(request, tag, adListener);
                return;
            }

            AdLogger.log(new byte[]{}, new byte[]{});

            // While a load is running, only the listener is stored for the key, and no second load
            // is started.
            AdKey adKey = request.adKey;
            synchronized (this) {
                HashMap<AdKey, AdListener> adListeners = this.adListeners;
                if (adListeners != null) {
                    adListeners.put(adKey, adListener);
                }
            }
        }
    }

    /**
     * Resets timing, cancels any pending load for the tag and sets state 0 before loading. Without
     * a cached view no request is sent, but the state still stays at 0.
     */
    public final void reloadAd(BannerRequest request) {
        synchronized (lock) {
            request.adKey.requestTime = System.currentTimeMillis();

            String tag = buildTag(request);
            // The request is stored both before and after forceReload is cleared, under the same
            // tag.
            putRequest(buildTag(request), request);

            resetLoadTimestamp(request.adKey);

            cancelPendingLoad(tag);

            setLoadState(request.adKey, tag, 0);

            request.forceReload = false;
            putRequest(tag, request);

            AdView adView = (AdView) getAdView(request.adKey, tag);
            if (adView != null) {
                adView.loadAd(new AdRequest.Builder()
                        .setHttpTimeoutMillis(60000)
                        .build()
                );
            }
        }
    }

    /**
     * Builds a fresh view from the request's size and unit id. Both request flags are cleared, and
     * the key's stored listener is dropped so the new view's listener is the one in use. The view
     * is stored under the tag before reloadAd sends the request.
     */
    public final void recreateAd(BannerRequest request, String tag, AdListener adListener) {

        AdView adView = new AdView(AdInitializer.INSTANCE.getContext());
        adView.setAdSize(request.adSize);
        adView.setAdUnitId(request.adKey.adUnitId);
        adView.setAdListener(adListener);

        request.forceReload = false;

        request.reportEvents = false;

        AdKey adKey = request.adKey;
        synchronized (this) {
            adListeners.remove(adKey);
        }

        storeAdView(request.adKey, tag, adView);

        reloadAd(request);
    }

    /** The in-push ad view's names: empty a container, whether an ad view shows in it, show one there, load one again. */
    public final void clearContainer(ViewGroup bannerAdsContainer) {
        removeAdViews(bannerAdsContainer);
    }

    public final boolean isShowing(ViewGroup bannerAdsContainer, AdView adView) {
        return isAdViewAttached(bannerAdsContainer, adView);
    }

    public final void showAdView(ViewGroup bannerAdsContainer, AdView adView) {
        attachAdView(bannerAdsContainer, adView);
    }

    public final void refresh(BannerRequest request) {
        reloadAd(request);
    }

    public final void removeAdViews(ViewGroup bannerAdsContainer) {

        // With cleanupEnabled false the container is left unchanged; otherwise only direct AdView
        // children are removed.
        if (!getConfig().cleanupEnabled) return;

        if (bannerAdsContainer != null && bannerAdsContainer.getChildCount() > 0) {
            int childCount = bannerAdsContainer.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = bannerAdsContainer.getChildAt(i);
                if (child instanceof AdView) {
                    bannerAdsContainer.removeView(child);
                }
            }
        }
    }

    public final void attachAdView(ViewGroup bannerAdsContainer, AdView adView) {

        // With cleanupEnabled false no view is attached, so callers that rely on attachment see
        // nothing shown.
        if (!getConfig().cleanupEnabled) return;

        AdLogger.log(new byte[]{}, new byte[]{});

        synchronized (lock) {
            if (bannerAdsContainer != null && adView != null) {
                // resume runs before the attached check, so a view already in place is still
                // resumed.
                adView.resume();
                if (isAdViewAttached(bannerAdsContainer, adView)) {
                    AdLogger.log(new byte[]{}, new byte[]{});
                    return;
                }

                // Other AdViews are removed first. If the container's tag is pending, the method
                // returns with the container left without an AdView.
                removeAdViews(bannerAdsContainer);

                if (bannerAdsContainer.getTag() != null) {
                    String adTag = bannerAdsContainer.getTag().toString();

                    if (isPending(adTag)) {
                        return;
                    }
                }

                // The view is taken from its old parent by removing that parent's AdViews; a view
                // with no parent passes null, which removeAdViews ignores.
                removeAdViews((ViewGroup) adView.getParent());
                bannerAdsContainer.addView(adView);
                bannerAdsContainer.setVisibility(View.VISIBLE);
            }
        }
    }
}
