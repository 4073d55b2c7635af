/*
 * Binds the creator-profile layout to typed fields. The root is a CoordinatorLayout holding a
 * collapsing app bar with a toolbar, an avatar, four count text views, three image views, a Lottie
 * animation view, a placeholder ConstraintLayout and a TikWeb view. Callers use an inflate
 * overload for a new tree, or call bind directly when the tree already exists. Both paths end in
 * bind, which resolves all fourteen children by ID in a fixed order before the constructor runs.
 * Construction happens only after every lookup succeeds, so each public field of an instance
 * produced by bind is non-null.
 */
package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.tiktok.video.downloader.no.watermark.media.ui.view.TikWeb;
import com.tiktok.video.downloader.no.watermark.tk.R;

public final class ActivityTrendsCreatorProfileBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ShapeableImageView ivAvatar;

    @NonNull
    public final TextView tvFollowersCount;

    @NonNull
    public final TextView tvPlayCount;

    @NonNull
    public final TextView tvDiggCount;

    @NonNull
    public final TextView tvVideoCount;

    @NonNull
    public final ImageView ivTiktok;

    /**
     * Typed as ImageView and resolved from R.id.tv_tiktok. The layout element with that ID must
     * therefore be an ImageView or a subclass, or the assignment in bind throws a
     * ClassCastException.
     */
    @NonNull
    public final ImageView tvTiktok;

    @NonNull
    public final ImageView ivDownload;

    @NonNull
    public final LottieAnimationView lavView;

    @NonNull
    public final ConstraintLayout rvPlaceHold;

    @NonNull
    public final TikWeb tikWeb;

    /**
     * Only stores the references and performs no lookups or checks. Callers outside bind must pass
     * views that really sit under rootView and keep the argument order, because many parameters
     * share a type and a swap would still compile.
     */
    public ActivityTrendsCreatorProfileBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar, @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull Toolbar toolbar, @NonNull ShapeableImageView ivAvatar, @NonNull TextView tvFollowersCount, @NonNull TextView tvPlayCount, @NonNull TextView tvDiggCount, @NonNull TextView tvVideoCount, @NonNull ImageView ivTiktok, @NonNull ImageView tvTiktok, @NonNull ImageView ivDownload, @NonNull LottieAnimationView lavView, @NonNull ConstraintLayout rvPlaceHold, @NonNull TikWeb tikWeb) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.toolbar = toolbar;
        this.ivAvatar = ivAvatar;
        this.tvFollowersCount = tvFollowersCount;
        this.tvPlayCount = tvPlayCount;
        this.tvDiggCount = tvDiggCount;
        this.tvVideoCount = tvVideoCount;
        this.ivTiktok = ivTiktok;
        this.tvTiktok = tvTiktok;
        this.ivDownload = ivDownload;
        this.lavView = lavView;
        this.rvPlaceHold = rvPlaceHold;
        this.tikWeb = tikWeb;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTrendsCreatorProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent with attachToRoot false lets the inflater build layout params suited to that
     * parent without adding the view. This matters for a CoordinatorLayout root placed inside a
     * container.
     */
    @NonNull
    public static ActivityTrendsCreatorProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_trends_creator_profile, parent, false);
        // A true flag requires a non-null parent, since addView is called on it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTrendsCreatorProfileBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the ID of the
        // lookup that failed, which the code after the block needs for the message.
        int id;
        // Each lookup searches rootView's subtree and stops at the first absent view. For example,
        // if both tv_play_count and tv_video_count were absent, only tv_play_count would be
        // reported, because it is checked first.
        missingId: {
            id = R.id.appBar;
            AppBarLayout appBar = rootView.findViewById(id);
            if (appBar == null) {
                break missingId;
            }
            id = R.id.collapsing_toolbar;
            CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
            if (collapsingToolbar == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.iv_avatar;
            ShapeableImageView ivAvatar = rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }
            id = R.id.tv_followers_count;
            TextView tvFollowersCount = rootView.findViewById(id);
            if (tvFollowersCount == null) {
                break missingId;
            }
            id = R.id.tv_play_count;
            TextView tvPlayCount = rootView.findViewById(id);
            if (tvPlayCount == null) {
                break missingId;
            }
            id = R.id.tv_digg_count;
            TextView tvDiggCount = rootView.findViewById(id);
            if (tvDiggCount == null) {
                break missingId;
            }
            id = R.id.tv_video_count;
            TextView tvVideoCount = rootView.findViewById(id);
            if (tvVideoCount == null) {
                break missingId;
            }
            id = R.id.iv_tiktok;
            ImageView ivTiktok = rootView.findViewById(id);
            if (ivTiktok == null) {
                break missingId;
            }
            id = R.id.tv_tiktok;
            ImageView tvTiktok = rootView.findViewById(id);
            if (tvTiktok == null) {
                break missingId;
            }
            id = R.id.iv_download;
            ImageView ivDownload = rootView.findViewById(id);
            if (ivDownload == null) {
                break missingId;
            }
            id = R.id.lav_view;
            LottieAnimationView lavView = rootView.findViewById(id);
            if (lavView == null) {
                break missingId;
            }
            id = R.id.rv_place_hold;
            ConstraintLayout rvPlaceHold = rootView.findViewById(id);
            if (rvPlaceHold == null) {
                break missingId;
            }
            id = R.id.tik_web;
            TikWeb tikWeb = rootView.findViewById(id);
            if (tikWeb == null) {
                break missingId;
            }
            // Reached only when all fourteen lookups found a view. The cast requires the inflated
            // root to be a CoordinatorLayout.
            return new ActivityTrendsCreatorProfileBinding((CoordinatorLayout) rootView, appBar, collapsingToolbar, toolbar, ivAvatar, tvFollowersCount, tvPlayCount, tvDiggCount, tvVideoCount, ivTiktok, tvTiktok, ivDownload, lavView, rvPlaceHold, tikWeb);
        }
        // getResourceName turns the numeric ID into its full resource name, of the form
        // package:id/tik_web, so the exception text names the layout ID rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
