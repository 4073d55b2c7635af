/*
 * Runnable that rebinds the held InPushAdsView to its current nativeAd: adType 2 selects the big
 * native-ad binding, and any other value selects the small one.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public final class AdRefreshTask implements Runnable {
    public final InPushAdsView view;

    @Override
    public final void run() {
        InPushAdsView inPushAdsView = this.view;
        Intrinsics.f(inPushAdsView, "this$0");
        if (inPushAdsView.adType == 2) {
            InPushAdsView.bindBigNativeAd(inPushAdsView, inPushAdsView.nativeAd);
        } else {
            InPushAdsView.bindSmallNativeAd(inPushAdsView, inPushAdsView.nativeAd);
        }
    }

    public AdRefreshTask(InPushAdsView view) {
        this.view = view;
    }
}
