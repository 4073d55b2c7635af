/*
 * Inflates layout_download_foot and wraps its FrameLayout root; no child views are looked up, so
 * bind consists of a null guard and a cast.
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

public final class LayoutDownloadFootBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    public LayoutDownloadFootBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDownloadFootBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDownloadFootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attach is false so inflate returns the inflated root instead of parent; attaching is
        // done below on request.
        View root = inflater.inflate(R.layout.layout_download_foot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDownloadFootBinding bind(@NonNull View rootView) {
        // Rejects a null argument up front with a NullPointerException carrying the message
        // "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast throws ClassCastException for any root that is not a FrameLayout.
        return new LayoutDownloadFootBinding((FrameLayout) rootView);
    }
}
