package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** DialogDownloadSuccessBinding Mô tả các thành phần giao diện của trang   */
public final class DialogDownloadSuccessBinding implements ViewBinding {
    /**
     * Every field is final and assigned only in the constructor, so a binding always points at the
     * views it was built with.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout buttonLayout;

    @NonNull
    public final ImageView successIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    /**
     * Arguments are positional and share types, so swapping two layouts or two text views compiles
     * but binds the wrong view.
     */
    public DialogDownloadSuccessBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ConstraintLayout buttonLayout,
            @NonNull ImageView successIcon,
            @NonNull TextView subtitleText,
            @NonNull TextView titleText,
            @NonNull TextView messageText
    ) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.buttonLayout = buttonLayout;
        this.successIcon = successIcon;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
