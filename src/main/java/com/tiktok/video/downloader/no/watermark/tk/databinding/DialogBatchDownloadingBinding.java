package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.tiktok.video.downloader.no.watermark.tk.ui.view.RecyclerViewPlus;

public final class DialogBatchDownloadingBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ShapeableImageView imageView;

    @NonNull
    public final RecyclerViewPlus recyclerView;

    @NonNull
    public final TextView textView;

    /**
     * Space here is android.widget.Space, unlike the androidx.legacy Space used by sibling
     * bindings, so the other type will not compile. The first ConstraintLayout is the root.
     */
    public DialogBatchDownloadingBinding(@NonNull ConstraintLayout constraintLayout,
        @NonNull ConstraintLayout constraintLayout2,
        @NonNull ShapeableImageView shapeableImageView,
        @NonNull RecyclerViewPlus recyclerViewPlus,
        @NonNull Space space,
        @NonNull TextView textView) {
        this.rootLayout = constraintLayout;
        this.imageView = shapeableImageView;
        this.recyclerView = recyclerViewPlus;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
