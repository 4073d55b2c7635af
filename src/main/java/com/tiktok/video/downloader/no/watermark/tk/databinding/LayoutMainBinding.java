package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.tiktok.video.downloader.no.watermark.media.ui.view.CanBanScrollViewPager;
import com.tiktok.video.downloader.no.watermark.media.ui.view.ToolBarView;

/**
 * Holds final references to the main screen's views. All are set once in the constructor, so the
 * binding keeps pointing at the views it was created with and never looks them up again.
 */
public final class LayoutMainBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ToolBarView toolBarView;

    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View overlayView;

    @NonNull
    public final CanBanScrollViewPager viewPager;

    public LayoutMainBinding(@NonNull View rootView, @NonNull FrameLayout frameLayout,
            @NonNull TabLayout tabLayout, @NonNull ToolBarView toolBarView,
            @NonNull View overlayView, @NonNull CanBanScrollViewPager viewPager) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.tabLayout = tabLayout;
        this.toolBarView = toolBarView;
        this.overlayView = overlayView;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The root is stored as a plain View, so callers get no container-specific type from it.
        return rootView;
    }
}
