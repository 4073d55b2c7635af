/*
 * Four static handlers for start, stop, pause and resume lifecycle events; each returns without
 * acting on its event.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public final class Callbacks2 {
    public static void handleStart(LifecycleEvent event) {
    }

    public static void handleStop(LifecycleEvent event) {
    }

    public static void handlePause(LifecycleEvent event) {
    }

    public static void handleResume(LifecycleEvent event) {
    }
}
