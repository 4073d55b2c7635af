/*
 * Reacts to a tap on a like-tier row by logging the chosen tier, storing it in the shared
 * AppState, and then comparing the device coin balance with that tier's coin cost. If the balance
 * is enough, it starts the login-and-confirm flow for the activity. Otherwise it logs a shortage
 * event and shows a dialog whose two callbacks lead back into the same activity.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import kotlin.jvm.internal.Intrinsics;
import com.tiktok.video.downloader.no.watermark.tk.adapter.RVBoosterLikeAdapter;
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.like.CloseAction;
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.like.ExchangeLikeActivity;
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.like.PurchaseAction;

public final class LikeItemClickListener implements OnItemClickListener {

    public final RVBoosterLikeAdapter adapter;

    public final ExchangeLikeActivity activity;

    public LikeItemClickListener(RVBoosterLikeAdapter rvAdapter, ExchangeLikeActivity activity2) {
        this.adapter = rvAdapter;
        this.activity = activity2;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter2, View view, int position) {
        BaseQuickAdapter rvAdapter = this.adapter;
        ExchangeLikeActivity activity2 = this.activity;
        Intrinsics.checkNotNullParameter(rvAdapter, "$rvAdapter");
        Intrinsics.checkNotNullParameter(activity2, "this$0");
        Intrinsics.checkNotNullParameter(adapter2, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        // Reads the tier from the adapter captured at construction, indexed by the tapped
        // position, not from the adapter passed to this method.
        FollowRewardTier tier = (FollowRewardTier) rvAdapter.getData().get(position);
        // Ordinals 0 to 5 map to the labels 10, 50, 200, 500, 1000 and 5000. Any other ordinal
        // logs nothing, but the coin check below still runs.
        switch (tier.ordinal()) {
            case 0:
                Analytics.logEventValue("choose_likes", "10");
                break;
            case 1:
                Analytics.logEventValue("choose_likes", "50");
                break;
            case 2:
                Analytics.logEventValue("choose_likes", "200");
                break;
            case 3:
                Analytics.logEventValue("choose_likes", "500");
                break;
            case 4:
                Analytics.logEventValue("choose_likes", "1000");
                break;
            case 5:
                Analytics.logEventValue("choose_likes", "5000");
                break;
        }
        AppState.selectedLikeTier = tier;
        // Load the cached coin balance from preferences on first use
        if (AppSession.deviceCoins == 0L) {
            // A stored balance of exactly 0 also triggers this read, so a real zero balance
            // rereads preferences on every tap and falls back to 0.
            Context context = AppSession.mContext;
            AppSession.deviceCoins = AppUtils.getLong(context, "DEVICE_COINS", 0L);
        }
        String str = "no_enough_like";
        long coins = AppSession.deviceCoins;
        FollowRewardTier selectedTier = AppState.selectedLikeTier;
        Intrinsics.checkNotNull(selectedTier);
        // The comparison is inclusive. With 120 coins and a tier costing 100, the login flow
        // starts; with 80 coins, the shortage dialog is shown.
        if (coins >= selectedTier.coinCost) {
            LoginAndConfirmCoroutine2Kt.launchLoginAndConfirm(activity2);
            return;
        }
        Analytics.logEvent(str);
        CloseAction closeAction = new CloseAction(activity2);
        PurchaseAction purchaseAction = new PurchaseAction(activity2);
        Intrinsics.checkNotNullParameter(activity2, "context");
        Intrinsics.checkNotNullParameter(closeAction, "earnCallback");
        Intrinsics.checkNotNullParameter(purchaseAction, "purchaseCallback");
        // CloseAction is passed as the earn callback and PurchaseAction as the purchase callback,
        // and both are bound to this activity.
        new InsufficientCountDialog(activity2, false, closeAction, purchaseAction).show();
    }
}
