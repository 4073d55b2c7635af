package com.tiktok.video.downloader.no.watermark.media.ui.view;

/** Told by {@link AppLifecycleApplication} when the app comes to the foreground or goes to the background. */
public interface AppStateListener {
    void onAppForeground();

    void onAppBackground();
}
