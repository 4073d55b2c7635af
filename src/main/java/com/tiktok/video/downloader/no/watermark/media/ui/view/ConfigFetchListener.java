package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** End of the remote-settings fetch at start: a failure is logged, the defaults stay in use. */
public final class ConfigFetchListener implements OnCompleteListener<Boolean> {
    private static final String TAG = "RemoteSettings";
    private final AppLifecycleApplication app;

    public ConfigFetchListener(AppLifecycleApplication app) {
        this.app = app;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        if (!task.isSuccessful()) {
            Log.w(TAG, "fetch failed in " + app.getPackageName(), task.getException());
        }
    }
}
