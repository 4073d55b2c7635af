/*
 * Abstract AdCallback for InterstitialAd whose six callbacks each pass this listener, plus any
 * event argument, to the matching static method of AdCallbackDispatcher. Subclasses inherit this
 * routing and can override single callbacks; an override that skips the super call bypasses the
 * dispatcher for that event.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public abstract class InterstitialAdListener implements AdCallback<InterstitialAd> {
   @Override
   public void onAdLoaded(AdError2 adError) {
      AdCallbackDispatcher.dispatchAdLoaded(this,adError);

   }

   @Override
   public void onAdFailed(AdFailureInfo<InterstitialAd> adFailureInfo) {
      AdCallbackDispatcher.dispatchAdFailed(this,adFailureInfo);
   }

   @Override
   public void onAdRequested() {
      AdCallbackDispatcher.dispatchAdRequested(this);
   }

   @Override
   public void onAdClicked() {
      AdCallbackDispatcher.dispatchAdClicked(this);
   }

   @Override
   public void onAdClosed() {
      AdCallbackDispatcher.dispatchAdClosed(this);
   }

   @Override
   public void onAdImpression() {
      AdCallbackDispatcher.dispatchAdImpression(this);
   }
}
