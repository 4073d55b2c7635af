package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** DialogFindUsernameBinding Mô tả các thành phần giao diện của trang   */
public final class DialogFindUsernameBinding implements ViewBinding {
    /**
     * Fields are final and set only in the constructor.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView messageText;

    /**
     * messageText comes third and titleText, also a TextView, comes fourth, so swapping them
     * compiles but binds the wrong view.
     */
    public DialogFindUsernameBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView findIcon,
            @NonNull TextView messageText,
            @NonNull TextView titleText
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
