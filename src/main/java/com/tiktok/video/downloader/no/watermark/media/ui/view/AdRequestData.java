package com.tiktok.video.downloader.no.watermark.media.ui.view;

/** An ad slot the slot loaders can preload. */
public interface AdRequestData {
}
