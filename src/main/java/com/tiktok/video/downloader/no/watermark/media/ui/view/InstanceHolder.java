/*
 * Holds one publicly writable static slot typed as its own class.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public final class InstanceHolder {

    public static InstanceHolder instance;

}
