package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tiktok.video.downloader.no.watermark.media.ui.view.AutoTextView;

/**
 * Binding whose root is a ConstraintLayout. The root keeps that type as a field, so
 * layout-specific calls need no cast.
 */
public final class LayoutViewBubbleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView7;

    @NonNull
    public final AutoTextView textView27;

    public LayoutViewBubbleBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView7,
            @NonNull AutoTextView textView27) {
        this.rootView = rootView;
        this.imageView7 = imageView7;
        this.textView27 = textView27;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the ConstraintLayout widened to View, as ViewBinding requires.
        return rootView;
    }

}
