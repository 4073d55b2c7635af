/*
 * Abstract AdListenerBase tied to Google Mobile Ads InterstitialAd; adds no members.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public abstract class InterstitialAdProvider implements AdListenerBase<InterstitialAd> {
}
