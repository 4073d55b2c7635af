/*
 * Mutable holder of one string, null until assigned.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public final class ValueHolder2 {

    public String value;
}
