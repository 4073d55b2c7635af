/*
 * Holds one static method whose body is empty, so calls do nothing.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import com.applovin.exoplayer2.e.a_2;

public final class LogEventHelper {
    public static void onEmpty(a_2.f fVar) {
    }
}
