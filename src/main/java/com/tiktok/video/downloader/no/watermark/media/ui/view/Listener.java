/*
 * Callback contract with one no-argument method, onComplete, that returns nothing.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public interface Listener {
    void onComplete();
}
