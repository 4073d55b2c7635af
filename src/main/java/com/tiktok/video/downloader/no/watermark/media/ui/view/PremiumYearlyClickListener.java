/*
 * Handles a click on the yearly plan by marking the yearly option selected and clearing the other
 * option. It then copies the price details stored under "premium_yearly" in the app's static price
 * map into the activity.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.view.View;

import com.tiktok.video.downloader.no.watermark.tk.MyApp;
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.premium.PremiumActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PremiumYearlyClickListener implements View.OnClickListener {
    public final PremiumActivity activity;

    public PremiumYearlyClickListener(PremiumActivity premiumActivity) {
        this.activity = premiumActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PremiumActivity premiumActivity = this.activity;
        int i = PremiumActivity.NONE;
        Intrinsics.checkNotNullParameter(premiumActivity, "this$0");
        // Clears the other option before selecting yearly so that only the yearly option ends up
        // selected.
        premiumActivity.getBinding().otherOption.setSelected(false);
        premiumActivity.getBinding().yearlyOption.setSelected(true);
        MyApp app = MyApp.instance;
        premiumActivity.priceDetails = MyApp.skuPrices.get("premium_yearly");
    }
}
