/*
 * Base class for loading one ad type. Subclasses make the actual request in performLoad, while
 * this class keeps an ad cache per AdKey, schedules delayed loads with exponential backoff and
 * sends ad events to Firebase Analytics. scheduleLoad registers one runnable per caller key in
 * pendingRunnables, and that runnable keeps reposting itself through TaskExecutor's scheduler
 * until the app is not in a deferring lifecycle state and the network is available; it then passes
 * the request to performLoad. The log methods all go through logFirebaseEvent, which checks its
 * inputs, builds a Bundle and logs the event, catching any error.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

public abstract class AdRequestManager<A, LC extends LoadRequest, LCB extends LoadCallback<A>, IC extends BaseModelSupport> {
    public final String tag = getClass().getSimpleName();
    public final Object lock = new Object();
    /**
     * ArrayMap is not thread-safe, so putAd, getAd and removeAd each synchronize on this map
     * itself rather than on the instance.
     */
    public final ArrayMap<AdKey, A> cache = new ArrayMap<>();
    /**
     * Maps a key chosen by the caller to its scheduled load runnable. It is touched only inside
     * the synchronized scheduleLoad and cancelPendingLoad, so at most one runnable per key stays
     * registered.
     */
    public final HashMap<Object, Runnable> pendingRunnables = new HashMap<>();
    public final HashMap<AdKey, Boolean> loadingFlags = new HashMap<>();

    /**
     * Makes the real ad request. It is called directly by load and, after the delay, by the
     * runnable from scheduleLoad with the application context.
     */
    public abstract void performLoad(Context context, LC lc, @Nullable LCB lcb);

    /** Loads the ad unit of request for the caller. */
    public void load(Context context, LC request, @Nullable LCB callback) {
        // Unlike scheduleLoad, there is no delay, network check or retry here.
        performLoad(context, request, callback);
    }

    public abstract IC createLoadConfig();

    public abstract int getAdType();

    public void putAd(AdKey adKey, A ad) {
        synchronized (this.cache) {
            this.cache.put(adKey, ad);
        }
    }

    @Nullable
    public A getAd(AdKey adKey) {
        A ad;
        synchronized (this.cache) {
            // Returns null when nothing is cached for the key.
            ad = this.cache.get(adKey);
        }
        return ad;
    }

    public A removeAd(AdKey adKey) {
        A remove;
        synchronized (this.cache) {
            // Returns the removed ad, or null if the key had no entry.
            remove = this.cache.remove(adKey);
        }
        return remove;
    }

    /**
     * Each of these five log methods gets an event-type string from AdLogger.decrypt and passes
     * it, with the key and placement, to logFirebaseEvent. Nothing is logged if that string is
     * empty.
     */
    public void logEvent(Context context, AdKey adKey, String placement) {
        AdLogger.decrypt(new byte[]{}, new byte[]{});
        logFirebaseEvent(context, adKey, placement, AdLogger.decrypt(new byte[]{}, new byte[]{}));
    }

    public void logLoadEvent(Context context, AdKey adKey, String placement) {
        AdLogger.decrypt(new byte[]{}, new byte[]{});
        logFirebaseEvent(context, adKey, placement, AdLogger.decrypt(new byte[]{}, new byte[]{}));
    }

    public void logShowEvent(Context context, AdKey adKey, String placement) {
        AdLogger.decrypt(new byte[]{}, new byte[]{});
        logFirebaseEvent(context, adKey, placement, AdLogger.decrypt(new byte[]{}, new byte[]{}));
    }

    public void logClickEvent(Context context, AdKey adKey, String placement) {
        AdLogger.decrypt(new byte[]{}, new byte[]{});
        logFirebaseEvent(context, adKey, placement, AdLogger.decrypt(new byte[]{}, new byte[]{}));
    }

    public void logCloseEvent(Context context, AdKey adKey, String placement) {
        AdLogger.decrypt(new byte[]{}, new byte[]{});
        logFirebaseEvent(context, adKey, placement, AdLogger.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * Builds a three-entry parameter map (placement, ad unit id, event type), copies it into a
     * Bundle and logs it under a name from AdLogger.decrypt. Invalid input returns early without
     * logging, and any Throwable from bundling or logging is caught and printed, so analytics
     * failures never reach the caller.
     */
    public final void logFirebaseEvent(Context context, AdKey adKey, String placement, String eventType) {
        if (context == null || adKey == null || TextUtils.isEmpty(placement) || TextUtils.isEmpty(adKey.adUnitId) || TextUtils.isEmpty(eventType)) {
            return;
        }
        HashMap hashMap = new HashMap<>();
        hashMap.put(AdLogger.decrypt(new byte[]{}, new byte[]{}), placement);
        hashMap.put(AdLogger.decrypt(new byte[]{}, new byte[]{}), adKey.adUnitId);
        hashMap.put(AdLogger.decrypt(new byte[]{}, new byte[]{}), eventType);
        // Lazily creates the shared analytics helper
        Class<AnalyticsHelper> helperClass;
        // Both locks are the AnalyticsHelper class object, so concurrent callers of this method
        // never create two helpers.
        Class lockClass = helperClass = AnalyticsHelper.class;
        AnalyticsHelper helper;
        synchronized (helperClass) {
            synchronized (lockClass) {
                if (AnalyticsHelper.instance == null) {
                    AnalyticsHelper.instance = new AnalyticsHelper();
                }
                helper = AnalyticsHelper.instance;
            }
        }
        String eventName = AdLogger.decrypt(new byte[]{}, new byte[]{});
        Objects.requireNonNull(helper);
        // An empty event name skips logging, even though the helper has already been created by
        // then.
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        try {
            // Copies the event parameters into a Bundle by value type
            Bundle bundle = new Bundle();
            // The type checks run in order, so a String lands in putString before reaching the
            // broader CharSequence or Serializable branches; all three values put above are
            // Strings. A value that matches no branch is dropped from the Bundle.
            for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                String key = (String) entry.getKey();
                Object value = entry.getValue();
                if (value instanceof Byte) {
                    bundle.putByte(key, (Byte) value);
                    continue;
                }
                if (value instanceof String) {
                    bundle.putString(key, (String) value);
                    continue;
                }
                if (value instanceof Character) {
                    bundle.putChar(key, (Character) value);
                    continue;
                }
                if (value instanceof Short) {
                    bundle.putShort(key, (Short) value);
                    continue;
                }
                if (value instanceof Float) {
                    bundle.putFloat(key, (Float) value);
                    continue;
                }
                if (value instanceof CharSequence) {
                    bundle.putCharSequence(key, (CharSequence) value);
                    continue;
                }
                if (value instanceof Parcelable) {
                    bundle.putParcelable(key, (Parcelable) value);
                    continue;
                }
                if (value instanceof Parcelable[]) {
                    bundle.putParcelableArray(key, (Parcelable[]) value);
                    continue;
                }
                if (value instanceof ArrayList) {
                    bundle.putParcelableArrayList(key, (ArrayList) value);
                    continue;
                }
                if (value instanceof SparseArray) {
                    bundle.putSparseParcelableArray(key, (SparseArray) value);
                    continue;
                }
                if (value instanceof Serializable) {
                    bundle.putSerializable(key, (Serializable) value);
                }
            }
            FirebaseAnalytics.getInstance(context).logEvent(eventName, bundle);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public AdConfig getConfig() {
        // Read fresh on each call, so a settings change affects the next delay that is computed.
        return AdInitializer.INSTANCE.getSettings().adConfig;
    }

    // Exponential backoff: base delay times the multiplier raised to the retry count
    public long getRetryDelay(AdKey adKey) {
        // The Math.pow result is truncated to long before multiplying. With base 1000, multiplier
        // 2 and retryCount 3 this gives 1000 * 8 = 8000; with multiplier 1.5 and retryCount 3 it
        // gives 1000 * 3 = 3000, not 3375.
        return getConfig().baseRetryDelay * ((long) Math.pow(getConfig().retryMultiplier, adKey.retryCount));
    }

    public String generateRequestId() {
        // Removes every occurrence of the AdLogger.decrypt result from the random UUID text.
        return UUID.randomUUID().toString().replace(AdLogger.decrypt(new byte[]{}, new byte[]{}), "");
    }

    /**
     * Synchronized on the instance, like scheduleLoad. A key with no entry, or one mapped to null,
     * does nothing.
     */
    public synchronized void cancelPendingLoad(Object key) {
        if (this.pendingRunnables.get(key) != null) {
            AdLogger.decrypt(new byte[]{}, new byte[]{});
            TaskExecutor.getInstance().scheduler.cancel(this.pendingRunnables.get(key));
            this.pendingRunnables.remove(key);
        }
    }

    public synchronized void scheduleLoad(final Context context, final LoadRequest request, Object key, final LoadCallback callback) {
        // Cancelling first keeps only one pending runnable per key, and calling again with the
        // same key restarts the delay.
        cancelPendingLoad(key);
        AdInitializer.INSTANCE.prepare();
        AdLogger.decrypt(new byte[]{}, new byte[]{});
        // The context is held weakly so a waiting retry does not keep it alive. If it has been
        // collected, the callback receives onAdLoaded(null) and the chain of retries stops.
        final WeakReference weakReference = new WeakReference<>(context);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (weakReference.get() == null) {
                    LoadCallback loadCallback = callback;
                    if (loadCallback != null) {
                        loadCallback.onAdLoaded(null);
                        return;
                    }
                    return;
                }
                // Lifecycle states 4 and 5 postpone the load to the next retry
                boolean deferred;
                if (AdInitializer.INSTANCE.getLifecycleObserver() != null) {
                    int i = AppLifecycleApplication.lifecycleState;
                    deferred = i == 4 || i == 5;
                } else {
                    deferred = false;
                }
                // The load runs only when the state is not deferred and the network is available.
                // queued is cleared first, and performLoad receives the application context.
                if (!deferred && AppUtils.isNetworkAvailable((Context) weakReference.get())) {
                    String logTag = AdRequestManager.this.tag;
                    AdLogger.decrypt(new byte[]{}, new byte[]{});
                    request.queued = false;
                    AdRequestManager.this.performLoad(((Context) weakReference.get()).getApplicationContext(), (LC) request, (LCB) callback);
                    return;
                }
                String logTag = AdRequestManager.this.tag;
                AdLogger.decrypt(new byte[]{}, new byte[]{});
                // Otherwise the runnable reposts itself. This method does not change retryCount,
                // so every repost here waits the same delay computed from request.adKey.
                TaskExecutor.getInstance().scheduler.postDelayed(this, AdRequestManager.this.getRetryDelay(request.adKey));
            }
        };
        this.pendingRunnables.remove(key);
        // A null key, or an empty String key, leaves nothing registered or posted, so no load
        // happens: scheduleLoad(ctx, req, "", cb) just returns.
        if (key == null || ((key instanceof String) && TextUtils.isEmpty(key.toString()))) {
            return;
        }
        this.pendingRunnables.put(key, runnable);
        // Even the first attempt waits getRetryDelay; with retryCount 0, Math.pow gives 1, so it
        // waits exactly baseRetryDelay.
        TaskExecutor.getInstance().scheduler.postDelayed(runnable, getRetryDelay(request.adKey));
    }
}
