/*
 * Mutable holder for one ProgressView reference, null until assigned.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public class WrapperHolder {
    public ProgressView holder;
}
