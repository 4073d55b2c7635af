/*
 * Binds the activity_exchange_likes layout into typed references. inflate parses the layout and
 * calls bind, which resolves six children by ID, including a RecyclerViewPlus list and an
 * InPushAdsView, and passes them with the ConstraintLayout root to the constructor. getRoot
 * returns that root for use as content. The first child not found ends binding with a
 * NullPointerException naming its ID.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.tiktok.video.downloader.no.watermark.media.ui.view.InPushAdsView;
import com.tiktok.video.downloader.no.watermark.media.ui.view.RecyclerViewPlus;
import com.tiktok.video.downloader.no.watermark.tk.R;

public final class ActivityExchangeLikesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvCoins;

    @NonNull
    public final ShapeableImageView ivCover;

    @NonNull
    public final TextView tvLikeCount;

    /**
     * Custom list type from the media view package. bind assigns whatever view carries rv_likes to
     * this type, so a layout using a plain RecyclerView there fails with ClassCastException rather
     * than the missing-view error.
     */
    @NonNull
    public final RecyclerViewPlus rvLikes;

    @NonNull
    public final InPushAdsView inpvAd;

    public ActivityExchangeLikesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvCoins, @NonNull ShapeableImageView ivCover, @NonNull TextView tvLikeCount, @NonNull RecyclerViewPlus rvLikes, @NonNull InPushAdsView inpvAd) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvCoins = tvCoins;
        this.ivCover = ivCover;
        this.tvLikeCount = tvLikeCount;
        this.rvLikes = rvLikes;
        this.inpvAd = inpvAd;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityExchangeLikesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityExchangeLikesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only. Attachment happens explicitly below, so bind
        // always receives the inflated root itself.
        View root = inflater.inflate(R.layout.activity_exchange_likes, parent, false);
        // A null parent here causes a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityExchangeLikesBinding bind(@NonNull View rootView) {
        int id;
        // Break target for every failed lookup. Because id is set first, a missing iv_cover, for
        // example, leaves id equal to R.id.iv_cover.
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
            id = R.id.iv_cover;
            ShapeableImageView ivCover = rootView.findViewById(id);
            if (ivCover == null) {
                break missingId;
            }
            id = R.id.tv_like_count;
            TextView tvLikeCount = rootView.findViewById(id);
            if (tvLikeCount == null) {
                break missingId;
            }
            id = R.id.rv_likes;
            RecyclerViewPlus rvLikes = rootView.findViewById(id);
            if (rvLikes == null) {
                break missingId;
            }
            id = R.id.inpv_ad;
            InPushAdsView inpvAd = rootView.findViewById(id);
            if (inpvAd == null) {
                break missingId;
            }
            // The root cast assumes the layout's top element is a ConstraintLayout.
            return new ActivityExchangeLikesBinding((ConstraintLayout) rootView, ivBack, tvCoins, ivCover, tvLikeCount, rvLikes, inpvAd);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
