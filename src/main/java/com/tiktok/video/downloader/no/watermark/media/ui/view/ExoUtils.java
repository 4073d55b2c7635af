/*
 * Holds seekTo, which ignores both arguments and has no effect.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import com.applovin.exoplayer2.k.v;

public final class ExoUtils {

    public static void seekTo(v v, long positionMs) {
    }
}
