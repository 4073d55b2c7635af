/*
 * Shared extractor factory. The URI-and-headers entry point defers to ExtractorsFactoryDefaults,
 * and createExtractors returns the array from com.applovin.exoplayer2.e.i.c.b().
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.net.Uri;

import com.applovin.exoplayer2.e.h_2;

import java.util.Map;

public final class MediaExtractorFactory implements com.applovin.exoplayer2.e.l {

    public static final MediaExtractorFactory INSTANCE = new MediaExtractorFactory();

    @Override
    public h_2[] a(Uri uri, Map map) {
        return ExtractorsFactoryDefaults.createExtractors(this, uri, map);
    }

    @Override
    public final h_2[] createExtractors() {
        return com.applovin.exoplayer2.e.i.c.b();
    }
}
