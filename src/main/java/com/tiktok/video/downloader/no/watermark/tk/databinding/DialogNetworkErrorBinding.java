package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** DialogNetworkErrorBinding Mô tả các thành phần giao diện của trang   */
public final class DialogNetworkErrorBinding implements ViewBinding {
    /**
     * Final fields, set once in the constructor.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView messageText;

    /**
     * Argument order matches DialogLinkErrorBinding: titleText before messageText. Both are
     * TextView, so swapping them compiles but binds the wrong view.
     */
    public DialogNetworkErrorBinding(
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
