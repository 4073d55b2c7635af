/*
 * Unchecked exception that carries only a message, passed straight to RuntimeException.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public final class AppRuntimeException2 extends RuntimeException {
    public AppRuntimeException2(String message) {
        super(message);
    }
}
