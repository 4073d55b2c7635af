package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tiktok.video.downloader.no.watermark.media.ui.view.RecyclerViewPlus;

/** FragmentTrendsCreatorsBinding Mô tả các thành phần giao diện của trang   */
public final class FragmentTrendsCreatorsBinding implements ViewBinding {
    /**
     * Fields are final and assigned only in the constructor; getRoot returns rootLayout, the first
     * argument.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayoutCompat listLayout;

    @NonNull
    public final RecyclerViewPlus recyclerView;

    @NonNull
    public final TextView emptyText;

    /**
     * emptyText2 is a Space, while the emptyText field takes the last argument, a TextView;
     * titleText and emptyText share TextView, so their order matters.
     */
    public FragmentTrendsCreatorsBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull TextView titleText,
            @NonNull LinearLayoutCompat listLayout,
            @NonNull RecyclerViewPlus recyclerView,
            @NonNull Space emptyText2,
            @NonNull TextView emptyText
    ) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.listLayout = listLayout;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
