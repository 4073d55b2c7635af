/*
 * Empty class with no fields or methods of its own.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public class EmptyBase {
}
