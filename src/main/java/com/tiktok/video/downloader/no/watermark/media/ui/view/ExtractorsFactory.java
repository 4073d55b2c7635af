/*
 * Supplies a single-extractor setup: the no-argument form returns a one-element array holding a
 * new ContainerExtractor(0), and the Uri form passes itself to
 * ExtractorUtils.defaultCreateExtractors.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.net.Uri;

import java.util.Map;

public final class ExtractorsFactory implements ExtractorsFactory3 {
    public static final ExtractorsFactory INSTANCE = new ExtractorsFactory();

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        return ExtractorUtils.defaultCreateExtractors(this, uri, map);
    }

    @Override
    public final Extractor[] createExtractors() {
        // A new array and extractor are made on each call, so separate uses share no state.
        return new Extractor[]{new ContainerExtractor(0)};
    }
}
