/*
 * Empty class declaring no fields or methods and holding no state.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public class PlaceholderView {
}
