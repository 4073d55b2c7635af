/*
 * Binds the multi-link download dialog layout: a ConstraintLayout root with a Space and three text
 * views for a file count and the two download choices. The inflate overloads inflate the layout
 * resource and pass the root to bind. bind resolves the four children by ID and throws a
 * NullPointerException naming the first absent one. The binding is built only after all four are
 * found.
 */
package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.tiktok.video.downloader.no.watermark.tk.R;

public final class DialogMultiLinksDownloadBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is android.widget.Space, unlike the androidx.legacy Space in the web player binding.
     * The sp_top element in this layout must match this class for the lookup to succeed.
     */
    @NonNull
    public final Space spTop;

    @NonNull
    public final TextView tvFileCount;

    @NonNull
    public final TextView tvWithWm;

    @NonNull
    public final TextView tvWithoutWm;

    public DialogMultiLinksDownloadBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot, @NonNull Space spTop, @NonNull TextView tvFileCount, @NonNull TextView tvWithWm, @NonNull TextView tvWithoutWm) {
        this.rootView = rootView;
        this.spTop = spTop;
        this.tvFileCount = tvFileCount;
        this.tvWithWm = tvWithWm;
        this.tvWithoutWm = tvWithoutWm;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMultiLinksDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMultiLinksDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so bind receives this layout's root rather than the parent.
        // Attaching, when requested, is done by the next step.
        View root = inflater.inflate(R.layout.dialog_multi_links_download, parent, false);
        // Needs a non-null parent when true, since addView is called without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMultiLinksDownloadBinding bind(@NonNull View rootView) {
        // Holds the current lookup's ID so the code after the block can report which view was
        // absent.
        int id;
        // Lookups stop at the first null. For example, if tv_with_wm and tv_without_wm were both
        // absent, the message names tv_with_wm.
        missingId: {
            id = R.id.sp_top;
            Space spTop = rootView.findViewById(id);
            if (spTop == null) {
                break missingId;
            }
            id = R.id.tv_file_count;
            TextView tvFileCount = rootView.findViewById(id);
            if (tvFileCount == null) {
                break missingId;
            }
            id = R.id.tv_with_wm;
            TextView tvWithWm = rootView.findViewById(id);
            if (tvWithWm == null) {
                break missingId;
            }
            id = R.id.tv_without_wm;
            TextView tvWithoutWm = rootView.findViewById(id);
            if (tvWithoutWm == null) {
                break missingId;
            }
            // Reached only after all four lookups succeed. The cast requires a ConstraintLayout
            // root.
            return new DialogMultiLinksDownloadBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, spTop, tvFileCount, tvWithWm, tvWithoutWm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
