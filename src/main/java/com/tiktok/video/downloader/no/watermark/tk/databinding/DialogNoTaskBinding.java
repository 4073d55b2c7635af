/*
 * Binds dialog_no_task: a ConstraintLayout root whose iv_expired_bg image and tv_desc text are
 * exposed as ivExpiredBg and tvDesc. bind checks five ids in order (iv_expired_bg, iv_empty_tasks,
 * tv_sub_title, tv_desc, tv_title) and throws naming the first missing one. Both inflate overloads
 * end in bind.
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

/** DialogNoTaskBinding Mô tả các thành phần giao diện của trang   */
public final class DialogNoTaskBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * ImageView with id iv_expired_bg, the constructor's emptyIcon.
     */
    @NonNull
    public final ImageView ivExpiredBg;

    /**
     * TextView with id tv_desc, the argument messageText.
     */
    @NonNull
    public final TextView tvDesc;

    /**
     * The three TextView parameters match the lookup order tv_sub_title, tv_desc, tv_title; tvDesc
     * depends on messageText being the middle one.
     */
    public DialogNoTaskBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView emptyIcon,
            @NonNull ImageView emptyTasks,
            @NonNull TextView subtitleText,
            @NonNull TextView messageText,
            @NonNull TextView titleText
    ) {
        this.rootLayout = rootLayout;
        this.ivExpiredBg = emptyIcon;
        this.tvDesc = messageText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogNoTaskBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates unattached with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNoTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes the inflater return the root that bind needs.
        View root = inflater.inflate(R.layout.dialog_no_task, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNoTaskBinding bind(@NonNull View rootView) {
        int id;
        // On any failed lookup the break skips the constructor call with id pointing at that view.
        missingId: {
            id = R.id.iv_expired_bg;
            ImageView emptyIcon = rootView.findViewById(id);
            if (emptyIcon == null) {
                break missingId;
            }
            id = R.id.iv_empty_tasks;
            ImageView emptyTasks = rootView.findViewById(id);
            if (emptyTasks == null) {
                break missingId;
            }
            id = R.id.tv_sub_title;
            TextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.tv_desc;
            TextView messageText = rootView.findViewById(id);
            if (messageText == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            // ClassCastException if the root is not a ConstraintLayout.
            return new DialogNoTaskBinding((ConstraintLayout) rootView, emptyIcon, emptyTasks, subtitleText, messageText, titleText);
        }
        // If iv_empty_tasks and tv_title are both missing, the message ends in
        // "id/iv_empty_tasks", the earlier of the two.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
