/*
 * Contract for objects whose held resources are released by calling dispose.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public interface Releasable {

    void dispose();
}
