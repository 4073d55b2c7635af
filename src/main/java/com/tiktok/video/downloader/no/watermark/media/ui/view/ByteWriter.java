/*
 * Static helper whose write method accepts a sink, a byte array and options, then returns.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public final class ByteWriter {
    public static void write(ByteSink byteSink, byte[] bytes, WriteOptions writeOptions) {
    }
}
