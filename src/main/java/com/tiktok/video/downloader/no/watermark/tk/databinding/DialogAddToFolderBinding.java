package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.tiktok.video.downloader.no.watermark.tk.ui.view.RecyclerViewPlus;

public final class DialogAddToFolderBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerViewPlus recyclerView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView secondTextView;

    /**
     * Two ConstraintLayouts are passed and the first becomes the root, so swapping them changes
     * what getRoot returns. textView and secondTextView follow the order of the two TextView
     * arguments.
     */
    public DialogAddToFolderBinding(@NonNull ConstraintLayout constraintLayout,
        @NonNull ConstraintLayout constraintLayout2,
        @NonNull RecyclerViewPlus recyclerViewPlus,
        @NonNull Space space,
        @NonNull TextView textView,
        @NonNull TextView textView2) {
        this.rootLayout = constraintLayout;
        this.recyclerView = recyclerViewPlus;
        this.textView = textView;
        this.secondTextView = textView2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
