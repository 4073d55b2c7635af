package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.view.View;

import com.tiktok.video.downloader.no.watermark.tk.MyApp;
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.dual.DualFragment;

public final class DualDownloadClickListener implements View.OnClickListener {
    public final DualFragment fragment;

    public DualDownloadClickListener(DualFragment dualFragment) {
        this.fragment = dualFragment;
    }

    /**
     * The click is always logged, but the dual download page opens only when getTikWeb returns a
     * non-null view.
     */
    @Override
    public final void onClick(View view) {
        DualFragment dualFragment = this.fragment;
        int i = DualFragment.START_INDEX;
        NullChecks.checkNotNullParameter(dualFragment, "this$0");
        MyApp companion = MyApp.Companion;
        CoroutineLauncher.launch(MyApp.getAppScope(), null, null, new AnalyticsEvent("click", "dual_download", null), 3, null);
        TikWeb tikWeb = dualFragment.getTikWeb();
        if (tikWeb != null) {
            tikWeb.open(WebConstants.DUAL_DOWNLOAD);
        }
    }
}
