/*
 * Prebuilt name options for the JSON keys nm, hd and it, shared statically.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public class JsonOptionsHolder {

    public static JsonNameReader.Options names = JsonNameReader.Options.of("nm", "hd", "it");
}
