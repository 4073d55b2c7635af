package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** DialogNoTaskBinding Mô tả các thành phần giao diện của trang   */
public final class DialogNoTaskBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Set from the second argument, not from emptyTasks.
     */
    @NonNull
    public final ImageView emptyIcon;

    @NonNull
    public final TextView messageText;

    /**
     * Two ImageViews and three TextViews are positional: emptyIcon must be second and messageText
     * fifth, or the fields bind the wrong views.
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
        this.emptyIcon = emptyIcon;
        this.messageText = messageText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
