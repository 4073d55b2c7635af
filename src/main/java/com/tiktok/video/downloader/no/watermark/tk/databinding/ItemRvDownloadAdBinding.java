/*
 * Binds an item whose ConstraintLayout root contains one ConstraintLayout child under fl_ad_root.
 * bind looks that child up and throws a NullPointerException naming the id if it is absent.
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

public final class ItemRvDownloadAdBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed ConstraintLayout; the lookup in bind fails with ClassCastException if the layout
     * declares another type under fl_ad_root.
     */
    @NonNull
    public final ConstraintLayout flAdRoot;

    /**
     * Both arguments are ConstraintLayouts, so passing them in the wrong order compiles; the root
     * comes first.
     */
    public ItemRvDownloadAdBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout flAdRoot) {
        this.rootView = rootView;
        this.flAdRoot = flAdRoot;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRvDownloadAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRvDownloadAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent true needs a non-null parent, since addView is called on it directly.
        View root = inflater.inflate(R.layout.item_rv_download_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRvDownloadAdBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.fl_ad_root;
            ConstraintLayout flAdRoot = rootView.findViewById(id);
            if (flAdRoot == null) {
                break missingId;
            }
            // The root cast fails if the layout's top view is not a ConstraintLayout.
            return new ItemRvDownloadAdBinding((ConstraintLayout) rootView, flAdRoot);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
