package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

public final class DialogToGetUsernameBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final View contentView;

    /**
     * linearLayout is the eighth argument. contentView is the last one and is typed as plain View,
     * so any view subclass fits there. The first ConstraintLayout is the root.
     */
    public DialogToGetUsernameBinding(@NonNull ConstraintLayout constraintLayout,
        @NonNull ImageView imageView,
        @NonNull ImageView imageView2,
        @NonNull Space space,
        @NonNull Space space2,
        @NonNull TextView textView,
        @NonNull TextView textView2,
        @NonNull LinearLayout linearLayout,
        @NonNull TextView textView3,
        @NonNull TextView textView4,
        @NonNull View view) {
        this.rootLayout = constraintLayout;
        this.linearLayout = linearLayout;
        this.contentView = view;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
