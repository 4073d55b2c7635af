/*
 * Handles the load outcome for a rewarded-ad provider: each handler logs, passes its argument to
 * the listener and then sets loader.rewarded to null, so the provider holds no ad after either
 * outcome.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import com.google.android.gms.ads.rewarded.RewardedAd;

public class RewardedLoadCallback extends LoadListener<RewardedAd> {
  public final RewardedAdProvider loader;
  
  public final BaseAdCallback listener;

  public RewardedLoadCallback(RewardedAdProvider rewardedAdLoader, BaseAdCallback callback) {
    this.loader = rewardedAdLoader;
    this.listener = callback;
  }
  
  @Override
  public void onAdFailedToLoad(AdError2 loadAdError) {
    String tag = this.loader.tag;
    AdLogger.log(new byte[]{}, new byte[]{});
    this.listener.onAdLoaded(loadAdError);
    // This is cleared after the listener runs, so the listener still sees the earlier value.
    this.loader.rewarded = null;
  }
  
  @Override
  public void onAdLoaded(AdFailureInfo<RewardedAd> rewardedAd) {
    String tag = this.loader.tag;
    AdLogger.log(new byte[]{}, new byte[]{});
    this.listener.onAdFailed(rewardedAd);
    this.loader.rewarded = null;
  }
}
