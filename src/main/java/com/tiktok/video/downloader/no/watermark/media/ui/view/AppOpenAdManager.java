package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.Objects;

public class AppOpenAdManager extends BaseAdLoader {
    @SuppressLint("StaticFieldLeak")
    public static final AppOpenAdManager INSTANCE = new AppOpenAdManager();
    public boolean isShowingAd = false;
    public WeakReference<Activity> currentActivity = null;
    public boolean isInBackground = false;
    public int showCount = 1;
    public long lastShowTime = 0L;

    public OpenAdConfig getAdConfig() {
        return AdInitializer.INSTANCE.config().openAdConfig;
    }

    /** MyApp's start of the app-open ad once the ad layer is ready. */
    public static AppOpenAdManager init(AppLifecycleApplication app, AdManagerConfig.Builder settings) {
        return INSTANCE.init(app, INSTANCE.getAdConfig().adUnitId);
    }

    @Override
    public BaseModel createLoadConfig() {
        return AdInitializer.INSTANCE.config().adSlot;
    }

    /** Whether the ad layer is ready to show. */
    public boolean canShow() {
        return AdInitializer.INSTANCE.getReady().get();
    }

    /** Whether the loaded ad is younger than the given time. */
    public boolean isValidWithin(long millis) {
        AdKey key = getAdConfig().adUnitId;
        return key != null && System.currentTimeMillis() - key.loadedAt < millis;
    }


    public AppOpenAdManager init(AppLifecycleApplication adUnit, @NonNull AdKey adKey) {
        isShowingAd = false;
        showCount = 1;
        lastShowTime = 0L;
        adUnit.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        adUnit.listeners.remove(lifecycleObserver);
        adUnit.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        adUnit.listeners.add(lifecycleObserver);
        loadAd(adUnit.getApplicationContext(), adKey, null);
        return this;
    }

    public Application.ActivityLifecycleCallbacks lifecycleCallbacks =
            new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
                }

                @Override
                public void onActivityStarted(@NonNull Activity activity) {
                    currentActivity = new WeakReference<>(activity);
                }

                @Override
                public void onActivityResumed(@NonNull Activity activity) {
                }

                @Override
                public void onActivityStopped(@NonNull Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
                }

                @Override
                public void onActivityPaused(@NonNull Activity activity) {
                }

                @Override
                public void onActivityDestroyed(@NonNull Activity activity) {
                    if (currentActivity != null && currentActivity.get() == activity) {
                        currentActivity = null;
                    }
                    boolean hasTimes = ((AppLifecycleApplication) AdInitializer.INSTANCE.getContext()).startedCount > 0;
                    if (!hasTimes) {
                        isInBackground = false;
                        showCount = 1;
                        lastShowTime = 0;
                    }
                }
            };

    public AppLifecycleListener lifecycleObserver =
            new AppLifecycleListener() {
                @Override
                public void onAppStop() {
                    isInBackground = true;
                    Objects.requireNonNull(getAdConfig());
                    TaskExecutor.getInstance().handler.cancel(showAdRunnable);
                    TaskExecutor.getInstance().handler.cancel(reloadRunnable);
                    TaskExecutor.getInstance().handler.postDelayed(reloadRunnable,
                            200L);
                }

                @Override
                public void onAppCreate() {
                    final OpenAdConfig adConfig = getAdConfig();
                    Objects.requireNonNull(adConfig);
                    TaskExecutor.getInstance().handler.cancel(showAdRunnable);
                    TaskExecutor.getInstance().handler.cancel(reloadRunnable);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    if (getAd(adConfig.adUnitId) != null) {
                        removeAd(adConfig.adUnitId);
                    }
                }

                @Override
                public void onAppResume() {
                    Objects.requireNonNull(getAdConfig());
                }

                @Override
                public void onAppStart() {
                    TaskExecutor.getInstance().handler.cancel(loadRunnable);
                    Objects.requireNonNull(getAdConfig());

                    if (!isInBackground) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        return;
                    }
                    isInBackground = false;
                    TaskExecutor.getInstance().handler.cancel(reloadRunnable);
                    TaskExecutor.getInstance().handler.cancel(showAdRunnable);

                    TaskExecutor.getInstance().handler.postDelayed(showAdRunnable, 100L);
                }

                @Override
                public void onAppDestroy() {
                    Objects.requireNonNull(getAdConfig());
                }

                @Override
                public void onAppPause() {
                    Objects.requireNonNull(getAdConfig());
                }
            };
    public Runnable showAdRunnable = new Runnable() {
        @Override
        public void run() {
            if (isInBackground) return;
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            String adUnit = getAdConfig().placement;
            if (currentActivity != null &&
                    currentActivity.get() != null &&
                    !(currentActivity.get() instanceof AdActivity) &&
                    !AdInitializer.INSTANCE.config().splashConfig.excludedActivities.contains(currentActivity.get().getClass())
            ) {
                dispatchShow(currentActivity.get(),
                        new AdParams(getAdConfig().adUnitId, adUnit, false), null);
            } else {
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }
    };
    public Runnable reloadRunnable = new Runnable() {
        @Override
        public void run() {
            if (((AppLifecycleApplication) AdInitializer.INSTANCE.getContext()).startedCount <= 0) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                return;
            }
            try {
                if (!isInBackground) return;
                if (getAdConfig().adUnitId == null || getAdConfig().adUnitId.reloadMode == 0) {
                    return;
                }
                if (getAdConfig().adUnitId.reloadMode == 2) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    // Each reload waits 30 seconds longer than the one before.
                    if (System.currentTimeMillis() - lastShowTime - showCount * 30 * 1000L >= 0) {
                        cancelPendingLoad(getAdConfig().adUnitId);
                        showCount++;
                        lastShowTime = System.currentTimeMillis();
                        loadAd(AdInitializer.INSTANCE.getContext(), getAdConfig().adUnitId, null);
                    }
                } else {
                    long delay = getAdConfig().expireMillis -
                            (System.currentTimeMillis() - getAdConfig().adUnitId.loadedAt);
                    if (delay > getAdConfig().expireMillis || delay <= 0) {
                        delay = getAdConfig().expireMillis;
                    }
                    TaskExecutor.getInstance().handler.postDelayed(loadRunnable, delay);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    public Runnable loadRunnable = new Runnable() {
        @Override
        public void run() {
            if (getAdConfig().adUnitId.reloadMode != 0) {
                cancelPendingLoad(getAdConfig().adUnitId);
                loadWithContext(AdInitializer.INSTANCE.getContext(), getAdConfig().adUnitId, null);
            }

        }
    };

    public void showAd(Activity activity, AdParams adParams, AppOpenShowCallback callback) {
        AdInitializer.INSTANCE.checkInitialized();
        if (activity == null) {
            isShowingAd = false;
            StringDecoder.decode(new byte[]{}, new byte[]{});
            if (null != callback) {
                callback.onAdFailed(null);
                callback.onShowFinished(false);
            }
            return;
        }

        if (!canShow()) {
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            if (null != callback) {
                callback.onAdFailed(null);
                callback.onShowFinished(false);
            }
            return;
        }

        if (adParams.adKey == null || TextUtils.isEmpty(adParams.adKey.adUnitId)) {
            isShowingAd = false;
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            if (null != callback) {
                callback.onAdFailed(null);
                callback.onShowFinished(false);
            }

            return;
        }


        WeakReference<Activity> currentActivityRef = new WeakReference<>(activity);

        logLoadEvent(AdInitializer.INSTANCE.getContext(), adParams.adKey, adParams.placement);

        if (isShowingAd) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            if (null != callback) {
                callback.onAdFailed(null);
                callback.onShowFinished(false);
            }
            return;
        }

        if (BaseAdLoader.isShowingFullScreen) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            if (null != callback) {
                callback.onAdFailed(null);
                callback.onShowFinished(false);
            }
            return;
        }

        if (!adParams.ignoreFilter && null != getAdConfig().provider) {
            AppConfig userStatus = AppConfig.getInstance();
            boolean adsDisabled = userStatus.isPurchased();
            Objects.requireNonNull(userStatus.getVipChecker());
            // Blocked while ads are disabled or within three days of the saved date.
            boolean blocked;
            if (!adsDisabled) {
                String savedDate = CommonUtils.getPrefString("context", "_09_to_03_date", "");
                if (savedDate.length() != 0) {
                    Date date = CommonUtils.parseDate("yyyy-MM-dd", savedDate);
                    blocked = (CommonUtils.currentTimeMillis() - date.getTime()) / 86400000 < 3L;
                } else {
                    blocked = false;
                }
            } else {
                blocked = true;
            }
            if (blocked || !AdFlags.appOpenEnabled) {
                isShowingAd = false;
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                if (null != callback) {
                    callback.onAdFailed(null);
                    callback.onShowFinished(false);
                }
                return;
            }
        }

        AppOpenAd ad = (AppOpenAd) getAd(adParams.adKey);
        if (ad == null || !isLoaded(adParams.adKey)) {
            isShowingAd = false;
            StringDecoder.decode(new byte[]{}, new byte[]{});
            preload(currentActivityRef.get(), adParams.adKey);
            if (null != callback) {
                callback.onAdFailed(null);
                callback.onShowFinished(false);
            }
            return;
        }

        if (callback != null) {
            callback.onAdLoaded(new AppOpenAdWrapper(ad));
        }

        StringDecoder.decode(new byte[]{},
                new byte[]{});
        final AppOpenAd finalAd = ad;

        ad.setImmersiveMode(adParams.immersive);
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            public FullScreenContentCallback delegate;

            {
                delegate = createFullScreenCallback(currentActivityRef.get().getApplicationContext(), adParams,
                        new AppOpenShowAdapter(callback));
            }


            @Override
            public void onAdShowedFullScreenContent() {
                delegate.onAdShowedFullScreenContent();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                if (null != finalAd) finalAd.setFullScreenContentCallback(null);
                pendingCallback = null;
                delegate.onAdDismissedFullScreenContent();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                if (null != finalAd) finalAd.setFullScreenContentCallback(null);
                pendingCallback = null;
                delegate.onAdFailedToShowFullScreenContent(adError);
            }

            @Override
            public void onAdImpression() {
                delegate.onAdImpression();
            }

            @Override
            public void onAdClicked() {
                delegate.onAdClicked();
            }
        });

        ad.show(currentActivityRef.get());
    }

    public void dispatchShow(Activity activity, @NonNull AdParams adParams, AppOpenShowCallback callback) {


        final int type = adParams.mode;
        final WeakReference<Activity> activityRef = new WeakReference<>(activity);
        final AppOpenShowCallback c = new AppOpenShowCallback() {

            @Override
            public void onAdClicked() {
                logEvent(AdInitializer.INSTANCE.getContext(), adParams.adKey, adParams.placement);
                if (null != callback) {
                    callback.onAdClicked();
                }
            }

            @Override
            public void onAdImpression() {
                if (null != callback) {
                    callback.onAdImpression();
                }
            }

            @Override
            public void onAdShowing() {
                isShowingAd = true;
                logClickEvent(AdInitializer.INSTANCE.getContext(), adParams.adKey, adParams.placement);

                if (null != callback) {
                    callback.onAdShowing();
                }
            }

            @Override
            public void onShowFinished(boolean isAdShowed) {
                if (type == 2 && null != adParams.dialog && isAdShowed) {
                    adParams.dialog.show();
                    TaskExecutor.getInstance().handler.postDelayed(
                            new DialogDismissTask(this, adParams, callback, isAdShowed),
                            adParams.delay);
                } else {
                    isShowingAd = false;
                    if (null != callback) {
                        callback.onShowFinished(isAdShowed);
                    }
                }
            }

            @Override
            public void onAdClosed() {
                if (null != callback) {
                    callback.onAdClosed();
                }
            }

            @Override
            public void onAdFailed(AdError2 error) {
                if (null != callback) {
                    callback.onAdFailed(error);
                }
            }

            @Override
            public void onAdLoaded(@NonNull AdFailureInfo<AppOpenAd> failureInfo) {
                if (null != callback) {
                    callback.onAdLoaded(failureInfo);
                }
            }
        };

        if (type == 0) {
            showAd(activityRef.get(), adParams, c);
        } else if (type == 1 && null != adParams.dialog) {
            if (!isValidWithin(getAdConfig().expireMillis - adParams.delay)) {
                if (null != callback) {
                    callback.onAdFailed(null);
                    callback.onShowFinished(false);
                }
                return;
            }
            if (isLoaded(adParams.adKey)) {
                adParams.dialog.show();
                TaskExecutor.getInstance().handler.postDelayed(
                        new DismissAndShowTask(this, adParams, activityRef, c, callback),
                        adParams.delay);
            } else {
                showAd(activityRef.get(), adParams, c);
            }
        } else {
            if (type == 2 && null != adParams.dialog) {
                if (!isLoaded(adParams.adKey)) {
                    showAd(activityRef.get(), adParams, c);
                    return;
                }
            }
            showAd(activityRef.get(), adParams, c);
        }
    }

    @Override
    public void performLoad(Context context, LoadRequest adParams, @Nullable LoadCallback callback) {

        AppOpenLoadRequest loadRequest = (AppOpenLoadRequest) adParams;
        AdListenerBase loadCallback = (AdListenerBase) callback;

        AdInitializer.INSTANCE.checkInitialized();

        if (context == null) {
            if (null != loadCallback) {
                loadCallback.onAdLoaded(null);
            }
            return;
        }

        if (AdInitializer.INSTANCE.isTestMode()) {
            final String testAdId = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            loadRequest.adKey.adUnitId = testAdId;
        }

        loadRequest.adKey.expiryMillis = getAdConfig() == null ?
                14040000L : getAdConfig().expireMillis;

        final WeakReference<Context> contextRef =
                new WeakReference<>(context.getApplicationContext());

        if (null == contextRef.get() || TextUtils.isEmpty(loadRequest.adKey.adUnitId)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            if (null != loadCallback) {
                loadCallback.onAdLoaded(null);
            }
            return;
        }

        synchronized (lock) {
            if (!loadRequest.forceReload) {
                if (isReady(loadRequest.adKey)) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    if (null != loadCallback) {
                        AppOpenAd ad = (AppOpenAd) getAd(loadRequest.adKey);
                        loadCallback.onAdFailed(new AppOpenAdWrapper(ad));
                    }
                    return;
                }

                if (loadRequest.adKey.reloadMode == 0) {
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    pendingCallback = loadCallback;
                    return;
                }
            }

            loadRequest.adKey.setStatus(0);
            loadRequest.forceReload = false;
        }

        isShowingAd = false;
        cancelPendingLoad(loadRequest.adKey);

        StringDecoder.decode(new byte[]{},
                new byte[]{});

        AdRequest.Builder builder = new AdRequest.Builder();
        Objects.requireNonNull(getAdConfig());
        AdRequest request = builder
                .setHttpTimeoutMillis(60000)
                .build();

        loadRequest.adKey.requestTime = System.currentTimeMillis();

        putCallback(loadRequest.adKey, createLoadCallback(contextRef.get(), loadRequest, loadCallback));

        AppOpenAd.load(contextRef.get().getApplicationContext(), loadRequest.adKey.adUnitId.trim(),
                request,
                new AppOpenLoadHandler(this, loadRequest));
    }


    @Override
    public int getAdType() {
        return 1;
    }


    @Override
    public LoadConfig buildRequest(AdKey adKey, boolean isStub) {
        return new AppOpenLoadRequest(adKey, isStub);
    }


}
