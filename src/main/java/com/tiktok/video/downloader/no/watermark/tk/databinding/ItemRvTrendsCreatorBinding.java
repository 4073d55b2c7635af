/*
 * Binds one trends creator item: a ConstraintLayout root with a rank icon, number and creators
 * AutoTextViews, an avatar, and follower, play and digg count texts. Its ids and argument order
 * match the creator placeholder item, though it loads its own layout. bind looks up seven children
 * in order and passes the root twice, so itemRoot and the private rootView coincide. It throws a
 * NullPointerException naming the first missing id.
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
import com.tiktok.video.downloader.no.watermark.media.ui.view.AutoTextView;
import com.tiktok.video.downloader.no.watermark.tk.R;

public final class ItemRvTrendsCreatorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Supplied by bind from the root and not looked up, so no separate id for it must exist.
     */
    @NonNull
    public final ConstraintLayout itemRoot;

    @NonNull
    public final ImageView ivRank;

    @NonNull
    public final AutoTextView atvNumber;

    @NonNull
    public final ShapeableImageView ivAvatar;

    /**
     * An AutoTextView under atv_creators; bind only finds it and sets no text.
     */
    @NonNull
    public final AutoTextView atvCreators;

    @NonNull
    public final TextView tvFollowersCount;

    @NonNull
    public final TextView tvPlayCount;

    @NonNull
    public final TextView tvDiggCount;

    /**
     * The two AutoTextViews and three TextViews are positional, and swapping within a type
     * compiles, so bind's call must follow this order.
     */
    public ItemRvTrendsCreatorBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout itemRoot, @NonNull ImageView ivRank, @NonNull AutoTextView atvNumber, @NonNull ShapeableImageView ivAvatar, @NonNull AutoTextView atvCreators, @NonNull TextView tvFollowersCount, @NonNull TextView tvPlayCount, @NonNull TextView tvDiggCount) {
        this.rootView = rootView;
        this.itemRoot = itemRoot;
        this.ivRank = ivRank;
        this.atvNumber = atvNumber;
        this.ivAvatar = ivAvatar;
        this.atvCreators = atvCreators;
        this.tvFollowersCount = tvFollowersCount;
        this.tvPlayCount = tvPlayCount;
        this.tvDiggCount = tvDiggCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRvTrendsCreatorBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is detached and carries no container-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRvTrendsCreatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params; addView below needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_rv_trends_creator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRvTrendsCreatorBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The labeled block is left at the first null lookup with id set to that view,
            // starting from iv_rank.
            id = R.id.iv_rank;
            ImageView ivRank = rootView.findViewById(id);
            if (ivRank == null) {
                break missingId;
            }
            id = R.id.atv_number;
            AutoTextView atvNumber = rootView.findViewById(id);
            if (atvNumber == null) {
                break missingId;
            }
            id = R.id.iv_avatar;
            ShapeableImageView ivAvatar = rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }
            id = R.id.atv_creators;
            AutoTextView atvCreators = rootView.findViewById(id);
            if (atvCreators == null) {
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
            // Both root casts need a ConstraintLayout; a different type throws ClassCastException.
            return new ItemRvTrendsCreatorBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, ivRank, atvNumber, ivAvatar, atvCreators, tvFollowersCount, tvPlayCount, tvDiggCount);
        }
        // The readable name, for example one ending in id/tv_followers_count, is appended to the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
