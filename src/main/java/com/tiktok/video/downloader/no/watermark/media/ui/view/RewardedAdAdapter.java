/*
 * Abstract AdCallbackBase fixed to RewardedAd, adding no members of its own.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import com.google.android.gms.ads.rewarded.RewardedAd;

public abstract class RewardedAdAdapter extends AdCallbackBase<RewardedAd> {}
