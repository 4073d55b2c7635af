package com.tiktok.video.downloader.no.watermark.media.ui.view;

import com.google.android.gms.ads.rewarded.RewardedAd;

public class RewardedLoadCallback extends LoadListener {
  public final RewardedAdProvider loader;
  
  public final BaseAdCallback listener;

  public RewardedLoadCallback(RewardedAdProvider rewardedAdLoader, BaseAdCallback callback) {
    this.loader = rewardedAdLoader;
    this.listener = callback;
  }
  
  @Override
  public void onAdFailedToLoad(LoadError loadAdError) {
    String tag = this.loader.tag;
    DebugLog.write(new byte[]{}, new byte[]{});
    this.listener.onAdFailedToLoad(loadAdError);
    this.loader.rewarded = null;
  }
  
  @Override
  public void onAdLoaded(LoadResult<RewardedAd> rewardedAd) {
    String tag = this.loader.tag;
    DebugLog.write(new byte[]{}, new byte[]{});
    this.listener.onAdLoaded(rewardedAd);
    this.loader.rewarded = null;
  }
}
