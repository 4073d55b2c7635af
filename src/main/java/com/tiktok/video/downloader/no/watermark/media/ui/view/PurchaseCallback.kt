/*
 * Receives rewarded-ad load results for a PurchaseActivity. A success arrives wrapped in
 * AdFailureInfo, and a failure as a nullable AdError2.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.google.android.gms.ads.rewarded.RewardedAd
import com.tiktok.video.downloader.no.watermark.tk.base.BaseActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.purchase.PurchaseActivity

class PurchaseCallback(
    private val activity: PurchaseActivity
) : LoadListener<RewardedAd>() {
    override fun onAdLoaded(result: AdFailureInfo<RewardedAd>) {
        // The loaded ad is not used here
        val baseActivity: BaseActivity<*, *> = activity
        PurchaseActivity.DEFAULT_CODE
        baseActivity.tag
    }

    override fun onAdFailedToLoad(error: AdError2?) {

    }
}
