package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** DialogNotificationPermissionBinding Mô tả các thành phần giao diện của trang   */
public final class DialogNotificationPermissionBinding implements ViewBinding {
    /**
     * Final fields, set only in the constructor.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    /**
     * Three TextViews in a row: titleText second, messageText third, bottomText fourth; a swapped
     * call compiles but binds the wrong view.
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
}
