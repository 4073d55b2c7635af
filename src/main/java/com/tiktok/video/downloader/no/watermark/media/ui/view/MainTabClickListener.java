/*
 * Click handler for a main-screen tab. It moves the activity's view pager to page index 2 and then
 * calls navigate on the navigator it was given.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.view.View;

import com.tiktok.video.downloader.no.watermark.tk.databinding.LayoutMainBinding;
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.main.MainActivity;

public final class MainTabClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final Navigator navigator;

    public MainTabClickListener(MainActivity mainActivity, Navigator navigator) {
        this.activity = mainActivity;
        this.navigator = navigator;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        Navigator navigator = this.navigator;
        int code = MainActivity.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        LayoutMainBinding layoutMainBinding = mainActivity.mLayoutMainBinding;
        // If the binding has not been set yet, the Kotlin helper throws, so the throw null after
        // it is never reached.
        if (layoutMainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLayoutMainBinding");
            throw null;
        }
        // The pager is switched first and navigate runs after it.
        layoutMainBinding.viewPager.setCurrentItem(2);
        navigator.navigate();
    }
}
