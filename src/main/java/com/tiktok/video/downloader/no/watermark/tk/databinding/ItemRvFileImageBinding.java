/*
 * Binds one image file item: a ConstraintLayout root with an inner ConstraintLayout, a cover image
 * and a select icon. bind finds the three children in order and throws a NullPointerException
 * naming the first one missing.
 */
package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.tiktok.video.downloader.no.watermark.tk.R;

public final class ItemRvFileImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found under cl_item. Since findViewById also checks the view it starts from, this is the
     * root itself only if the root carries that id.
     */
    @NonNull
    public final ConstraintLayout clItem;

    @NonNull
    public final ShapeableImageView sivCover;

    /**
     * Typed ImageView, so there is no checked state; selection must be shown through its image.
     */
    @NonNull
    public final ImageView cbSelect;

    public ItemRvFileImageBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clItem, @NonNull ShapeableImageView sivCover, @NonNull ImageView cbSelect) {
        this.rootView = rootView;
        this.clItem = clItem;
        this.sivCover = sivCover;
        this.cbSelect = cbSelect;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRvFileImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRvFileImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the inflater from attaching; attachToParent true then needs a
        // non-null parent for addView.
        View root = inflater.inflate(R.layout.item_rv_file_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRvFileImageBinding bind(@NonNull View rootView) {
        int id;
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
            // If cb_select is absent after the other two were found, id still holds cb_select when
            // the block is left.
            id = R.id.cb_select;
            ImageView cbSelect = rootView.findViewById(id);
            if (cbSelect == null) {
                break missingId;
            }
            // The root cast requires a ConstraintLayout.
            return new ItemRvFileImageBinding((ConstraintLayout) rootView, clItem, sivCover, cbSelect);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
