/*
 * Shared extractor factory. The Uri-and-map overload passes this instance, the uri and the map to
 * ExtractorsFactoryCompat.createExtractors, and the no-argument overload returns an array built by
 * a library call.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.net.Uri;

import com.applovin.exoplayer2.e.h_2;

import java.util.Map;

public final class DefaultExtractorsFactory3 implements com.applovin.exoplayer2.e.l {
    public static final DefaultExtractorsFactory3 instance = new DefaultExtractorsFactory3();

    @Override
    public h_2[] a(Uri uri, Map map) {
        return ExtractorsFactoryCompat.createExtractors(this, uri, map);
    }

    @Override
    public final h_2[] createExtractors() {
        return com.applovin.exoplayer2.e.c.b.g();
    }
}
