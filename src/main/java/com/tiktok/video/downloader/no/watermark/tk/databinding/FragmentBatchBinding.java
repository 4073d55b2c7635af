package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.tiktok.video.downloader.no.watermark.tk.ui.view.CanBanScrollViewPager;
import com.tiktok.video.downloader.no.watermark.tk.ui.view.InPushAdsView;

/**
 * viewPager is typed CanBanScrollViewPager, so callers must pass that exact type. tabLayout and
 * viewPager arrive as separate arguments.
 */
public final class FragmentBatchBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final InPushAdsView adsView;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final CanBanScrollViewPager viewPager;

    /**
     * Every argument is stored, in the same order as the fields. The first argument is the root
     * returned by getRoot.
     */
    public FragmentBatchBinding(@NonNull ConstraintLayout constraintLayout,
        @NonNull InPushAdsView inPushAdsView,
        @NonNull LinearLayout linearLayout,
        @NonNull TabLayout tabLayout,
        @NonNull CanBanScrollViewPager canBanScrollViewPager) {
        this.rootLayout = constraintLayout;
        this.adsView = inPushAdsView;
        this.linearLayout = linearLayout;
        this.tabLayout = tabLayout;
        this.viewPager = canBanScrollViewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
