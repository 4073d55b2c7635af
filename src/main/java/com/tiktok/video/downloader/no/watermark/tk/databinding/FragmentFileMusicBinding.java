/*
 * Wraps fragment_file_music, whose FrameLayout root has no child views bound to fields. inflate
 * builds the tree and bind only rejects null and casts the root.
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

public final class FragmentFileMusicBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public FragmentFileMusicBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Typed as FrameLayout through a covariant override, so no cast is needed.
        return rootView;
    }

    @NonNull
    public static FragmentFileMusicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFileMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false makes the inflater return the root itself; attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_file_music, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFileMusicBinding bind(@NonNull View rootView) {
        // A null cast would pass silently, so null is rejected here before it reaches the field.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new FragmentFileMusicBinding((FrameLayout) rootView);
    }
}
