package com.tiktok.video.downloader.no.watermark.media.ui.view;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

/** After a successful fetch, activates the fetched remote settings. */
public enum FetchContinuation implements SuccessContinuation<Void, Boolean> {
    INSTANCE;

    @Override
    public Task<Boolean> then(Void unused) {
        return RemoteSettings.getInstance().activate();
    }
}
