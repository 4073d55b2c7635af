/*
 * Holds one shared Constants instance, created when this class is first initialized.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public class ConstantsHolder {
    public static final Constants constants = new Constants();
}
