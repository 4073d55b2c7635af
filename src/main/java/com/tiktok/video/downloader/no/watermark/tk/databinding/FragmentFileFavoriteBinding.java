/*
 * Wraps fragment_file_favorite, a layout whose FrameLayout root has no child views bound to
 * fields. inflate builds it and calls bind, which only rejects null and casts the root.
 */
package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.tiktok.video.downloader.no.watermark.tk.R;

public final class FragmentFileFavoriteBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public FragmentFileFavoriteBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // The covariant FrameLayout return type spares callers a cast.
        return rootView;
    }

    @NonNull
    public static FragmentFileFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFileFavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Returns the layout root, not the parent; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_file_favorite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFileFavoriteBinding bind(@NonNull View rootView) {
        // Casting null succeeds in Java, so without this check a null root would be stored and
        // surface later from getRoot.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new FragmentFileFavoriteBinding((FrameLayout) rootView);
    }
}
