package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tiktok.video.downloader.no.watermark.media.ui.view.TikWeb;

/** FragmentDualBinding Mô tả các thành phần giao diện của trang   */
public final class FragmentDualBinding implements ViewBinding {
    /**
     * Final fields, set once in the constructor.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView previewImage;

    @NonNull
    public final TikWeb webView;

    /**
     * previewImage is filled from the ImageView argument closeIcon, while the parameter named
     * previewImage is the TikWeb that becomes webView.
     */
    public FragmentDualBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView closeIcon,
            @NonNull TikWeb previewImage
    ) {
        this.rootLayout = rootLayout;
        this.previewImage = closeIcon;
        this.webView = previewImage;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
