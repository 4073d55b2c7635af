/*
 * Marker type that adds no members of its own to BaseListener.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public interface ConnectionListenerMarker extends BaseListener {
}
