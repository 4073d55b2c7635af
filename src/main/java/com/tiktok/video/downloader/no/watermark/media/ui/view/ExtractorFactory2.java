/*
 * Stateless singleton extractor factory: the URI-and-headers overload a delegates to
 * ExtractorsFactoryCompat with this factory, and the no-argument overload returns what
 * com.applovin.exoplayer2.e.a.a.e() returns.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.net.Uri;

import com.applovin.exoplayer2.e.h_2;

import java.util.Map;

public final class ExtractorFactory2 implements com.applovin.exoplayer2.e.l {
    public static final ExtractorFactory2 INSTANCE = new ExtractorFactory2();

    @Override
    public h_2[] a(Uri uri, Map map) {
        return ExtractorsFactoryCompat.createExtractors(this, uri, map);
    }

    @Override
    public final h_2[] createExtractors() {
        return com.applovin.exoplayer2.e.a.a.e();
    }
}
