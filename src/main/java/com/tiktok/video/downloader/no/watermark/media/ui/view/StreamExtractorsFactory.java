/*
 * ExtractorsProvider singleton that returns one new MediaStreamExtractor, built with argument 0.
 * URI-based creation goes to ExtractorUtils, which is passed this factory.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.net.Uri;

import java.util.Map;

public final class StreamExtractorsFactory implements ExtractorsProvider {
    public static final StreamExtractorsFactory INSTANCE = new StreamExtractorsFactory();
    @Override
    public final Extractor[] createExtractors() {
        return new Extractor[]{new MediaStreamExtractor(0)};
    }

    @Override
    public Extractor[] createExtractorsForUri(Uri uri, Map responseHeaders) {
        return ExtractorUtils.createExtractorsForUri(this, uri, responseHeaders);
    }
}
