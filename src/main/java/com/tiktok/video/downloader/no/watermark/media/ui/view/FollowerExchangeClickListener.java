/*
 * Click handler for the follower exchange screen. It logs a confirm event and reads the device
 * coin balance, loading it from storage when the cached value is zero. It then compares that
 * balance with the coins the activity's FollowCoinsInfo requires. With enough coins it launches
 * the login-and-confirm coroutine; otherwise it logs a shortage event and shows an
 * InsufficientCountDialog wired to close-with-result and purchase actions.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.content.Context;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.follow.CloseWithResultAction;
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.follow.ExchangeFollowerActivity;
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.follow.OpenPurchaseAction;

public final class FollowerExchangeClickListener implements View.OnClickListener {
    public final ExchangeFollowerActivity activity;

    public FollowerExchangeClickListener(ExchangeFollowerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        ExchangeFollowerActivity activity = this.activity;
        int errorCode = ExchangeFollowerActivity.NO_ERROR_CODE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Analytics.logEvent("followers_confirm");
        // A cached balance of zero counts as not yet loaded, so a real zero balance is read again
        // from storage on each click.
        if (AppSession.deviceCoins == 0) {
            Context context = AppSession.mContext;
            // AppSession.mContext must be set before the first click that needs a reload, or this
            // throws.
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                throw null;
            }
            AppSession.deviceCoins = AppUtils.getLong(context, "DEVICE_COINS", 0L);
        }
        long deviceCoins = AppSession.deviceCoins;
        FollowCoinsInfo followCoinsInfo = activity.getCoinsInfo();
        // The activity must already hold coin info; a null here throws before any dialog is shown.
        Intrinsics.checkNotNull(followCoinsInfo);
        // The comparison allows equality: for example, 100 coins against 100 required starts the
        // confirm flow, while 99 opens the dialog.
        if (deviceCoins >= followCoinsInfo.requiredCoins) {
            LoginAndConfirmCoroutine.launch(activity);
            return;
        }
        Analytics.logEvent("no_enough_follower");
        CloseWithResultAction earnCallback = new CloseWithResultAction(activity);
        OpenPurchaseAction purchaseCallback = new OpenPurchaseAction(activity);
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(earnCallback, "earnCallback");
        Intrinsics.checkNotNullParameter(purchaseCallback, "purchaseCallback");
        new InsufficientCountDialog(activity, true, earnCallback, purchaseCallback).show();
    }
}
