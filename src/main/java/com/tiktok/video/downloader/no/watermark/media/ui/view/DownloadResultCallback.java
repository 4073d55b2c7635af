/*
 * Receives the result of an activity launched from the download screen and refreshes that
 * fragment's ads, ignoring the result code and any returned data.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.download.DownloadFragment;

public final class DownloadResultCallback implements ActivityResultCallback<ActivityResult> {
    public final DownloadFragment fragment;

    public DownloadResultCallback(DownloadFragment downloadFragment) {
        this.fragment = downloadFragment;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        DownloadFragment.refreshAds(this.fragment);
    }
}
