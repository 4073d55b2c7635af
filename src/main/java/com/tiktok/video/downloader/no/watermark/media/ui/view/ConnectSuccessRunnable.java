/*
 * Shared runnable that reports connection success to the callback currently held by
 * ConnectionManager, if one is set.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public final class ConnectSuccessRunnable implements Runnable {
	public static final ConnectSuccessRunnable INSTANCE = new ConnectSuccessRunnable();

	@Override
	public final void run() {
		ConnectCallback callback = ConnectionManager.connectCallback;
		if (callback != null) {
			callback.onConnectSuccess();
		}
	}
}
