/*
 * Static load-event hooks whose five method bodies are all empty, so every call returns at once.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import com.applovin.exoplayer2.h.p;
import com.applovin.exoplayer2.h.q;

import java.io.IOException;

/**
 * The arguments are neither stored nor inspected, so calling any hook has no side effect.
 */
public final class LoadEventLogger {

    public static void onLoadStarted(q qVar, int i, p.a aVar, com.applovin.exoplayer2.h.j jVar, com.applovin.exoplayer2.h.m mVar) {
    }

    /**
     * The IOException and the boolean flag are accepted but never read.
     */
    public static void onLoadError(q qVar, int i, p.a aVar, com.applovin.exoplayer2.h.j jVar, com.applovin.exoplayer2.h.m mVar, IOException iOException, boolean z) {
    }

    public static void onUpstreamDiscarded(q qVar, int i, p.a aVar, com.applovin.exoplayer2.h.m mVar) {
    }

    public static void onLoadCompleted(q qVar, int i, p.a aVar, com.applovin.exoplayer2.h.j jVar, com.applovin.exoplayer2.h.m mVar) {
    }

    public static void onLoadCanceled(q qVar, int i, p.a aVar, com.applovin.exoplayer2.h.j jVar, com.applovin.exoplayer2.h.m mVar) {
    }
}
