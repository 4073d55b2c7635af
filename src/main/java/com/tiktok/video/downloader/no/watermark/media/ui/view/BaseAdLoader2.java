/*
 * Gives view-hosted ad loaders their shared bookkeeping, most of it behind methods synchronized on
 * the loader itself. Ads and load states are stored under a slot of unit id plus container tag,
 * while requests, listeners and lifecycle states use the tag alone. The inherited performLoad runs
 * the subclass's loadAd with no listener, scheduleReload queues one delayed loadAd per tag through
 * pendingRunnables, and handleLoaded marks a unit shown so shouldSkipLoad reports it.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.app.Activity;
import android.content.Context;
import android.util.ArrayMap;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdListener;

import java.util.HashMap;
import java.util.HashSet;
import java.util.UUID;

/**
 * Base of the ad loaders whose ads sit in views (banners, native ads). Each container view gets a
 * tag; requests, listeners, ads and load states are kept per tag, and each ad unit remembers the tag
 * that owns it. Load states: 0 loading, 1 loaded, 2 failed.
 */
public abstract class BaseAdLoader2 extends AdRequestManager {
    /** A loaded ad is loaded again once older than this, in ms. */
    public static final long RELOAD_AFTER = 30_000L;

    /**
     * Keyed by container tag alone; adViews and loadStates below are keyed by slot, so one tag can
     * hold one ad per unit.
     */
    public final ArrayMap<String, WeakViewGroupHolder> requests = new ArrayMap<>();
    public final ArrayMap<String, AdEventListener> listeners = new ArrayMap<>();
    public final ArrayMap<String, Object> adViews = new ArrayMap<>();
    public final ArrayMap<String, Integer> loadStates = new ArrayMap<>();
    public final ArrayMap<String, Integer> lifecycleStates = new ArrayMap<>();
    /**
     * Unit to owning tag; a unit belongs to one tag at a time because put replaces the earlier
     * owner.
     */
    public final HashMap<AdKey, String> owners = new HashMap<>();
    public final HashMap<AdKey, AdListener> adListeners = new HashMap<>();
    public final HashSet<String> attachedKeys = new HashSet<>();
    public final HashSet<String> viewKeys = new HashSet<>();
    public final HashSet<AdKey> activeKeys = new HashSet<>();
    public final HashMap<AdKey, Boolean> showStates = new HashMap<>();
    private AdEventListener activeCallback = null;

    public abstract void loadAd(Context context, LoadRequest request, @Nullable AdEventListener listener);

    public abstract void loadBanner(AdRequestData data, @Nullable LifecycleEvent listener);

    @Override
    public void performLoad(Context context, LoadRequest request, @Nullable LoadCallback callback) {
        // The callback is not passed on, so loads started through the shared manager path report
        // to no listener.
        loadAd(context, request, null);
    }

    @Override
    public BaseModelSupport createLoadConfig() {
        return AdInitializer.INSTANCE.config().adSlot;
    }

    @Override
    public int getAdType() {
        return 3;
    }

    /** Loads the ad of request for its container. */
    public void load(Activity activity, WeakViewGroupHolder request, @Nullable AdEventListener listener) {
        loadAd(activity, request, listener);
    }

    /**
     * Returns the inherited map itself, so changes by callers reach the loader's own state.
     */
    public HashMap<AdKey, Boolean> getLoadingKeys() {
        return loadingFlags;
    }

    /**
     * Unit id and tag joined by a bar: unit "u1" with tag "t9" gives "u1|t9"; a null key gives
     * "|t9", shared by every null-key call for that tag.
     */
    private static String slot(AdKey key, String tag) {
        return (key == null ? "" : key.adUnitId) + "|" + tag;
    }

    public synchronized Object getAdView(AdKey key, String tag) {
        return adViews.get(slot(key, tag));
    }

    public Object getAd(AdKey key, String tag) {
        return getAdView(key, tag);
    }

    public synchronized void storeAdView(AdKey key, String tag, Object ad) {
        adViews.put(slot(key, tag), ad);
    }

    public synchronized void removeAd(AdKey key, String tag) {
        adViews.remove(slot(key, tag));
    }

    public synchronized int getLoadState(AdKey key, String tag) {
        Integer state = loadStates.get(slot(key, tag));
        return state == null ? -1 : state;
    }

    public synchronized void setLoadState(AdKey key, String tag, int state) {
        loadStates.put(slot(key, tag), state);
        // Also copies the state onto the key itself, skipped for a null key.
        if (key != null) {
            key.setStatus(state);
        }
    }

    /** 1 resumed, 2 paused, 3 released. */
    public synchronized void setLifecycleState(String tag, int state) {
        lifecycleStates.put(tag, state);
    }

    public boolean isExpired(AdKey key) {
        return key == null || key.isExpired();
    }

    public boolean isExpired(WeakViewGroupHolder request) {
        return isExpired(request.adKey);
    }

    public void resetLoadTimestamp(AdKey key) {
        if (key != null) {
            key.requestTime = System.currentTimeMillis();
        }
    }

    /** The container's tag, given to it on its first request. */
    public String buildTag(WeakViewGroupHolder request) {
        ViewGroup container = request.getViewGroup();
        // The holder may no longer reach its view; the empty tag then makes scheduleReload return
        // without queuing.
        if (container == null) {
            return "";
        }
        // Only an untagged view gets a UUID; any tag already set is reused through toString, so
        // the same container keeps one tag across requests.
        if (container.getTag() == null) {
            container.setTag(UUID.randomUUID().toString());
        }
        return container.getTag().toString();
    }

    /** Whether the container of tag has been released. */
    public synchronized boolean isPending(String tag) {
        Integer state = lifecycleStates.get(tag);
        return state != null && state == 3;
    }

    public synchronized void markPending(AdKey key, String tag) {
        owners.put(key, tag);
        attachedKeys.add(tag);
        viewKeys.add(tag);
    }

    public synchronized String resolveTag(AdKey key) {
        String tag = owners.get(key);
        return tag == null ? "" : tag;
    }

    public synchronized String getOwnerKey(AdKey key) {
        return owners.get(key);
    }

    public synchronized void detach(String tag) {
        // Collection remove drops a single entry whose value equals tag; if several units point at
        // this tag, the others stay.
        owners.values().remove(tag);
    }

    public synchronized boolean isInUse(AdKey key) {
        return owners.containsKey(key);
    }

    public void cancelExpiry(AdKey key) {
        cancelPendingLoad(key);
    }

    public void stopRefresh(AdKey key, String tag) {
        // Cancels by tag only; key is unused, as in removeListener and hasPendingLoad.
        cancelPendingLoad(tag);
    }

    public synchronized Object getListener(String tag) {
        return listeners.get(tag);
    }

    public Object getCallback(String tag) {
        return getListener(tag);
    }

    public synchronized void removeListener(AdKey key, String tag) {
        listeners.remove(tag);
    }

    public synchronized AdEventListener getActiveCallback() {
        return activeCallback;
    }

    public synchronized void setActiveCallback(AdEventListener callback) {
        activeCallback = callback;
    }

    /** The slot's listener hears that a load started (nothing to tell yet). */
    public void notifyLoadStarted(AdEventListener listener) {
    }

    public synchronized void putRequest(String tag, WeakViewGroupHolder request) {
        requests.put(tag, request);
    }

    public synchronized Object getRequest(String tag) {
        return requests.get(tag);
    }

    /** Loads the slot again after the retry delay of its unit. */
    public synchronized void scheduleReload(final Context context, final WeakViewGroupHolder request, String tag, final AdEventListener listener) {
        // Cancelling first keeps at most one queued reload per tag; the tag check comes after, so
        // it does not stop the cancel.
        cancelPendingLoad(tag);
        if (tag == null || tag.isEmpty()) {
            return;
        }
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // The runnable removes itself before loading, so hasPendingLoad is false while
                // loadAd runs and that load may queue a new retry.
                pendingRunnables.remove(tag);
                loadAd(context, request, listener);
            }
        };
        pendingRunnables.put(tag, runnable);
        TaskExecutor.getInstance().scheduler.postDelayed(runnable, getRetryDelay(request.adKey));
    }

    /** A loaded ad went on screen: its unit is active and the show is logged. */
    public void handleLoaded(Context context, WeakViewGroupHolder request, @Nullable AdEventListener listener) {
        // Both maps change under the loader's lock; the show is logged after the lock is released.
        synchronized (this) {
            activeKeys.add(request.adKey);
            showStates.put(request.adKey, true);
        }
        logShowEvent(context, request.adKey, request.adUnitId);
    }

    /** Hands the ad already loaded for request to its container. */
    public void deliverCached(Context context, WeakViewGroupHolder request, @Nullable AdEventListener listener) {
        // The listener is not used; a cached ad takes the same path as a fresh one.
        handleLoaded(context, request, listener);
    }

    public boolean isRecentlyLoaded(WeakViewGroupHolder request) {
        // request.adKey must not be null. With loadTime 10,000 ms ago, 10,000 < 30,000 gives true;
        // at 45,000 ms ago it gives false.
        return System.currentTimeMillis() - request.adKey.loadTime < RELOAD_AFTER;
    }

    public synchronized boolean hasPendingLoad(AdKey key, String tag) {
        return pendingRunnables.containsKey(tag);
    }

    /** Whether the loaded ad of key is already on screen. */
    public synchronized boolean shouldSkipLoad(AdKey key) {
        // A missing or false entry reads as not shown; within this class only handleLoaded sets
        // it, and nothing here sets it back.
        return Boolean.TRUE.equals(showStates.get(key));
    }
}
