package com.tiktok.video.downloader.no.watermark.media.ui.view;

/**
 * Posted when the last resumed activity pauses: if by then no activity is resumed or started,
 * the app has gone to the background.
 */
public final class DelayedStateCheck implements Runnable {
    private final AppLifecycleApplication app;

    public DelayedStateCheck(AppLifecycleApplication app) {
        this.app = app;
    }

    @Override
    public void run() {
        if (app.resumedCount == 0 && app.startedCount == 0) {
            ActivityLifecycleTracker.enterBackground(app);
        }
    }
}
