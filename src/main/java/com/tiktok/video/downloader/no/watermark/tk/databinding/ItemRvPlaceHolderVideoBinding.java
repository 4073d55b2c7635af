/*
 * Binds one video item: a ConstraintLayout root with a rank icon, a number AutoTextView, cover and
 * avatar images, and play, digg, comment and share count texts. bind looks up eight children in
 * order and passes the root twice, so itemRoot is the view getRoot returns. It throws a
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

public final class ItemRvPlaceHolderVideoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The root itself, supplied by bind rather than found by id, so no separate id for it is
     * required.
     */
    @NonNull
    public final ConstraintLayout itemRoot;

    @NonNull
    public final ImageView ivRank;

    @NonNull
    public final AutoTextView atvNumber;

    @NonNull
    public final ShapeableImageView ivCover;

    /**
     * Both ivCover and ivAvatar are ShapeableImageViews, told apart only by constructor position.
     */
    @NonNull
    public final ShapeableImageView ivAvatar;

    @NonNull
    public final TextView tvPlayCount;

    @NonNull
    public final TextView tvDiggCount;

    @NonNull
    public final TextView tvCommentCount;

    @NonNull
    public final TextView tvShareCount;

    /**
     * The arguments are positional: the four count TextViews must stay in play, digg, comment,
     * share order and the two images in cover, avatar order. Swaps within a type still compile.
     */
    public ItemRvPlaceHolderVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout itemRoot, @NonNull ImageView ivRank, @NonNull AutoTextView atvNumber, @NonNull ShapeableImageView ivCover, @NonNull ShapeableImageView ivAvatar, @NonNull TextView tvPlayCount, @NonNull TextView tvDiggCount, @NonNull TextView tvCommentCount, @NonNull TextView tvShareCount) {
        this.rootView = rootView;
        this.itemRoot = itemRoot;
        this.ivRank = ivRank;
        this.atvNumber = atvNumber;
        this.ivCover = ivCover;
        this.ivAvatar = ivAvatar;
        this.tvPlayCount = tvPlayCount;
        this.tvDiggCount = tvDiggCount;
        this.tvCommentCount = tvCommentCount;
        this.tvShareCount = tvShareCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRvPlaceHolderVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root is detached and gets no container-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRvPlaceHolderVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only; attaching below needs a non-null parent.
        View root = inflater.inflate(R.layout.item_rv_place_holder_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRvPlaceHolderVideoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is updated before every lookup, so the exception below names the first missing
            // view in this order.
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
            id = R.id.iv_cover;
            ShapeableImageView ivCover = rootView.findViewById(id);
            if (ivCover == null) {
                break missingId;
            }
            // If the view under iv_avatar is not a ShapeableImageView, this assignment throws
            // ClassCastException.
            id = R.id.iv_avatar;
            ShapeableImageView ivAvatar = rootView.findViewById(id);
            if (ivAvatar == null) {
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
            id = R.id.tv_comment_count;
            TextView tvCommentCount = rootView.findViewById(id);
            if (tvCommentCount == null) {
                break missingId;
            }
            // tv_share_count is checked last, so a layout without it fails after all earlier
            // lookups succeed.
            id = R.id.tv_share_count;
            TextView tvShareCount = rootView.findViewById(id);
            if (tvShareCount == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout for both casts.
            return new ItemRvPlaceHolderVideoBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, ivRank, atvNumber, ivCover, ivAvatar, tvPlayCount, tvDiggCount, tvCommentCount, tvShareCount);
        }
        // getResourceName gives a readable name, for example one ending in id/tv_comment_count.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
