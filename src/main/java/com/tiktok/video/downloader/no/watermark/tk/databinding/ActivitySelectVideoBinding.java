package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.tiktok.video.downloader.no.watermark.tk.ui.view.RecyclerViewPlus;
import com.tiktok.video.downloader.no.watermark.tk.ui.view.StatusBarView;

public final class ActivitySelectVideoBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final RecyclerViewPlus recyclerView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView secondTextView;

    /**
     * Three TextViews arrive in order, and textView and secondTextView take the first two.
     * Inserting an argument before them shifts which views they hold.
     */
    public ActivitySelectVideoBinding(@NonNull ConstraintLayout constraintLayout,
        @NonNull ImageView imageView,
        @NonNull LinearLayout linearLayout,
        @NonNull RecyclerViewPlus recyclerViewPlus,
        @NonNull StatusBarView statusBarView,
        @NonNull Space space,
        @NonNull TextView textView,
        @NonNull TextView textView2,
        @NonNull TextView textView3) {
        this.rootLayout = constraintLayout;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerViewPlus;
        this.textView = textView;
        this.secondTextView = textView2;
    }

    /**
     * The root is the first argument, the outer ConstraintLayout.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
