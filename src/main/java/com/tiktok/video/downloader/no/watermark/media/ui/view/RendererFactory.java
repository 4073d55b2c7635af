/*
 * Declares one factory method that builds an array of renderers from a handler and from video,
 * audio, text and metadata listeners.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.os.Handler;

/**
 * Factory for {@link MediaRenderer} instances.
 */
public interface RendererFactory {
    MediaRenderer[] createRenderers(Handler handler, VideoRendererListener videoListener, AudioRendererListener audioListener, TextOutputListener textOutput, MetadataOutputListener metadataOutput);
}
