/*
 * Binds the activity_booster_purchase layout to typed view references. bind searches under the
 * given root for six required children in a fixed order and builds the binding from them. The
 * first child it cannot find stops the search, and an exception names that view's resource.
 * inflate builds the layout, attaches it to the parent only if asked, and then binds it, so the
 * ids and view types in the layout must match those looked up here.
 */
package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.tiktok.video.downloader.no.watermark.media.ui.view.RecyclerViewPlus;
import com.tiktok.video.downloader.no.watermark.tk.R;

public final class ActivityBoosterPurchaseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvCoins;

    @NonNull
    public final TextView tvWatchAd;

    @NonNull
    public final TextView btnWatchAd;

    @NonNull
    public final TextView tvWatchAdCount;

    @NonNull
    public final RecyclerViewPlus rvCoinsPrice;

    @NonNull
    public final TextView tvPurchase;

    public ActivityBoosterPurchaseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvCoins, @NonNull TextView tvWatchAd, @NonNull TextView tvWatchAdCount, @NonNull RecyclerViewPlus rvCoinsPrice, @NonNull TextView tvPurchase) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvCoins = tvCoins;
        this.tvWatchAd = tvWatchAd;
        this.btnWatchAd = tvWatchAd;
        this.tvWatchAdCount = tvWatchAdCount;
        this.rvCoinsPrice = rvCoinsPrice;
        this.tvPurchase = tvPurchase;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBoosterPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
        // This form never attaches the view, so the parent can be null.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBoosterPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation always passes false for attaching and adds the view by hand instead. The
        // parent supplies layout params, and it must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_booster_purchase, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBoosterPurchaseBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so a break leaves it pointing at the view that could
        // not be found. The later lookups are then skipped.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.tv_coins;
            TextView tvCoins = rootView.findViewById(id);
            if (tvCoins == null) {
                break missingId;
            }
            id = R.id.tv_watch_ad;
            TextView tvWatchAd = rootView.findViewById(id);
            if (tvWatchAd == null) {
                break missingId;
            }
            id = R.id.tv_watch_ad_count;
            TextView tvWatchAdCount = rootView.findViewById(id);
            if (tvWatchAdCount == null) {
                break missingId;
            }
            id = R.id.rv_coins_price;
            RecyclerViewPlus rvCoinsPrice = rootView.findViewById(id);
            if (rvCoinsPrice == null) {
                break missingId;
            }
            id = R.id.tv_purchase;
            TextView tvPurchase = rootView.findViewById(id);
            if (tvPurchase == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout, or this cast throws a ClassCastException rather
            // than the missing-view error.
            return new ActivityBoosterPurchaseBinding((ConstraintLayout) rootView, ivBack, tvCoins, tvWatchAd, tvWatchAdCount, rvCoinsPrice, tvPurchase);
        }
        // getResourceName turns the numeric id back into its full resource name for the message.
        // The exception type is NullPointerException, so callers that catch it see this message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
