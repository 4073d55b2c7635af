/*
 * Empty interface declaring no methods or constants.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public interface MarkerInterface2 {}
