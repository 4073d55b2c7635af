package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogFavoriteMenuBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final TextView thirdTextView;

    /**
     * The root is a FrameLayout, not a ConstraintLayout. The three TextViews map to textView,
     * secondTextView and thirdTextView in argument order.
     */
    public DialogFavoriteMenuBinding(@NonNull FrameLayout frameLayout,
        @NonNull TextView textView,
        @NonNull TextView textView2,
        @NonNull TextView textView3) {
        this.rootLayout = frameLayout;
        this.textView = textView;
        this.secondTextView = textView2;
        this.thirdTextView = textView3;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
