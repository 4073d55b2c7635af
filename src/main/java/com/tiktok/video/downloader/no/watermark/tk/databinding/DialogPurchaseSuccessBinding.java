package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tiktok.video.downloader.no.watermark.media.ui.view.GradientTextView;

/** DialogPurchaseSuccessBinding Mô tả các thành phần giao diện của trang   */
public final class DialogPurchaseSuccessBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView successIcon;

    @NonNull
    public final TextView titleText;

    /**
     * Fields are final and assigned only in the constructor.
     */
    @NonNull
    public final GradientTextView gradientText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView actionText;

    /**
     * Three arguments are plain TextView, so their order alone decides which field each lands in.
     */
    public DialogPurchaseSuccessBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull CardView avatarCard,
            @NonNull ImageView successIcon,
            @NonNull ImageView avatarImage,
            @NonNull Space emptyIcon,
            @NonNull TextView titleText,
            @NonNull GradientTextView messageText,
            @NonNull TextView subtitleText,
            @NonNull TextView actionText
    ) {
        this.rootLayout = rootLayout;
        this.successIcon = successIcon;
        this.titleText = titleText;
        // gradientText takes the GradientTextView argument named messageText; the messageText
        // field is filled from subtitleText on the next line.
        this.gradientText = messageText;
        this.messageText = subtitleText;
        this.actionText = actionText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
