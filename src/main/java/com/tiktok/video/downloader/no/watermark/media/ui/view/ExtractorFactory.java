/*
 * Extractor factory for the ExoPlayer build in the com.applovin.exoplayer2 packages, shared
 * through one static instance. a(uri, map) delegates to is.a with this factory, and
 * createExtractors returns whatever w.b() builds.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.net.Uri;

import com.applovin.exoplayer2.e.h_2;
import com.applovin.exoplayer2.e.i.w;

import java.util.Map;

public final class ExtractorFactory implements com.applovin.exoplayer2.e.l {
    public static final ExtractorFactory instance = new ExtractorFactory();

    @Override // com.applovin.exoplayer2.e.l
    public h_2[] a(Uri uri, Map map) {
        return is.a(this, uri, map);
    }

    @Override
    public final h_2[] createExtractors() {
        return w.b();
    }
}
