/*
 * Binds R.layout.dialog_task_failed to typed fields: two ImageViews and five TextViews. inflate
 * builds the tree and hands its root to bind. bind looks up the seven ids in a fixed order and
 * either throws, naming the first absent one, or builds the binding, and getRoot returns the
 * ConstraintLayout root.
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

public final class DialogTaskFailedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivHelp;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tryAgain;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    /**
     * Five consecutive TextView parameters are positional. bind passes tvTitle, tvSubTitle,
     * tryAgain, tv1 and tv2 in this order, and reordering them would compile but mix up the
     * fields.
     */
    public DialogTaskFailedBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull ImageView ivHelp, @NonNull TextView tvTitle, @NonNull TextView tvSubTitle, @NonNull TextView tryAgain, @NonNull TextView tv1, @NonNull TextView tv2) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivHelp = ivHelp;
        this.tvTitle = tvTitle;
        this.tvSubTitle = tvSubTitle;
        this.tryAgain = tryAgain;
        this.tv1 = tv1;
        this.tv2 = tv2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTaskFailedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTaskFailedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Keeps attachToRoot false so inflate returns the inflated root rather than parent.
        View root = inflater.inflate(R.layout.dialog_task_failed, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTaskFailedBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each lookup sets id first, so a break leaves id pointing at the missing view; later
            // lookups are skipped.
            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.iv_help;
            ImageView ivHelp = rootView.findViewById(id);
            if (ivHelp == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tv_sub_title;
            TextView tvSubTitle = rootView.findViewById(id);
            if (tvSubTitle == null) {
                break missingId;
            }
            // The field for R.id.try_again is named tryAgain, without the tv prefix the other
            // TextViews use.
            id = R.id.try_again;
            TextView tryAgain = rootView.findViewById(id);
            if (tryAgain == null) {
                break missingId;
            }
            id = R.id.tv_1;
            TextView tv1 = rootView.findViewById(id);
            if (tv1 == null) {
                break missingId;
            }
            id = R.id.tv_2;
            TextView tv2 = rootView.findViewById(id);
            if (tv2 == null) {
                break missingId;
            }
            // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
            return new DialogTaskFailedBinding((ConstraintLayout) rootView, ivClose, ivHelp, tvTitle, tvSubTitle, tryAgain, tv1, tv2);
        }
        // Example: with all views present but tv_2, id equals R.id.tv_2, and its resource name is
        // appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
