/*
 * Inflates item_rv_username and binds three children of its ConstraintLayout root: a
 * ShapeableImageView with id iv_avatar, a TextView with id tv_unique_id and an ImageView with id
 * iv_delete. bind looks them up in that order and throws a NullPointerException naming the first
 * missing ID. Unlike the trends items, the root is stored once, with no itemRoot alias.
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
import com.tiktok.video.downloader.no.watermark.tk.R;

public final class ItemRvUsernameBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView ivAvatar;

    @NonNull
    public final TextView tvUniqueId;

    @NonNull
    public final ImageView ivDelete;

    /**
     * Stores the four references as passed, without checks.
     */
    public ItemRvUsernameBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView ivAvatar, @NonNull TextView tvUniqueId, @NonNull ImageView ivDelete) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvUniqueId = tvUniqueId;
        this.ivDelete = ivDelete;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRvUsernameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRvUsernameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attach false keeps the return value the layout root; attachToParent=true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_rv_username, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRvUsernameBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // First of three lookups; a miss breaks out with id still set to this value.
            id = R.id.iv_avatar;
            ShapeableImageView ivAvatar = rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }
            id = R.id.tv_unique_id;
            TextView tvUniqueId = rootView.findViewById(id);
            if (tvUniqueId == null) {
                break missingId;
            }
            id = R.id.iv_delete;
            ImageView ivDelete = rootView.findViewById(id);
            if (ivDelete == null) {
                break missingId;
            }
            // The root cast throws ClassCastException unless the layout root is a
            // ConstraintLayout.
            return new ItemRvUsernameBinding((ConstraintLayout) rootView, ivAvatar, tvUniqueId, ivDelete);
        }
        // Converts the missing ID to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
