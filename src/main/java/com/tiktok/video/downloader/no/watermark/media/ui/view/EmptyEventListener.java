/*
 * Shared singleton EventSource listener whose class declares nothing besides INSTANCE.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public final class EmptyEventListener implements EventSource.Listener {
    public static final EmptyEventListener INSTANCE = new EmptyEventListener();
}
