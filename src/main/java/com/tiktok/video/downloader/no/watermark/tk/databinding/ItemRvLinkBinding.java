/*
 * Binds item_rv_link. bind requires tv_link and then iv_clear under a ConstraintLayout root and
 * stores them as tvLink and ivClear. A missing id makes bind throw a NullPointerException naming
 * it.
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
import com.tiktok.video.downloader.no.watermark.tk.R;

public final class ItemRvLinkBinding implements ViewBinding {
    /**
     * Private; getRoot returns it typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvLink;

    @NonNull
    public final ImageView ivClear;

    public ItemRvLinkBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvLink, @NonNull ImageView ivClear) {
        this.rootView = rootView;
        this.tvLink = tvLink;
        this.ivClear = ivClear;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRvLinkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRvLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout root, not the parent, is returned because attachToRoot is false;
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_rv_link, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRvLinkBinding bind(@NonNull View rootView) {
        int id;
        // tv_link is checked first, so it is the id named when both are missing.
        missingId: {
            id = R.id.tv_link;
            TextView tvLink = rootView.findViewById(id);
            if (tvLink == null) {
                break missingId;
            }
            id = R.id.iv_clear;
            ImageView ivClear = rootView.findViewById(id);
            if (ivClear == null) {
                break missingId;
            }
            // The cast requires the layout root to be a ConstraintLayout.
            return new ItemRvLinkBinding((ConstraintLayout) rootView, tvLink, ivClear);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
