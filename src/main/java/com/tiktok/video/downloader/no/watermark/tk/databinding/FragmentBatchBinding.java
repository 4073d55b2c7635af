/*
 * Binds fragment_batch, whose ConstraintLayout root must contain ipad_banner, ll_permission,
 * tab_batch and vp_batch. bind finds them in that order, and the constructor stores them under
 * differently named fields: adsView, linearLayout, tabLayout and viewPager. A missing id makes
 * bind throw a NullPointerException naming it, and the layout root must be a ConstraintLayout for
 * the cast to succeed.
 */
package com.tiktok.video.downloader.no.watermark.tk.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.tiktok.video.downloader.no.watermark.media.ui.view.CanBanScrollViewPager;
import com.tiktok.video.downloader.no.watermark.media.ui.view.InPushAdsView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.tiktok.video.downloader.no.watermark.tk.R;

public final class FragmentBatchBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The ipad_banner view.
     */
    @NonNull
    public final InPushAdsView adsView;

    /**
     * The ll_permission view.
     */
    @NonNull
    public final LinearLayout linearLayout;

    /**
     * The tab_batch view, a Material TabLayout.
     */
    @NonNull
    public final TabLayout tabLayout;

    /**
     * The vp_batch view.
     */
    @NonNull
    public final CanBanScrollViewPager viewPager;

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

    @NonNull
    public static FragmentBatchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, if any, only supplies layout params; bind gets the layout root because
        // attachToRoot is false.
        View root = inflater.inflate(R.layout.fragment_batch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBatchBinding bind(@NonNull View rootView) {
        int id;
        // The first failed lookup breaks here to the throw, so the message names the earliest
        // missing id in the order below.
        missingId: {
            id = R.id.ipad_banner;
            InPushAdsView inPushAdsView = rootView.findViewById(id);
            if (inPushAdsView == null) {
                break missingId;
            }
            id = R.id.ll_permission;
            LinearLayout linearLayout = rootView.findViewById(id);
            if (linearLayout == null) {
                break missingId;
            }
            id = R.id.tab_batch;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.vp_batch;
            CanBanScrollViewPager canBanScrollViewPager = rootView.findViewById(id);
            if (canBanScrollViewPager == null) {
                break missingId;
            }
            // The five arguments map position by position to the constructor's parameters.
            return new FragmentBatchBinding((ConstraintLayout) rootView, inPushAdsView, linearLayout, tabLayout, canBanScrollViewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
