/*
 * Binds one image tile: a ConstraintLayout root with a ShapeableImageView cover, a CheckBox and a
 * separate select icon. bind looks up the three children in order and throws a
 * NullPointerException naming the first one absent.
 */
package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.tiktok.video.downloader.no.watermark.tk.R;

public final class ItemRvDialogDownloadImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView sivCover;

    /**
     * A real CheckBox here, so it carries its own checked state, alongside ivSelect as a separate
     * image.
     */
    @NonNull
    public final CheckBox cbSelect;

    @NonNull
    public final ImageView ivSelect;

    /**
     * cbSelect and ivSelect have different types, so the compiler catches a swap between them; the
     * cover comes first.
     */
    public ItemRvDialogDownloadImageBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView sivCover, @NonNull CheckBox cbSelect, @NonNull ImageView ivSelect) {
        this.rootView = rootView;
        this.sivCover = sivCover;
        this.cbSelect = cbSelect;
        this.ivSelect = ivSelect;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRvDialogDownloadImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRvDialogDownloadImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps inflation from attaching; addView below is the only attach step.
        View root = inflater.inflate(R.layout.item_rv_dialog_download_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRvDialogDownloadImageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.siv_cover;
            ShapeableImageView sivCover = rootView.findViewById(id);
            if (sivCover == null) {
                break missingId;
            }
            // If the layout declares a view of another type under cb_select, the assignment to
            // CheckBox throws ClassCastException.
            id = R.id.cb_select;
            CheckBox cbSelect = rootView.findViewById(id);
            if (cbSelect == null) {
                break missingId;
            }
            id = R.id.iv_select;
            ImageView ivSelect = rootView.findViewById(id);
            if (ivSelect == null) {
                break missingId;
            }
            // The root must itself be a ConstraintLayout; the children are passed in lookup order.
            return new ItemRvDialogDownloadImageBinding((ConstraintLayout) rootView, sivCover, cbSelect, ivSelect);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
