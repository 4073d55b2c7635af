/*
 * Binds layout_favorite_empty. bind requires a TextView with id tv_create under a ConstraintLayout
 * root, stores it as tvCreate, and otherwise throws a NullPointerException naming the id.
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
import com.tiktok.video.downloader.no.watermark.tk.R;

public final class LayoutFavoriteEmptyBinding implements ViewBinding {
    /**
     * Private; getRoot returns it typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvCreate;

    public LayoutFavoriteEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCreate) {
        this.rootView = rootView;
        this.tvCreate = tvCreate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFavoriteEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFavoriteEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the returned view the layout root; attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.layout_favorite_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFavoriteEmptyBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The only lookup, so a failure here is reported as tv_create.
            id = R.id.tv_create;
            TextView tvCreate = rootView.findViewById(id);
            if (tvCreate == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new LayoutFavoriteEmptyBinding((ConstraintLayout) rootView, tvCreate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
