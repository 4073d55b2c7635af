/*
 * Three show policies: ALWAYS, ADAPTIVE and NEVER, in that ordinal order.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public enum ShowPolicy {
    ALWAYS,
    ADAPTIVE,
    NEVER
}
