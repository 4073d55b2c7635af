package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/** DialogLoadingBinding Mô tả các thành phần giao diện của trang   */
public final class DialogLoadingBinding implements ViewBinding {
    /**
     * Final, set once in the constructor; this is the binding's only field.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    public DialogLoadingBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull LottieAnimationView loadingLav,
            @NonNull TextView titleText
    ) {
        // getRoot returns this layout, so the dialog's root must be passed first.
        this.rootLayout = rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
