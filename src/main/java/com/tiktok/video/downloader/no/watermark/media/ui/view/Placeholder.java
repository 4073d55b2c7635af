package com.tiktok.video.downloader.no.watermark.media.ui.view;

/**
 * Declares an empty public class with no fields, methods or behavior.
 */
public class Placeholder {
}
