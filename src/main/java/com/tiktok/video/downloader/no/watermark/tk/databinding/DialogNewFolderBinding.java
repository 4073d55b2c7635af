/*
 * Holds typed references to the views of the R.layout.dialog_new_folder layout, so callers skip
 * repeated id lookups. inflate builds the view tree and passes its root to bind. bind finds each
 * required child by id and throws if any is absent; otherwise it calls the constructor, which
 * stores the views in final fields. One instance wraps one inflated tree, and getRoot returns that
 * tree's top ConstraintLayout.
 */
package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import com.tiktok.video.downloader.no.watermark.tk.R;

public final class DialogNewFolderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText etInput;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final Space spTop;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvTitle;

    /**
     * Arguments are positional, and bind passes the found views in exactly this order. Four of
     * them share the type TextView, so swapping two would still compile but would wire a field to
     * the wrong view.
     */
    public DialogNewFolderBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot, @NonNull EditText etInput, @NonNull ImageView ivClear, @NonNull Space spTop, @NonNull TextView tvCancel, @NonNull TextView tvOk, @NonNull TextView tvTip, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.etInput = etInput;
        this.ivClear = ivClear;
        this.spTop = spTop;
        this.tvCancel = tvCancel;
        this.tvOk = tvOk;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNewFolderBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build LayoutParams from, so the root's
        // layout attributes are dropped until the view is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNewFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false even when parent is given. The parent still supplies
        // LayoutParams, but inflate then returns the inflated root rather than parent, and bind
        // needs that root.
        View root = inflater.inflate(R.layout.dialog_new_folder, parent, false);
        // A true attachToParent needs a non-null parent; with null, addView is called on null and
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNewFolderBinding bind(@NonNull View rootView) {
        // Set before every lookup, so after a break it holds the id of the first view that was not
        // found.
        int id;
        // Each failed lookup breaks out of this labelled block to the error path below; reaching
        // the return means every view was found.
        missingId: {
            id = R.id.et_input;
            EditText etInput = rootView.findViewById(id);
            if (etInput == null) {
                break missingId;
            }
            id = R.id.iv_clear;
            ImageView ivClear = rootView.findViewById(id);
            if (ivClear == null) {
                break missingId;
            }
            id = R.id.sp_top;
            Space spTop = rootView.findViewById(id);
            if (spTop == null) {
                break missingId;
            }
            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }
            id = R.id.tv_ok;
            TextView tvOk = rootView.findViewById(id);
            if (tvOk == null) {
                break missingId;
            }
            id = R.id.tv_tip;
            TextView tvTip = rootView.findViewById(id);
            if (tvTip == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            // The cast throws ClassCastException when the root is not a ConstraintLayout, even if
            // every child exists.
            return new DialogNewFolderBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, etInput, ivClear, spTop, tvCancel, tvOk, tvTip, tvTitle);
        }
        // Example: if et_input is present but iv_clear is not, id is R.id.iv_clear here, and the
        // message carries its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
