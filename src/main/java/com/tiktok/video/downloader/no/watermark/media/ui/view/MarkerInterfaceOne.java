/*
 * An empty interface with no members; implementing it only tags a type.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public interface MarkerInterfaceOne {}
