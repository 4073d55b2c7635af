/*
 * Binds the activity_folder_detail layout. inflate parses it and calls bind, which resolves
 * fourteen children by ID, covering a header with avatar, title and selection controls, a
 * RecyclerViewPlus file list, a bottom row of action icons and an InPushAdsView banner. The
 * constructor stores each one in a final field, and getRoot returns the ConstraintLayout root. A
 * missing child aborts binding with a NullPointerException naming the first absent ID in lookup
 * order, so bind never returns a binding with null fields.
 */
package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.tiktok.video.downloader.no.watermark.media.ui.view.InPushAdsView;
import com.tiktok.video.downloader.no.watermark.media.ui.view.RecyclerViewPlus;
import com.tiktok.video.downloader.no.watermark.tk.R;

public final class ActivityFolderDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ShapeableImageView sivAvatar;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ImageView ivSelectMode;

    @NonNull
    public final TextView tvSelectedAll;

    @NonNull
    public final ImageView ivAdd;

    /**
     * File list of the custom RecyclerViewPlus type. The layout view with ID rv_file must be that
     * class, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final RecyclerViewPlus rvFile;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final ImageView ivMove;

    @NonNull
    public final ImageView ivFavorite;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ImageView ivMore;

    /**
     * Banner ad view bound from the ID ipad_banner. Other layouts use inpv_ad for their
     * InPushAdsView, so shared ad-setup code must use this field name here.
     */
    @NonNull
    public final InPushAdsView ipadBanner;

    /**
     * Arguments arrive in bind's lookup order. Several neighbouring parameters are ImageView, so a
     * reordering would compile and silently swap icons.
     */
    public ActivityFolderDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull ShapeableImageView sivAvatar, @NonNull TextView tvTitle, @NonNull ImageView ivSelectMode, @NonNull TextView tvSelectedAll, @NonNull ImageView ivAdd, @NonNull RecyclerViewPlus rvFile, @NonNull LinearLayout llBottom, @NonNull ImageView ivMove, @NonNull ImageView ivFavorite, @NonNull ImageView ivShare, @NonNull ImageView ivDelete, @NonNull ImageView ivMore, @NonNull InPushAdsView ipadBanner) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.sivAvatar = sivAvatar;
        this.tvTitle = tvTitle;
        this.ivSelectMode = ivSelectMode;
        this.tvSelectedAll = tvSelectedAll;
        this.ivAdd = ivAdd;
        this.rvFile = rvFile;
        this.llBottom = llBottom;
        this.ivMove = ivMove;
        this.ivFavorite = ivFavorite;
        this.ivShare = ivShare;
        this.ivDelete = ivDelete;
        this.ivMore = ivMore;
        this.ipadBanner = ipadBanner;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFolderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFolderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the layout's own root. The parent, when
        // given, only supplies layout params.
        View root = inflater.inflate(R.layout.activity_folder_detail, parent, false);
        // When true, the parent must be non-null; a null parent throws NullPointerException at
        // addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFolderDetailBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup, so a break leaves it naming the missing view. For
        // example, with ll_bottom absent, id holds R.id.ll_bottom and no later icons are searched.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.siv_avatar;
            ShapeableImageView sivAvatar = rootView.findViewById(id);
            if (sivAvatar == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.iv_select_mode;
            ImageView ivSelectMode = rootView.findViewById(id);
            if (ivSelectMode == null) {
                break missingId;
            }
            id = R.id.tv_selected_all;
            TextView tvSelectedAll = rootView.findViewById(id);
            if (tvSelectedAll == null) {
                break missingId;
            }
            id = R.id.iv_add;
            ImageView ivAdd = rootView.findViewById(id);
            if (ivAdd == null) {
                break missingId;
            }
            id = R.id.rv_file;
            RecyclerViewPlus rvFile = rootView.findViewById(id);
            if (rvFile == null) {
                break missingId;
            }
            id = R.id.ll_bottom;
            LinearLayout llBottom = rootView.findViewById(id);
            if (llBottom == null) {
                break missingId;
            }
            id = R.id.iv_move;
            ImageView ivMove = rootView.findViewById(id);
            if (ivMove == null) {
                break missingId;
            }
            id = R.id.iv_favorite;
            ImageView ivFavorite = rootView.findViewById(id);
            if (ivFavorite == null) {
                break missingId;
            }
            id = R.id.iv_share;
            ImageView ivShare = rootView.findViewById(id);
            if (ivShare == null) {
                break missingId;
            }
            id = R.id.iv_delete;
            ImageView ivDelete = rootView.findViewById(id);
            if (ivDelete == null) {
                break missingId;
            }
            id = R.id.iv_more;
            ImageView ivMore = rootView.findViewById(id);
            if (ivMore == null) {
                break missingId;
            }
            id = R.id.ipad_banner;
            InPushAdsView ipadBanner = rootView.findViewById(id);
            if (ipadBanner == null) {
                break missingId;
            }
            // Reached only when all fourteen children were found. The cast assumes the root
            // element is a ConstraintLayout.
            return new ActivityFolderDetailBinding((ConstraintLayout) rootView, ivBack, sivAvatar, tvTitle, ivSelectMode, tvSelectedAll, ivAdd, rvFile, llBottom, ivMove, ivFavorite, ivShare, ivDelete, ivMore, ipadBanner);
        }
        // The message uses the full resource name, for example one ending in ":id/iv_share", so
        // the failing view can be located in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
