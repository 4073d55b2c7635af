/*
 * Binds layout_favorite_header. bind requires a ConstraintLayout with id cl_item inside a
 * FrameLayout root and stores it as clItem; when cl_item is missing it throws a
 * NullPointerException naming that id.
 */
package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.tiktok.video.downloader.no.watermark.tk.R;

public final class LayoutFavoriteHeaderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Found by id cl_item; it is a ConstraintLayout distinct from the FrameLayout root.
     */
    @NonNull
    public final ConstraintLayout clItem;

    public LayoutFavoriteHeaderBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clItem) {
        this.rootView = rootView;
        this.clItem = clItem;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFavoriteHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFavoriteHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater returns the layout root because attachToRoot is false; attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_favorite_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFavoriteHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cl_item;
            ConstraintLayout clItem = rootView.findViewById(id);
            if (clItem == null) {
                break missingId;
            }
            // The root must be a FrameLayout for this cast to succeed.
            return new LayoutFavoriteHeaderBinding((FrameLayout) rootView, clItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
