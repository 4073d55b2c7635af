package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tiktok.video.downloader.no.watermark.tk.ui.view.RecyclerViewPlus;

/**
 * The root is the only field. getRoot returns the ConstraintLayout given as the first argument.
 */
public final class ActivityBatchVideoBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    public ActivityBatchVideoBinding(@NonNull ConstraintLayout constraintLayout,
        @NonNull RecyclerViewPlus recyclerViewPlus) {
        this.rootLayout = constraintLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
