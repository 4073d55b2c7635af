package com.tiktok.video.downloader.no.watermark.media.ui.view;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Listener of one rewarded ad show, as the screens write it: the ad loaded, it failed (to load or
 * to show; "no fill" when no reason is known), the reward was earned, the ad closed (with whether
 * it was shown), the video's mute state. The loaders report through onError, onFinished and
 * onRewarded, and through the full-screen events of [AdCallback].
 */
public abstract class AdCallbackBase<A> implements AdCallback<A> {
    /** The reason given when a show ends without an ad and without an error. */
    public static final AdError2 NO_AD = new AdError2(AdRequest.ERROR_CODE_NO_FILL, "", "");

    public void onError(AdError2 error) {
        AdError2 reason = error != null ? error : NO_AD;
        onAdFailed(reason);
        onAdFailedToShow(reason);
    }

    public void onFinished(boolean shown) {
        onAdClosed(shown);
    }

    public void onRewarded(com.google.android.gms.ads.rewarded.RewardItem item) {
        onRewardEarned(item);
        onUserEarnedReward(item);
    }

    public void onAdLoaded() {
    }

    public void onAdFailed(AdError2 error) {
    }

    public void onAdFailedToShow(AdError2 error) {
    }

    public void onRewardEarned(RewardItem item) {
    }

    public void onUserEarnedReward(RewardItem item) {
    }

    public void onAdClosed(boolean shown) {
    }

    public void onVideoMuteChanged(boolean muted) {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
    }

    /** The ad is ready to show. */
    @Override
    public void onAdFailed(AdFailureInfo<A> ad) {
        onAdLoaded();
    }

    @Override
    public void onAdImpression() {
    }

    /** The show ended with this error. */
    @Override
    public void onAdLoaded(AdError2 error) {
        onError(error);
    }

    @Override
    public void onAdMuted(boolean shown) {
        onFinished(shown);
    }

    @Override
    public void onAdRequested() {
    }
}
