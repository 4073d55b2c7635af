package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/** DialogParseLoadingBinding Mô tả các thành phần giao diện của trang   */
public final class DialogParseLoadingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Filled from the second argument, the only ImageView passed.
     */
    @NonNull
    public final ImageView loadingIcon;

    /**
     * Two TextViews, titleText then messageText, follow the animation view; the root must be first
     * because getRoot returns it.
     */
    public DialogParseLoadingBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView closeIcon,
            @NonNull LottieAnimationView loadingLav,
            @NonNull TextView titleText,
            @NonNull TextView messageText
    ) {
        this.rootLayout = rootLayout;
        this.loadingIcon = closeIcon;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
