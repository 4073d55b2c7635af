package com.tiktok.video.downloader.no.watermark.media.ui.view;

/** Listener of a banner or native ad slot. */
public interface AdEventListener extends LifecycleEvent {
}
