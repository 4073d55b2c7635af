/*
 * Hosts the batch screen. initView sets up a view pager with the two child tabs built by
 * TabFragmentsFactory, queues InitTabRunnable on the tab bar, loads a banner into the ad view and
 * wires the permission bar's click to BatchClickListener. inflateBinding builds
 * FragmentBatchBinding by hand and fails with the missing view's resource name. The lifecycle
 * overrides pause, resume and release the banner in step with the fragment, and each resume
 * recomputes whether the permission bar shows.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.fragment.batch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tiktok.video.downloader.no.watermark.tk.MyApp;
import com.tiktok.video.downloader.no.watermark.tk.R;
import com.tiktok.video.downloader.no.watermark.tk.databinding.FragmentBatchBinding;
import com.tiktok.video.downloader.no.watermark.media.ui.view.AdLoader;
import com.tiktok.video.downloader.no.watermark.media.ui.view.AdPosition;
import com.tiktok.video.downloader.no.watermark.tk.ui.view.BatchClickListener;
import com.tiktok.video.downloader.no.watermark.media.ui.view.CanBanScrollViewPager;
import com.tiktok.video.downloader.no.watermark.media.ui.view.InPushAdsView;
import com.tiktok.video.downloader.no.watermark.tk.ui.view.InitTabRunnable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import com.tiktok.video.downloader.no.watermark.tk.ui.view.ViewUtils;

import java.util.ArrayList;

public final class BatchFragment extends BaseBatchFragment {
    public static final int INITIAL_TAB = 0;
    /**
     * Tab fragment list, built on the first getValue by TabFragmentsFactory; its order fixes which
     * page sits at which tab index.
     */
    public final Lazy tabFragments$delegate = ViewUtils.lazy(TabFragmentsFactory.INSTANCE);
    /**
     * Tab titles from TabTitlesFactory, in the same order as the fragment list.
     */
    public final Lazy tabTitles$delegate = ViewUtils.lazy(TabTitlesFactory.INSTANCE);

    @Override
    public void initView() {
        ((FragmentBatchBinding) getBinding()).viewPager.setScrollEnabled(false);
        ((FragmentBatchBinding) getBinding()).viewPager.setTrigger(true);

        CanBanScrollViewPager vpBatch = ((FragmentBatchBinding) getBinding()).viewPager;
        Intrinsics.checkNotNullExpressionValue(vpBatch, "vpBatch");
        // The child fragment manager nests the tab fragments inside this fragment, so they follow
        // its lifecycle rather than the activity's.
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
        TabLayout tabBatch = ((FragmentBatchBinding) getBinding()).tabLayout;
        Intrinsics.checkNotNullExpressionValue(tabBatch, "tabBatch");

        // This is the first read of the lazy, so the two tab fragments are created here. The
        // InitTabRunnable queued next on the tab bar runs only after initView returns and the UI
        // thread reaches it.
        ViewUtils.setupViewPager(vpBatch, childFragmentManager, tabBatch, (ArrayList) tabFragments$delegate.getValue(),
                new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                    }
                }, 0, 0);
        ((FragmentBatchBinding) getBinding()).tabLayout.post(new InitTabRunnable(this));

        // The banner goes into the same view that onPause, onResume and onDestroy later pause,
        // resume and release.
        AdLoader adLoader = AdLoader.INSTANCE;
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        InPushAdsView ipadBanner = ((FragmentBatchBinding) getBinding()).adsView;
        Intrinsics.checkNotNullExpressionValue(ipadBanner, "ipadBanner");
        adLoader.loadInPushAd(requireActivity, ipadBanner, 1, AdPosition.BANNER, "Batch_banner", null, 0);

        ((FragmentBatchBinding) getBinding()).linearLayout.setOnClickListener(new BatchClickListener(this));
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View root = getLayoutInflater().inflate(R.layout.fragment_batch, null, false);
        // Tracks the view being looked up so a missing one can be reported by name
        int missingId = R.id.ipad_banner;
        InPushAdsView ipadBanner = (InPushAdsView) root.findViewById(R.id.ipad_banner);
        if (ipadBanner != null) {
            missingId = R.id.ll_permission;
            LinearLayout llPermission = (LinearLayout) root.findViewById(R.id.ll_permission);
            if (llPermission != null) {
                missingId = R.id.tab_batch;
                TabLayout tabBatch = (TabLayout) root.findViewById(R.id.tab_batch);
                if (tabBatch != null) {
                    missingId = R.id.vp_batch;
                    CanBanScrollViewPager vpBatch = (CanBanScrollViewPager) root.findViewById(R.id.vp_batch);
                    if (vpBatch != null) {
                        FragmentBatchBinding inflate = new FragmentBatchBinding((ConstraintLayout) root, ipadBanner,
                                llPermission, tabBatch, vpBatch);
                        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
                        return inflate;
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The permission bar shows whenever the permission check passes. Otherwise it shows only while
     * the stored BatchSaveCount is zero or less: with no permission and a count of 3 it is hidden,
     * and with a count of 0 it is shown.
     */
    public final void updatePermissionLayout() {
        LinearLayout llPermission = ((FragmentBatchBinding) getBinding()).linearLayout;
        Intrinsics.checkNotNullExpressionValue(llPermission, "llPermission");
        boolean visible;
        if (!ViewUtils.hasPermission(MyApp.getInstance())) {
            MyApp app = MyApp.getInstance();
            Intrinsics.checkNotNullParameter(app, "context");
            visible = ViewUtils.getSpLong(app, "BatchSaveCount", 0L) <= 0L;
        } else {
            visible = true;
        }
        ViewUtils.setViewVisible(llPermission, visible);
    }

    @Override
    public void onDestroy() {
        ((FragmentBatchBinding) getBinding()).adsView.releaseAd();
        // The ad is released before the base class tears the fragment down.
        super.onDestroy();
    }

    @Override
    public void onPause() {
        ((FragmentBatchBinding) getBinding()).adsView.pauseAd();
        // The ad is paused before super.onPause and resumed after super.onResume, so it runs only
        // between those two calls.
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((FragmentBatchBinding) getBinding()).adsView.resumeAd();
        // Runs on every resume, so a permission granted or a save made while the fragment was away
        // shows up when it returns.
        updatePermissionLayout();
    }
}
