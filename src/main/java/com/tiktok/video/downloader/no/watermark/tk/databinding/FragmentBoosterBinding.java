package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.tiktok.video.downloader.no.watermark.media.ui.view.CanBanScrollViewPager;
import com.tiktok.video.downloader.no.watermark.media.ui.view.InPushAdsView;
import com.tiktok.video.downloader.no.watermark.media.ui.view.TikWeb;

/** FragmentBoosterBinding Mô tả các thành phần giao diện của trang   */
public final class FragmentBoosterBinding implements ViewBinding {
    /**
     * Final fields, set once in the constructor.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final InPushAdsView adsView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final CanBanScrollViewPager viewPager;

    /**
     * Parameter names do not match the fields: adsView comes from followerIcon, tabLayout from
     * productIcon, and the parameter named tabLayout is a TikWeb, not the TabLayout field.
     */
    public FragmentBoosterBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull InPushAdsView followerIcon,
            @NonNull TabLayout productIcon,
            @NonNull TikWeb tabLayout,
            @NonNull CanBanScrollViewPager viewPager
    ) {
        this.rootLayout = rootLayout;
        this.adsView = followerIcon;
        this.tabLayout = productIcon;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
