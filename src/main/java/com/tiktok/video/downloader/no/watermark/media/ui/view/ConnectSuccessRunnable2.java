/*
 * Stateless task that, when run, reports success to the connect callback currently stored in
 * ConnectionManager, doing nothing if none is set.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public final class ConnectSuccessRunnable2 implements Runnable {
    public static final ConnectSuccessRunnable2 INSTANCE = new ConnectSuccessRunnable2();

    @Override
    public final void run() {
        // Read when the task runs, not when it is posted, so a callback set or cleared in between
        // is honored.
        ConnectCallback connectCallback = ConnectionManager.connectCallback;
        if (connectCallback != null) {
            connectCallback.onConnectSuccess();
        }
    }
}
