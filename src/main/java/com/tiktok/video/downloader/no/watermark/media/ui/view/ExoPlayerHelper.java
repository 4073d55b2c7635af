/*
 * Static helpers around player objects. createSession ignores all four arguments and returns one
 * fixed value, while attachPlayer and releasePlayer have empty bodies.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.os.Looper;

import com.applovin.exoplayer2.v;

public final class ExoPlayerHelper {
    public static com.applovin.exoplayer2.d.h.a createSession(com.applovin.exoplayer2.d.h player, Looper playbackLooper, com.applovin.exoplayer2.d.g.a eventDispatcher, v format) {
        return com.applovin.exoplayer2.d.h.a.b;
    }

    public static void attachPlayer(com.applovin.exoplayer2.d.h player) {
    }

    public static void releasePlayer(com.applovin.exoplayer2.d.h player) {
    }
}
