package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.app.Activity;
import android.content.Context;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

/**
 * Base of the rewarded ad loaders: the show waiting for its ad (pendingRequest, rewarded), and the
 * listener of each ad on screen (it hears the reward).
 */
public abstract class RewardAdManager extends BaseAdLoader {
    public AdRequestParams pendingRequest = null;
    public Object rewarded = null;
    public final ArrayMap<AdKey, AdCallbackBase> shownCallbacks = new ArrayMap<>();

    public abstract void showRewardedAd(Activity activity, Object rewardedAd, AdRequestParams requestParams, @Nullable AdCallbackBase callback);

    public abstract void loadRewardedAd(Activity activity, AdRequestParams requestParams, @Nullable AdCallbackBase callback);

    public abstract void requestAd(Context context, LoadRequest request, @Nullable LoadCallback callback);

    @Override
    public void performLoad(Context context, LoadRequest request, @Nullable LoadCallback callback) {
        requestAd(context, request, callback);
    }

    @Override
    public LoadRequest buildRequest(AdKey adKey, boolean forceReload) {
        return new IsolatedAdLoadRequest(adKey, forceReload);
    }

    @Override
    public BaseModel createLoadConfig() {
        return AdInitializer.INSTANCE.config().adSlot;
    }

    public AdCallbackBase getShownCallback(AdKey adKey) {
        synchronized (shownCallbacks) {
            return shownCallbacks.get(adKey);
        }
    }

    /** The ad of adKey is off screen: its listener is forgotten. */
    public void onAdFinished(AdKey adKey) {
        synchronized (shownCallbacks) {
            shownCallbacks.remove(adKey);
        }
    }
}
