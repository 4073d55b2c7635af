/*
 * Click listener that switches the main activity's view pager to page index 2 and then runs the
 * stored DownloadLimitCallback.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.view.View;

import com.tiktok.video.downloader.no.watermark.tk.databinding.LayoutMainBinding;
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.main.MainActivity;

public final class MainTabClickListener2 implements View.OnClickListener {
    public final MainActivity activity;
    public final DownloadLimitCallback downloadLimit;

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        DownloadLimitCallback chinedownLimit = this.downloadLimit;
        int i = MainActivity.ZERO_INDEX;
        nt3.f(mainActivity, "this$0");
        LayoutMainBinding layoutMainBinding = mainActivity.mLayoutMainBinding;
        if (layoutMainBinding != null) {
            // The page is set before the callback runs; if the binding is missing, neither
            // happens.
            layoutMainBinding.viewPager.setCurrentItem(2);
            chinedownLimit.run();
            return;
        }
        // Reached only while mLayoutMainBinding is null; the throw null that follows raises a
        // NullPointerException, so the click fails instead of silently doing nothing.
        nt3.n("mLayoutMainBinding");
        throw null;
    }

    public MainTabClickListener2(MainActivity activity, DownloadLimitCallback downloadLimit) {
        this.activity = activity;
        this.downloadLimit = downloadLimit;
    }
}
