/*
 * A mutable holder for one long timestamp, which is zero until assigned.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public final class TimestampHolder {
    public long timestamp;
}
