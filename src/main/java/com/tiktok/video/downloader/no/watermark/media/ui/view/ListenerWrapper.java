/*
 * Specializes AdFailureInfo to AdEventListener, passing the listener straight to the superclass.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public class ListenerWrapper extends AdFailureInfo<AdEventListener> {
    public ListenerWrapper(AdEventListener l) {
        super(l);
    }
}
