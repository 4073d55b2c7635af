/*
 * An activity result callback that ignores the returned ActivityResult and calls
 * DownloadFragment.handleActivityResult with the fragment it was built for. Every result code,
 * cancellation included, therefore takes the same path.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.download.DownloadFragment;

public final class DownloadResultCallback2 implements ActivityResultCallback<ActivityResult> {
    public final DownloadFragment fragment;

    public DownloadResultCallback2(DownloadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        DownloadFragment.handleActivityResult(this.fragment);
    }
}
