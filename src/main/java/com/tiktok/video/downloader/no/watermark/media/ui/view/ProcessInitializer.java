package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.app.Application;
import android.os.Build;
import android.webkit.WebView;

/**
 * Set-up for a process of the app other than the main one: from Android P a WebView used in two
 * processes needs a data directory per process.
 */
public final class ProcessInitializer {
    private ProcessInitializer() {
    }

    public static void initialize(Application app) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            if (processName != null && !processName.equals(app.getPackageName())) {
                try {
                    WebView.setDataDirectorySuffix(processName);
                } catch (IllegalStateException e) {
                    // A WebView was created in this process already; its directory stays.
                    e.printStackTrace();
                }
            }
        }
    }
}
