package com.tiktok.video.downloader.no.watermark.media.ui.view;

/**
 * Hears the app's process lifecycle (registered in AppLifecycleApplication.listeners): going to
 * the foreground is onAppStart, going to the background onAppStop.
 */
public abstract class AppLifecycleListener implements AppStateListener {
    @Override
    public void onAppForeground() {
        onAppStart();
    }

    @Override
    public void onAppBackground() {
        onAppStop();
    }

    public void onAppCreate() {
    }

    public void onAppStart() {
    }

    public void onAppResume() {
    }

    public void onAppPause() {
    }

    public void onAppStop() {
    }

    public void onAppDestroy() {
    }
}
