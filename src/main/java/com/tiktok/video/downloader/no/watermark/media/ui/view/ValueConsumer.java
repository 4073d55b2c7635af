package com.tiktok.video.downloader.no.watermark.media.ui.view;

/**
 * A data consumer.
 *
 * @param <T> the type of the accepted value
 */
public interface ValueConsumer<T> {
    /**
     * Accepts a value.
     *
     * @param value the accepted value
     */
    void accept(T value);
}  // end interface ValueConsumer
