/*
 * Binds fragment_trends, exposing its ConstraintLayout root, the TabLayout with id tab_trends and
 * the CanBanScrollViewPager with id vp_trends. bind checks the tab layout first, then the pager,
 * and throws naming the first one absent. Both inflate overloads finish in bind.
 */
package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.tiktok.video.downloader.no.watermark.media.ui.view.CanBanScrollViewPager;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.tiktok.video.downloader.no.watermark.tk.R;

/** FragmentTrendsBinding Mô tả các thành phần giao diện của trang   */
public final class FragmentTrendsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * TabLayout with id tab_trends.
     */
    @NonNull
    public final TabLayout tabTrends;

    /**
     * CanBanScrollViewPager with id vp_trends.
     */
    @NonNull
    public final CanBanScrollViewPager vpTrends;

    public FragmentTrendsBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull TabLayout tabLayout,
            @NonNull CanBanScrollViewPager viewPager
    ) {
        this.rootLayout = rootLayout;
        this.tabTrends = tabLayout;
        this.vpTrends = viewPager;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentTrendsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTrendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attach is withheld so the inflater returns the layout root for bind.
        View root = inflater.inflate(R.layout.fragment_trends, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTrendsBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id set to the view that was not found.
        missingId: {
            id = R.id.tab_trends;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.vp_trends;
            CanBanScrollViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }
            // ClassCastException if the root is not a ConstraintLayout.
            return new FragmentTrendsBinding((ConstraintLayout) rootView, tabLayout, viewPager);
        }
        // With only vp_trends missing, the message ends in "id/vp_trends".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
