/*
 * Inflates layout_posts_empty and binds its ConstraintLayout root plus one TextView, found under
 * tv_refresh and exposed through two fields. bind throws a NullPointerException naming tv_refresh
 * when that view is absent.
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

public final class LayoutPostsEmptyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvRefresh;

    /**
     * Same TextView as tvRefresh; the constructor assigns its single text argument to both fields.
     */
    @NonNull
    public final TextView refreshText;

    public LayoutPostsEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvRefresh) {
        this.rootView = rootView;
        this.tvRefresh = tvRefresh;
        this.refreshText = tvRefresh;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPostsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPostsEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Unattached inflation returns the layout root; attachToParent=true requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.layout_posts_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPostsEmptyBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_refresh;
            TextView tvRefresh = rootView.findViewById(id);
            if (tvRefresh == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new LayoutPostsEmptyBinding((ConstraintLayout) rootView, tvRefresh);
        }
        // Name of the missing tv_refresh ID, the single lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
