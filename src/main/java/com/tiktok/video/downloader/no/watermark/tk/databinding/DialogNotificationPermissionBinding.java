/*
 * Binds dialog_notification_permission, exposing its ConstraintLayout root and the tv_title and
 * tv_desc text views as titleText and messageText. bind also requires tv_ok, checks the three ids
 * in that order and throws naming the first missing one. Both inflate overloads finish in bind.
 */
package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.tiktok.video.downloader.no.watermark.tk.R;

/** DialogNotificationPermissionBinding Mô tả các thành phần giao diện của trang   */
public final class DialogNotificationPermissionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * TextView with id tv_title.
     */
    @NonNull
    public final TextView titleText;

    /**
     * TextView with id tv_desc.
     */
    @NonNull
    public final TextView messageText;

    /**
     * All three text parameters are TextView, so their positions alone decide which view lands in
     * titleText and messageText; bind passes them as tv_title, tv_desc, tv_ok.
     */
    public DialogNotificationPermissionBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull TextView titleText,
            @NonNull TextView messageText,
            @NonNull TextView bottomText
    ) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root comes back, not parent, because attach is false here.
        View root = inflater.inflate(R.layout.dialog_notification_permission, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attaching.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNotificationPermissionBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the return and reaches the error lines with id set to
        // the missing view.
        missingId: {
            id = R.id.tv_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.tv_desc;
            TextView messageText = rootView.findViewById(id);
            if (messageText == null) {
                break missingId;
            }
            id = R.id.tv_ok;
            TextView bottomText = rootView.findViewById(id);
            if (bottomText == null) {
                break missingId;
            }
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new DialogNotificationPermissionBinding((ConstraintLayout) rootView, titleText, messageText, bottomText);
        }
        // A layout without tv_ok gives a message ending in "id/tv_ok".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
