package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** FragmentFileBinding Mô tả các thành phần giao diện của trang   */
public final class FragmentFileBinding implements ViewBinding {
    /**
     * Final fields, set once; getRoot returns rootLayout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The argument named swipeRefresh is a plain RecyclerView and becomes the recyclerView field.
     */
    public FragmentFileBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull RecyclerView swipeRefresh
    ) {
        this.rootLayout = rootLayout;
        this.recyclerView = swipeRefresh;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
