/*
 * An interface with no members, so implementing it adds no obligations.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public interface MarkerInterfaceTwo {}
