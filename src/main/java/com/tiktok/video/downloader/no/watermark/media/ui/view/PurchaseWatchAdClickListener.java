/*
 * Click handler for the button that offers a reward ad. It logs a reward_ad click event, then
 * shows the ad when the button is fully opaque. Otherwise it passes the please_come_tomorrow
 * string to x2 with the activity.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.support.v4.app.INotificationSideChannel;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;

import com.tiktok.video.downloader.no.watermark.tk.R;
import com.tiktok.video.downloader.no.watermark.tk.databinding.ActivityBoosterPurchaseBinding;
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.purchase.PurchaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseWatchAdClickListener implements View.OnClickListener {

    public final PurchaseActivity activity;

    public PurchaseWatchAdClickListener(PurchaseActivity purchaseActivity) {
        this.activity = purchaseActivity;
    }

    @Override
    public final void onClick(View view) {
        PurchaseActivity purchaseActivity = this.activity;
        int code = PurchaseActivity.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(purchaseActivity, "this$0");
        Analytics.logEvent("reward_ad", "click_watch");
        // The button is only fully opaque while a reward ad may still be watched today.
        if (((ActivityBoosterPurchaseBinding) purchaseActivity.getBinding()).btnWatchAd.getAlpha() == 1.0f) {
            purchaseActivity.showRewardAd();
            return;
        }
        String string = purchaseActivity.getString(R.string.please_come_tomorrow);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        INotificationSideChannel._Parcel.x2(purchaseActivity, string);
    }
}
