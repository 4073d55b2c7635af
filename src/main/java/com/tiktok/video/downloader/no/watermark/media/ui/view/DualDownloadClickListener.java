/*
 * Handles a tap on the dual download control: it launches a click analytics event on the app
 * coroutine scope without awaiting it, then sends the DUAL_DOWNLOAD command to the fragment's
 * TikWeb object.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.view.View;

import com.tiktok.video.downloader.no.watermark.tk.MyApp;
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.dual.DualFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DualDownloadClickListener implements View.OnClickListener {
    public final DualFragment fragment;

    public DualDownloadClickListener(DualFragment dualFragment) {
        this.fragment = dualFragment;
    }

    @Override
    public final void onClick(View view) {
        DualFragment dualFragment = this.fragment;
        int i = DualFragment.START_INDEX;
        NullChecks.parameterNotNull(dualFragment, "this$0");
        MyApp.Companion companion = MyApp.Companion;
        BuildersKt.launch(MyApp.getAppScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendEventCoroutine("click", "dual_download", null));
        TikWeb tikWeb = dualFragment.getTikWeb();
        // getTikWeb can return null, and then only the analytics event goes out.
        if (tikWeb != null) {
            tikWeb.sendCommand(WebConstants.DUAL_DOWNLOAD);
        }
    }
}
