/*
 * Binds dialog_verify. bind requires iv__illus, tv_tip and tv_verify under a ConstraintLayout
 * root, then passes the root twice plus the three views to the constructor. The field textView
 * ends up holding the tv_verify view, the second TextView argument, not the tv_tip one. A missing
 * id makes bind throw a NullPointerException naming it.
 */
package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.tiktok.video.downloader.no.watermark.tk.R;

public final class DialogVerifyBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Assigned from textView2, that is, the tv_verify lookup.
     */
    @NonNull
    public final TextView textView;

    public DialogVerifyBinding(@NonNull ConstraintLayout constraintLayout,
        @NonNull ConstraintLayout constraintLayout2,
        @NonNull ImageView imageView,
        @NonNull TextView textView,
        @NonNull TextView textView2) {
        this.rootLayout = constraintLayout;
        this.textView = textView2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogVerifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Detached inflation returns the layout root for bind; attaching with a null parent fails
        // at addView.
        View root = inflater.inflate(R.layout.dialog_verify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVerifyBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The id contains a double underscore and must match the layout's id exactly for the
            // lookup to succeed.
            id = R.id.iv__illus;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.tv_tip;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }
            id = R.id.tv_verify;
            TextView textView2 = rootView.findViewById(id);
            if (textView2 == null) {
                break missingId;
            }
            // rootView fills both ConstraintLayout parameters, and the cast needs a
            // ConstraintLayout root.
            return new DialogVerifyBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, imageView, textView, textView2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
