package com.tiktok.video.downloader.no.watermark.media.ui.view;

/** Load options of the ad loaders; the defaults serve. */
public class LoadConfig {
}
