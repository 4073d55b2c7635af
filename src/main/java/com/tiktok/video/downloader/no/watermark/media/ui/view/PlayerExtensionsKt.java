/*
 * Static helper that returns, typed as ak, whatever the given player's b() method returns.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import com.applovin.exoplayer2.q;

public final class PlayerExtensionsKt {
    public static com.applovin.exoplayer2.ak getTimeline(q player) {
        return player.b();
    }
}
