/*
 * Binds fragment_booster, whose ConstraintLayout root holds an InPushAdsView, a TabLayout, a
 * TikWeb and a CanBanScrollViewPager. bind looks them up by id in that order and throws naming the
 * first one absent. The binding keeps the root, the ads view, the tab layout and the pager as
 * fields, and both inflate overloads finish in bind.
 */
package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.tiktok.video.downloader.no.watermark.media.ui.view.CanBanScrollViewPager;
import com.tiktok.video.downloader.no.watermark.media.ui.view.InPushAdsView;
import com.tiktok.video.downloader.no.watermark.media.ui.view.TikWeb;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.tiktok.video.downloader.no.watermark.tk.R;

/** FragmentBoosterBinding Mô tả các thành phần giao diện của trang   */
public final class FragmentBoosterBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * InPushAdsView with id in_push_ads.
     */
    @NonNull
    public final InPushAdsView inPushAds;

    /**
     * TabLayout with id tab_booster.
     */
    @NonNull
    public final TabLayout tabBooster;

    /**
     * CanBanScrollViewPager with id vp_booster, the last constructor argument.
     */
    @NonNull
    public final CanBanScrollViewPager vpBooster;

    /**
     * Parameter names do not match the fields: inPushAds comes from followerIcon, tabBooster from
     * productIcon, and the parameter named tabLayout is a TikWeb that is not kept.
     */
    public FragmentBoosterBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull InPushAdsView followerIcon,
            @NonNull TabLayout productIcon,
            @NonNull TikWeb tabLayout,
            @NonNull CanBanScrollViewPager viewPager
    ) {
        this.rootLayout = rootLayout;
        this.inPushAds = followerIcon;
        this.tabBooster = productIcon;
        this.vpBooster = viewPager;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentBoosterBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBoosterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the return value the layout root for bind.
        View root = inflater.inflate(R.layout.fragment_booster, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBoosterBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup so a break leaves the missing view's id in it.
        missingId: {
            id = R.id.in_push_ads;
            InPushAdsView followerIcon = rootView.findViewById(id);
            if (followerIcon == null) {
                break missingId;
            }
            id = R.id.tab_booster;
            TabLayout productIcon = rootView.findViewById(id);
            if (productIcon == null) {
                break missingId;
            }
            // tik_web must be present, or bind throws here.
            id = R.id.tik_web;
            TikWeb tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.vp_booster;
            CanBanScrollViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }
            // ClassCastException if the root is not a ConstraintLayout.
            return new FragmentBoosterBinding((ConstraintLayout) rootView, followerIcon, productIcon, tabLayout, viewPager);
        }
        // With in_push_ads absent the message ends in "id/in_push_ads" and nothing after it is
        // checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
