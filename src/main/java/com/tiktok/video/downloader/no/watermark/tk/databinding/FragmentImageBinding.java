package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** FragmentImageBinding Mô tả các thành phần giao diện của trang   */
public final class FragmentImageBinding implements ViewBinding {
    /**
     * This binding declares no view fields; getRoot is its only member.
     */
    @Override
    public @NonNull
    View getRoot() {
        return null;
    }
}
