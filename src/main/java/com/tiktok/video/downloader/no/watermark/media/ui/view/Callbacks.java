/*
 * Declares an empty nested callback interface inside an empty outer interface.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public interface Callbacks {

    public interface Callback2 {
    }
}
