/*
 * Interface adding no members of its own to TypeMarker2.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public interface ExtendedMarker extends TypeMarker2{
}
