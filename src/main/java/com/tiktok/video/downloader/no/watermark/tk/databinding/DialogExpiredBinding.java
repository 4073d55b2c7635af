package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** DialogExpiredBinding Mô tả các thành phần giao diện của trang   */
public final class DialogExpiredBinding implements ViewBinding {
    /**
     * This binding declares no view fields; getRoot is its only member.
     */
    @Override
    public @NonNull
    View getRoot() {
        return null;
    }
}
