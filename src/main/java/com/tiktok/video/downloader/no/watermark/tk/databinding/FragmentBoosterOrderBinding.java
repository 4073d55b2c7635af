package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tiktok.video.downloader.no.watermark.media.ui.view.RecyclerViewPlus;

/** FragmentBoosterOrderBinding Mô tả các thành phần giao diện của trang   */
public final class FragmentBoosterOrderBinding implements ViewBinding {
    /**
     * Final fields, assigned once in the constructor.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerViewPlus recyclerView;

    /**
     * The second argument is named swipeRefresh but typed RecyclerViewPlus; it becomes the
     * recyclerView field.
     */
    public FragmentBoosterOrderBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull RecyclerViewPlus swipeRefresh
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
