/*
 * Binds one video file item: a ConstraintLayout root holding an inner item layout, a cover, an
 * image tag, duration and tag texts, and select and more icons. It also holds a user info row, an
 * avatar, name and description texts, and a file size text. inflate builds the tree and hands it
 * to bind, which looks up twelve children in a fixed order and throws a NullPointerException
 * naming the first one absent. The root stays private and is exposed through getRoot.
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
import com.tiktok.video.downloader.no.watermark.tk.R;

public final class ItemRvFileVideoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found under cl_item. findViewById also matches the view it is called on, so this is the root
     * only if the root carries that id.
     */
    @NonNull
    public final ConstraintLayout clItem;

    @NonNull
    public final ShapeableImageView sivCover;

    @NonNull
    public final ImageView ivImageTag;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvTag;

    /**
     * An ImageView, not a CheckBox, so no checked state exists; any selected look is set on the
     * image.
     */
    @NonNull
    public final ImageView cbSelect;

    @NonNull
    public final ImageView ivMore;

    /**
     * A LinearLayout under user_info; sivAvatar and tvUserName are exposed as separate fields of
     * their own.
     */
    @NonNull
    public final LinearLayout userInfo;

    @NonNull
    public final ShapeableImageView sivAvatar;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final TextView tvDesc;

    /**
     * tvFileSize is a TextView; bind sets no text on it, so callers fill it after binding.
     */
    @NonNull
    public final TextView tvFileSize;

    /**
     * Thirteen positional arguments with repeated types: two ShapeableImageViews, three ImageViews
     * and five TextViews can be swapped within a type without a compile error.
     */
    public ItemRvFileVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clItem, @NonNull ShapeableImageView sivCover, @NonNull ImageView ivImageTag, @NonNull TextView tvDuration, @NonNull TextView tvTag, @NonNull ImageView cbSelect, @NonNull ImageView ivMore, @NonNull LinearLayout userInfo, @NonNull ShapeableImageView sivAvatar, @NonNull TextView tvUserName, @NonNull TextView tvDesc, @NonNull TextView tvFileSize) {
        this.rootView = rootView;
        this.clItem = clItem;
        this.sivCover = sivCover;
        this.ivImageTag = ivImageTag;
        this.tvDuration = tvDuration;
        this.tvTag = tvTag;
        this.cbSelect = cbSelect;
        this.ivMore = ivMore;
        this.userInfo = userInfo;
        this.sivAvatar = sivAvatar;
        this.tvUserName = tvUserName;
        this.tvDesc = tvDesc;
        this.tvFileSize = tvFileSize;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRvFileVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRvFileVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only shapes layout params during inflation; attaching is done below and needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.item_rv_file_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRvFileVideoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before each lookup, so when the block is left early it names the first
            // view in this order that was not found.
            id = R.id.cl_item;
            ConstraintLayout clItem = rootView.findViewById(id);
            if (clItem == null) {
                break missingId;
            }
            id = R.id.siv_cover;
            ShapeableImageView sivCover = rootView.findViewById(id);
            if (sivCover == null) {
                break missingId;
            }
            id = R.id.iv_image_tag;
            ImageView ivImageTag = rootView.findViewById(id);
            if (ivImageTag == null) {
                break missingId;
            }
            id = R.id.tv_duration;
            TextView tvDuration = rootView.findViewById(id);
            if (tvDuration == null) {
                break missingId;
            }
            id = R.id.tv_tag;
            TextView tvTag = rootView.findViewById(id);
            if (tvTag == null) {
                break missingId;
            }
            id = R.id.cb_select;
            ImageView cbSelect = rootView.findViewById(id);
            if (cbSelect == null) {
                break missingId;
            }
            id = R.id.iv_more;
            ImageView ivMore = rootView.findViewById(id);
            if (ivMore == null) {
                break missingId;
            }
            id = R.id.user_info;
            LinearLayout userInfo = rootView.findViewById(id);
            if (userInfo == null) {
                break missingId;
            }
            // siv_avatar is looked up after user_info, and both must exist for bind to return.
            id = R.id.siv_avatar;
            ShapeableImageView sivAvatar = rootView.findViewById(id);
            if (sivAvatar == null) {
                break missingId;
            }
            id = R.id.tv_user_name;
            TextView tvUserName = rootView.findViewById(id);
            if (tvUserName == null) {
                break missingId;
            }
            id = R.id.tv_desc;
            TextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }
            id = R.id.tv_file_size;
            TextView tvFileSize = rootView.findViewById(id);
            if (tvFileSize == null) {
                break missingId;
            }
            // The root cast needs a ConstraintLayout; children go in constructor order.
            return new ItemRvFileVideoBinding((ConstraintLayout) rootView, clItem, sivCover, ivImageTag, tvDuration, tvTag, cbSelect, ivMore, userInfo, sivAvatar, tvUserName, tvDesc, tvFileSize);
        }
        // The resource name, for example one ending in id/tv_file_size, replaces the number in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
