/*
 * Finishes a rewarded show that waited for its ad: each result first drops the loader's pending
 * request and the loading dialog, then either shows the ad or reports the error to the adapter.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.app.Activity;

import com.google.android.gms.ads.rewarded.RewardedAd;

/** Waits for the rewarded ad a show asked for: closes the loading dialog, then shows the ad or reports why not. */
public class RewardedAdCallback extends BaseAdCallback<RewardedAd> {
    public final RewardedAdProvider loader;
    public final AdRequestParams params;
    public final RewardedAdAdapter adapter;
    public final Activity activity;

    public RewardedAdCallback(RewardedAdProvider loader, AdRequestParams params, RewardedAdAdapter adapter, Activity activity) {
        this.loader = loader;
        this.params = params;
        this.adapter = adapter;
        this.activity = activity;
    }

    private void closeDialog() {
        loader.pendingRequest = null;
        if (params.loadingDialog != null && params.loadingDialog.isShowing()) {
            params.loadingDialog.dismiss();
        }
    }

    @Override
    public void onAdFailed(AdFailureInfo<RewardedAd> result) {
        closeDialog();
        // The ad carried by the result is shown, with the adapter as the show's listener.
        loader.showRewardedAd(activity, result.ad, params, adapter);
    }

    @Override
    public void onAdLoaded(AdError2 error) {
        closeDialog();
        // With no adapter nothing is reported; otherwise it gets the error, then
        // onFinished(false).
        if (adapter != null) {
            adapter.onError(error);
            adapter.onFinished(false);
        }
    }
}
