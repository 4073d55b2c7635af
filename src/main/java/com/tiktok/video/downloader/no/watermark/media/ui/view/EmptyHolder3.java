/*
 * Declares an empty public class with no fields or methods.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public class EmptyHolder3 {}
