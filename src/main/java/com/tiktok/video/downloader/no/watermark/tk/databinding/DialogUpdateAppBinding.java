/*
 * Binds R.layout.dialog_update_app, whose only looked-up children are four TextViews, to typed
 * final fields. inflate creates the tree and passes it to bind. bind checks each id in order and
 * throws on the first one missing, and getRoot returns the ConstraintLayout root.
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

public final class DialogUpdateAppBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvUpdateTitle;

    @NonNull
    public final TextView tvUpdateDesc;

    @NonNull
    public final TextView tvUpdateText;

    @NonNull
    public final TextView tvUpdate;

    /**
     * All four view arguments are TextViews and are matched by position only. bind passes them in
     * the order title, desc, text, update, so the order must stay in step.
     */
    public DialogUpdateAppBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvUpdateTitle, @NonNull TextView tvUpdateDesc, @NonNull TextView tvUpdateText, @NonNull TextView tvUpdate) {
        this.rootView = rootView;
        this.tvUpdateTitle = tvUpdateTitle;
        this.tvUpdateDesc = tvUpdateDesc;
        this.tvUpdateText = tvUpdateText;
        this.tvUpdate = tvUpdate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUpdateAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false makes inflate return the layout's root, which bind then searches.
        View root = inflater.inflate(R.layout.dialog_update_app, parent, false);
        // attachToParent true with a null parent throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUpdateAppBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups follow the field order; the first null ends the search, so later ids are
            // never checked in that call.
            id = R.id.tv_update_title;
            TextView tvUpdateTitle = rootView.findViewById(id);
            if (tvUpdateTitle == null) {
                break missingId;
            }
            id = R.id.tv_update_desc;
            TextView tvUpdateDesc = rootView.findViewById(id);
            if (tvUpdateDesc == null) {
                break missingId;
            }
            id = R.id.tv_update_text;
            TextView tvUpdateText = rootView.findViewById(id);
            if (tvUpdateText == null) {
                break missingId;
            }
            id = R.id.tv_update;
            TextView tvUpdate = rootView.findViewById(id);
            if (tvUpdate == null) {
                break missingId;
            }
            // Throws ClassCastException when the root is not a ConstraintLayout.
            return new DialogUpdateAppBinding((ConstraintLayout) rootView, tvUpdateTitle, tvUpdateDesc, tvUpdateText, tvUpdate);
        }
        // id holds the failed lookup's id, giving a message such as the full resource name of
        // tv_update when only that view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
