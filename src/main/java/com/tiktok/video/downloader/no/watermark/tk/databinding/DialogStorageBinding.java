/*
 * Wraps the view tree of R.layout.dialog_storage with typed references to two ImageViews and two
 * TextViews. inflate creates the tree and passes it to bind. bind looks up each child by id in
 * turn and throws, naming the first one missing; otherwise the constructor stores the views, and
 * getRoot returns the root ConstraintLayout.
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

public final class DialogStorageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Field names differ from their ids: closeButton comes from R.id.iv_close, expiredBackground
     * from R.id.iv_expired_bg, allowText from R.id.tv_allow and descText from R.id.tv_desc. Search
     * by id, not by field name, when editing the layout.
     */
    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ImageView expiredBackground;

    @NonNull
    public final TextView allowText;

    @NonNull
    public final TextView descText;

    public DialogStorageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeButton, @NonNull ImageView expiredBackground, @NonNull TextView allowText, @NonNull TextView descText) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.expiredBackground = expiredBackground;
        this.allowText = allowText;
        this.descText = descText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogStorageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogStorageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that bind receives the inflated root; attaching, when asked
        // for, is done separately below.
        View root = inflater.inflate(R.layout.dialog_storage, parent, false);
        // A true attachToParent with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogStorageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in field order, and the first null skips the rest, so only one missing
            // id is reported even if several are absent.
            id = R.id.iv_close;
            ImageView closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.iv_expired_bg;
            ImageView expiredBackground = rootView.findViewById(id);
            if (expiredBackground == null) {
                break missingId;
            }
            id = R.id.tv_allow;
            TextView allowText = rootView.findViewById(id);
            if (allowText == null) {
                break missingId;
            }
            id = R.id.tv_desc;
            TextView descText = rootView.findViewById(id);
            if (descText == null) {
                break missingId;
            }
            // Binding a root that is not a ConstraintLayout fails here with ClassCastException.
            return new DialogStorageBinding((ConstraintLayout) rootView, closeButton, expiredBackground, allowText, descText);
        }
        // id still holds the id of the failed lookup, so the message names that view's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
