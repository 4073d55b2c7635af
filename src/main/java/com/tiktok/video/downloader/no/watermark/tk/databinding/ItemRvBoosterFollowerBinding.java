/*
 * Binds one follower item: a ConstraintLayout root with a follower count text and a coin text.
 * inflate builds it and hands it to bind, which requires both texts and throws a
 * NullPointerException naming the first one not found.
 */
package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.tiktok.video.downloader.no.watermark.tk.R;

public final class ItemRvBoosterFollowerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvFollowersCount;

    @NonNull
    public final TextView tvCoin;

    /**
     * Both TextView arguments share a type, so their order must match bind's call: follower count
     * first, then coin.
     */
    public ItemRvBoosterFollowerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvFollowersCount, @NonNull TextView tvCoin) {
        this.rootView = rootView;
        this.tvFollowersCount = tvFollowersCount;
        this.tvCoin = tvCoin;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRvBoosterFollowerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRvBoosterFollowerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with the parent but unattached keeps its layout params. addView below is used
        // only when attachToParent is true and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_rv_booster_follower, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRvBoosterFollowerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_followers_count;
            TextView tvFollowersCount = rootView.findViewById(id);
            if (tvFollowersCount == null) {
                break missingId;
            }
            // tv_coin is only looked up once tv_followers_count was found, so a layout missing
            // both reports tv_followers_count.
            id = R.id.tv_coin;
            TextView tvCoin = rootView.findViewById(id);
            if (tvCoin == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout for this cast.
            return new ItemRvBoosterFollowerBinding((ConstraintLayout) rootView, tvFollowersCount, tvCoin);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
