/*
 * Inflates layout_web_error and exposes its ConstraintLayout root under two names, rootView and
 * clErrorRoot. bind performs no child lookups; it rejects a null root and casts it.
 */
package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.tiktok.video.downloader.no.watermark.tk.R;

public final class LayoutWebErrorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The root itself; bind passes the same cast view for both constructor parameters.
     */
    @NonNull
    public final ConstraintLayout clErrorRoot;

    public LayoutWebErrorBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clErrorRoot) {
        this.rootView = rootView;
        this.clErrorRoot = clErrorRoot;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutWebErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWebErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Unattached inflation returns the root; attachToParent=true requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_web_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWebErrorBinding bind(@NonNull View rootView) {
        // A null argument throws NullPointerException with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the root is not a ConstraintLayout.
        return new LayoutWebErrorBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView);
    }
}
