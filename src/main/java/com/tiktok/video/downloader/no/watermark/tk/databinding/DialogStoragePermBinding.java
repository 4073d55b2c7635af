/*
 * Binds the tree of R.layout.dialog_storage_perm to one ImageView and two TextViews. inflate
 * creates the tree, bind finds the three children by id and throws on the first one missing, and
 * getRoot hands back the ConstraintLayout root.
 */
package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.tiktok.video.downloader.no.watermark.tk.R;

public final class DialogStoragePermBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvNoNeed;

    public DialogStoragePermBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvOk, @NonNull TextView tvNoNeed) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvOk = tvOk;
        this.tvNoNeed = tvNoNeed;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogStoragePermBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogStoragePermBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Not attached during inflation, so the returned view is the layout's own root, which bind
        // needs.
        View root = inflater.inflate(R.layout.dialog_storage_perm, parent, false);
        // Needs a non-null parent when attachToParent is true; otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogStoragePermBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // findViewById searches only this root and its descendants, so an id also used by
            // other layouts does not clash here.
            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.tv_ok;
            TextView tvOk = rootView.findViewById(id);
            if (tvOk == null) {
                break missingId;
            }
            id = R.id.tv_no_need;
            TextView tvNoNeed = rootView.findViewById(id);
            if (tvNoNeed == null) {
                break missingId;
            }
            // The cast requires the root to be a ConstraintLayout; any other type throws
            // ClassCastException.
            return new DialogStoragePermBinding((ConstraintLayout) rootView, ivClose, tvOk, tvNoNeed);
        }
        // Reached only through a break; the message names whichever of the three ids failed first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
