package com.tiktok.video.downloader.no.watermark.media.ui.view;

/**
 * Marker interface that adds no members to BaseMarker.
 */
public interface TypeMarker extends BaseMarker {
}
