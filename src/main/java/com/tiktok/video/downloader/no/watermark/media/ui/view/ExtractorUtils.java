package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.net.Uri;

import java.util.Map;

public final class ExtractorUtils {
    // The uri and headers are ignored; the factory decides the extractors alone.
    public static Extractor[] createExtractorsForUri(
            ExtractorsFactory3 extractorsFactory, Uri uri, Map responseHeaders) {
        // Null, empty or duplicate results from the factory are passed straight through unchanged.
        return extractorsFactory.createExtractors();
    }
}
