/*
 * Binds the activity_how_get_coins layout: thirteen child views plus the ConstraintLayout root.
 * The children are a back image and three point images, a StatusBarView, a top Space, four texts,
 * a centre background View, and two ViewPagers for follow and like. inflate creates the view tree
 * and passes it to bind, which resolves each child by ID in a fixed alphabetical order and builds
 * the binding only once all thirteen are found. A missing ID stops the search at once with a
 * NullPointerException naming that ID, so the public fields are non-null whenever an instance
 * exists.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.tiktok.video.downloader.no.watermark.media.ui.view.StatusBarView;
import com.tiktok.video.downloader.no.watermark.tk.R;

public final class ActivityHowGetCoinsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivPoint1;

    @NonNull
    public final ImageView ivPoint2;

    @NonNull
    public final ImageView ivPoint3;

    @NonNull
    public final StatusBarView sbv;

    @NonNull
    public final Space spTop;

    @NonNull
    public final TextView tvFollow;

    @NonNull
    public final TextView tvGotIt;

    @NonNull
    public final TextView tvLike;

    @NonNull
    public final TextView tvTips;

    /**
     * Declared as plain View, so the v_center_bg element may be any view class; bind applies no
     * narrower cast to it.
     */
    @NonNull
    public final View vCenterBg;

    @NonNull
    public final ViewPager vpHowFollow;

    @NonNull
    public final ViewPager vpHowLike;

    /**
     * Stores the views as given without checks; because the constructor is public, code calling it
     * directly instead of bind must itself pass the matching non-null views.
     */
    public ActivityHowGetCoinsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivPoint1, @NonNull ImageView ivPoint2, @NonNull ImageView ivPoint3, @NonNull StatusBarView sbv, @NonNull Space spTop, @NonNull TextView tvFollow, @NonNull TextView tvGotIt, @NonNull TextView tvLike, @NonNull TextView tvTips, @NonNull View vCenterBg, @NonNull ViewPager vpHowFollow, @NonNull ViewPager vpHowLike) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivPoint1 = ivPoint1;
        this.ivPoint2 = ivPoint2;
        this.ivPoint3 = ivPoint3;
        this.sbv = sbv;
        this.spTop = spTop;
        this.tvFollow = tvFollow;
        this.tvGotIt = tvGotIt;
        this.tvLike = tvLike;
        this.tvTips = tvTips;
        this.vCenterBg = vCenterBg;
        this.vpHowFollow = vpHowFollow;
        this.vpHowLike = vpHowLike;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHowGetCoinsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent means the root's layout_* attributes from the XML have no
        // container to be resolved against, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHowGetCoinsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates detached and attaches by hand afterwards, so bind receives the layout's
        // own root rather than the parent; with attachToParent true the parent must not be null.
        View root = inflater.inflate(R.layout.activity_how_get_coins, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHowGetCoinsBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before every lookup, so after a break it holds the ID that failed.
        // With v_center_bg missing, for instance, the ten lookups before it succeed, vp_how_follow
        // and vp_how_like are never tried, and the message names v_center_bg.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.iv_point_1;
            ImageView ivPoint1 = rootView.findViewById(id);
            if (ivPoint1 == null) {
                break missingId;
            }
            id = R.id.iv_point_2;
            ImageView ivPoint2 = rootView.findViewById(id);
            if (ivPoint2 == null) {
                break missingId;
            }
            id = R.id.iv_point_3;
            ImageView ivPoint3 = rootView.findViewById(id);
            if (ivPoint3 == null) {
                break missingId;
            }
            id = R.id.sbv;
            StatusBarView sbv = rootView.findViewById(id);
            if (sbv == null) {
                break missingId;
            }
            id = R.id.sp_top;
            Space spTop = rootView.findViewById(id);
            if (spTop == null) {
                break missingId;
            }
            id = R.id.tv_follow;
            TextView tvFollow = rootView.findViewById(id);
            if (tvFollow == null) {
                break missingId;
            }
            id = R.id.tv_got_it;
            TextView tvGotIt = rootView.findViewById(id);
            if (tvGotIt == null) {
                break missingId;
            }
            id = R.id.tv_like;
            TextView tvLike = rootView.findViewById(id);
            if (tvLike == null) {
                break missingId;
            }
            id = R.id.tv_tips;
            TextView tvTips = rootView.findViewById(id);
            if (tvTips == null) {
                break missingId;
            }
            id = R.id.v_center_bg;
            View vCenterBg = rootView.findViewById(id);
            if (vCenterBg == null) {
                break missingId;
            }
            id = R.id.vp_how_follow;
            ViewPager vpHowFollow = rootView.findViewById(id);
            if (vpHowFollow == null) {
                break missingId;
            }
            id = R.id.vp_how_like;
            ViewPager vpHowLike = rootView.findViewById(id);
            if (vpHowLike == null) {
                break missingId;
            }
            // The root cast happens only after all children are found, so a root of the wrong type
            // with every ID present fails with ClassCastException rather than the missing-ID
            // error.
            return new ActivityHowGetCoinsBinding((ConstraintLayout) rootView, ivBack, ivPoint1, ivPoint2, ivPoint3, sbv, spTop, tvFollow, tvGotIt, tvLike, tvTips, vCenterBg, vpHowFollow, vpHowLike);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
