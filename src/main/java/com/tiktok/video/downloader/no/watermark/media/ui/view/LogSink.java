/*
 * Logging contract with plain, tagged and reported messages, plus a debug channel; the tagged and
 * reported forms take a LogCallback.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public interface LogSink {
    void log(String message);

    void log(String tag, String message, LogCallback callback);

    void report(String message, LogCallback callback);

    void debug(String message);
}
