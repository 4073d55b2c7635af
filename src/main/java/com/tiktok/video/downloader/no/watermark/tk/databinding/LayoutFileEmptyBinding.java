/*
 * Inflates layout_file_empty and binds its ConstraintLayout root plus one TextView with id
 * tv_empty_desc. bind throws a NullPointerException naming tv_empty_desc if that view is missing.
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

public final class LayoutFileEmptyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvEmptyDesc;

    /**
     * Stores both references as given.
     */
    public LayoutFileEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvEmptyDesc) {
        this.rootView = rootView;
        this.tvEmptyDesc = tvEmptyDesc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFileEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFileEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Unattached inflation returns the layout root; attachToParent=true requires parent to be
        // non-null.
        View root = inflater.inflate(R.layout.layout_file_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFileEmptyBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The single required child; a miss breaks out with id still set to this value.
            id = R.id.tv_empty_desc;
            TextView tvEmptyDesc = rootView.findViewById(id);
            if (tvEmptyDesc == null) {
                break missingId;
            }
            // Throws ClassCastException unless the root is a ConstraintLayout.
            return new LayoutFileEmptyBinding((ConstraintLayout) rootView, tvEmptyDesc);
        }
        // Resource name of tv_empty_desc for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
