/*
 * Wraps a manifest parser. It parses with the upstream parser, then returns the manifest's
 * copy(streamKeys) when stream keys were given. A null or empty key list returns the parsed
 * manifest itself.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.offline.StreamKey;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class StreamKeyFilteringParser<T extends FilterableManifest<T>> implements Parsing.Parser {

    @Nullable
    public final List<StreamKey> streamKeys;
    public final Parsing.Parser<? extends T> upstreamParser;

    public StreamKeyFilteringParser(Parsing.Parser<? extends T> parser, @Nullable List<StreamKey> list) {
        this.upstreamParser = parser;
        this.streamKeys = list;
    }

    @Override
    public Object parse(Uri uri, InputStream inputStream) throws IOException {
        FilterableManifest filterableManifest = this.upstreamParser.parse(uri, inputStream);
        List<StreamKey> list = this.streamKeys;
        return (list == null || list.isEmpty()) ? filterableManifest : (FilterableManifest) filterableManifest.copy(this.streamKeys);
    }

}
