/*
 * Binds item_rv_folder. bind requires siv_cover and then tv_name under a ConstraintLayout root and
 * stores them as sivCover and tvName. If either is absent, bind throws a NullPointerException
 * naming the first missing id.
 */
package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.tiktok.video.downloader.no.watermark.tk.R;

public final class ItemRvFolderBinding implements ViewBinding {
    /**
     * Private; reached through getRoot, which returns it typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView sivCover;

    @NonNull
    public final TextView tvName;

    public ItemRvFolderBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView sivCover, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.sivCover = sivCover;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRvFolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRvFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the returned view the layout root; attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_rv_folder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRvFolderBinding bind(@NonNull View rootView) {
        int id;
        // siv_cover is checked first, so when both ids are missing the message names siv_cover.
        missingId: {
            id = R.id.siv_cover;
            ShapeableImageView sivCover = rootView.findViewById(id);
            if (sivCover == null) {
                break missingId;
            }
            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout for this cast to succeed.
            return new ItemRvFolderBinding((ConstraintLayout) rootView, sivCover, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
