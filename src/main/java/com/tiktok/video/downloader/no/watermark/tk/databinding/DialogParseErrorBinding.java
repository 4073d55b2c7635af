package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** DialogParseErrorBinding Mô tả các thành phần giao diện của trang   */
public final class DialogParseErrorBinding implements ViewBinding {
    /**
     * Final fields, set once in the constructor.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView messageText;

    /**
     * Same argument order as DialogLinkErrorBinding: titleText third, messageText fourth, both
     * TextView, so order alone decides which is bound.
     */
    public DialogParseErrorBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView errorIcon,
            @NonNull TextView titleText,
            @NonNull TextView messageText
    ) {
        this.rootLayout = rootLayout;
        this.messageText = messageText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
