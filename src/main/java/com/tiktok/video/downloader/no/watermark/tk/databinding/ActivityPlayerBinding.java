/*
 * Binds the activity_player layout's eleven children to public fields. These are a
 * ConstraintLayout g_top, five ImageViews, a RecyclerView, a second ConstraintLayout, a
 * LottieAnimationView, a TextView and an InPushAdsView. Both inflate overloads produce a root and
 * pass it to bind, which looks the children up in that order and builds the binding only when none
 * is missing. A missing ID raises a NullPointerException carrying its resource name, and getRoot
 * returns the outer ConstraintLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.tiktok.video.downloader.no.watermark.media.ui.view.InPushAdsView;
import com.tiktok.video.downloader.no.watermark.tk.R;

public final class ActivityPlayerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The g_top element must be a ConstraintLayout or a subclass, because findViewById's generic
     * result is cast on assignment in bind and any other type throws ClassCastException there.
     */
    @NonNull
    public final ConstraintLayout gTop;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ImageView ivLink;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final ImageView ivTiktok;

    @NonNull
    public final RecyclerView rvPlayer;

    @NonNull
    public final ConstraintLayout clAnimGuide;

    @NonNull
    public final LottieAnimationView lavPlayerAni;

    @NonNull
    public final TextView tvGuideTip;

    @NonNull
    public final InPushAdsView inPushAds;

    /**
     * Assigns the twelve views verbatim; after the root, the argument order matches bind's lookup
     * order.
     */
    public ActivityPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout gTop, @NonNull ImageView ivBack, @NonNull ImageView ivDelete, @NonNull ImageView ivLink, @NonNull ImageView ivShare, @NonNull ImageView ivTiktok, @NonNull RecyclerView rvPlayer, @NonNull ConstraintLayout clAnimGuide, @NonNull LottieAnimationView lavPlayerAni, @NonNull TextView tvGuideTip, @NonNull InPushAdsView inPushAds) {
        this.rootView = rootView;
        this.gTop = gTop;
        this.ivBack = ivBack;
        this.ivDelete = ivDelete;
        this.ivLink = ivLink;
        this.ivShare = ivShare;
        this.ivTiktok = ivTiktok;
        this.rvPlayer = rvPlayer;
        this.clAnimGuide = clAnimGuide;
        this.lavPlayerAni = lavPlayerAni;
        this.tvGuideTip = tvGuideTip;
        this.inPushAds = inPushAds;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_width and layout_height attributes are not turned into
        // layout params at inflation time.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps inflate returning the layout root rather than parent, so bind
        // searches the right tree; addView below then attaches it when requested and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPlayerBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block serves as an early exit: each failed lookup breaks out with id still
        // set to that lookup's ID. For example, if lav_player_ani is missing, the first eight
        // views were found, tv_guide_tip and in_push_ads are never searched, and the error names
        // lav_player_ani.
        missingId: {
            id = R.id.g_top;
            ConstraintLayout gTop = rootView.findViewById(id);
            if (gTop == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.iv_delete;
            ImageView ivDelete = rootView.findViewById(id);
            if (ivDelete == null) {
                break missingId;
            }
            id = R.id.iv_link;
            ImageView ivLink = rootView.findViewById(id);
            if (ivLink == null) {
                break missingId;
            }
            id = R.id.iv_share;
            ImageView ivShare = rootView.findViewById(id);
            if (ivShare == null) {
                break missingId;
            }
            id = R.id.iv_tiktok;
            ImageView ivTiktok = rootView.findViewById(id);
            if (ivTiktok == null) {
                break missingId;
            }
            id = R.id.rv_player;
            RecyclerView rvPlayer = rootView.findViewById(id);
            if (rvPlayer == null) {
                break missingId;
            }
            id = R.id.cl_anim_guide;
            ConstraintLayout clAnimGuide = rootView.findViewById(id);
            if (clAnimGuide == null) {
                break missingId;
            }
            id = R.id.lav_player_ani;
            LottieAnimationView lavPlayerAni = rootView.findViewById(id);
            if (lavPlayerAni == null) {
                break missingId;
            }
            id = R.id.tv_guide_tip;
            TextView tvGuideTip = rootView.findViewById(id);
            if (tvGuideTip == null) {
                break missingId;
            }
            id = R.id.in_push_ads;
            InPushAdsView inPushAds = rootView.findViewById(id);
            if (inPushAds == null) {
                break missingId;
            }
            // Reached only when all eleven lookups succeed; the root cast here is the last check.
            return new ActivityPlayerBinding((ConstraintLayout) rootView, gTop, ivBack, ivDelete, ivLink, ivShare, ivTiktok, rvPlayer, clAnimGuide, lavPlayerAni, tvGuideTip, inPushAds);
        }
        // Turns the failing int ID into its package:type/entry name so the message reads as an ID
        // name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
