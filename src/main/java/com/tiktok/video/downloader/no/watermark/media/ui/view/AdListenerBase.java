package com.tiktok.video.downloader.no.watermark.media.ui.view;

/** The load listener type of the full-screen ad loaders. */
public interface AdListenerBase<A> extends LoadCallback<A> {
}
