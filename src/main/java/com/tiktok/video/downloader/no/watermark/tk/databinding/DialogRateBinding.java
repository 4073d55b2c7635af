package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** DialogRateBinding Mô tả các thành phần giao diện của trang   */
public final class DialogRateBinding implements ViewBinding {
    /**
     * Final fields, assigned only in the constructor; getRoot returns rootLayout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView starIcon;

    @NonNull
    public final TextView titleText;

    /**
     * Two ImageViews and three TextViews are positional; rateIcon must come second because
     * starIcon is taken from it.
     */
    public DialogRateBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView rateIcon,
            @NonNull ImageView closeIcon,
            @NonNull TextView titleText,
            @NonNull TextView description1Text,
            @NonNull TextView description2Text
    ) {
        this.rootLayout = rootLayout;
        this.starIcon = rateIcon;
        this.titleText = description1Text;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
