/*
 * Binds item_rv_file_user. bind looks up cl_item, siv_cover, tv_user_name, tv_file_count,
 * cb_select and iv_more in that order and passes them with the cast root to the constructor, which
 * stores each under the field of matching name. A missing id makes bind throw a
 * NullPointerException naming the first one not found.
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

public final class ItemRvFileUserBinding implements ViewBinding {
    /**
     * Private; getRoot returns it typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clItem;

    @NonNull
    public final ShapeableImageView sivCover;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final TextView tvFileCount;

    /**
     * Bound as an ImageView, so a cb_select view of another class, such as a CheckBox, fails the
     * cast in bind.
     */
    @NonNull
    public final ImageView cbSelect;

    @NonNull
    public final ImageView ivMore;

    /**
     * Parameters are positional; tvUserName and tvFileCount, and likewise cbSelect and ivMore,
     * share a type, so swapping either pair in bind compiles but rewires fields.
     */
    public ItemRvFileUserBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clItem, @NonNull ShapeableImageView sivCover, @NonNull TextView tvUserName, @NonNull TextView tvFileCount, @NonNull ImageView cbSelect, @NonNull ImageView ivMore) {
        this.rootView = rootView;
        this.clItem = clItem;
        this.sivCover = sivCover;
        this.tvUserName = tvUserName;
        this.tvFileCount = tvFileCount;
        this.cbSelect = cbSelect;
        this.ivMore = ivMore;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRvFileUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRvFileUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater returns the layout root because attachToRoot is false; attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.item_rv_file_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRvFileUserBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks to the throw, so the message names the earliest missing id in the
        // order below.
        missingId: {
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
            id = R.id.tv_user_name;
            TextView tvUserName = rootView.findViewById(id);
            if (tvUserName == null) {
                break missingId;
            }
            id = R.id.tv_file_count;
            TextView tvFileCount = rootView.findViewById(id);
            if (tvFileCount == null) {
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
            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ItemRvFileUserBinding((ConstraintLayout) rootView, clItem, sivCover, tvUserName, tvFileCount, cbSelect, ivMore);
        }
        // id still holds the failed lookup's id, resolved here to its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
