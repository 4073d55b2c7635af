/*
 * Empty public class with no fields, methods or state.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public class Placeholder2 {
}
