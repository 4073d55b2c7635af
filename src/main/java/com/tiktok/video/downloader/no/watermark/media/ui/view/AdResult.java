/*
 * Wraps a loaded RewardedAd as the ready-ad result that ad listeners receive.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import com.google.android.gms.ads.rewarded.RewardedAd;

/** A loaded rewarded ad. */
public class AdResult extends AdFailureInfo<RewardedAd> {
    public AdResult(RewardedAd ad) {
        super(ad);
    }
}
