/*
 * Declares an empty interface that types implement only as a tag.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public interface MarkerInterface {}
