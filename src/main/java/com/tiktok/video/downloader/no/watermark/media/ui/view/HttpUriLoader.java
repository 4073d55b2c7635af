/*
 * Glide model loader for http and https Uris. It accepts only those schemes, turns the Uri into a
 * RemoteUrl from its string form, and hands the loading to a delegate loader for RemoteUrl. The
 * nested Factory gets that delegate from Glide's MultiModelLoaderFactory for InputStream data.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.model.ModelLoaderFactory;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class HttpUriLoader<Data> implements ModelLoader<Uri, Data> {

    public static final Set<String> SCHEMES =
            Collections.unmodifiableSet(
                    new HashSet<>(Arrays.asList("http", "https")));

    public final ModelLoader<RemoteUrl, Data> delegate;

    public HttpUriLoader(ModelLoader<RemoteUrl, Data> delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean handles(@NonNull Uri uri) {
        // The scheme match is case-sensitive. A Uri without a scheme gives null, which the set
        // does not contain, so such Uris are rejected.
        return SCHEMES.contains(uri.getScheme());
    }

    @Override
    public ModelLoader.LoadData buildLoadData(
            @NonNull Uri uri, int width, int height, @NonNull Options options) {
        RemoteUrl url = new RemoteUrl(uri.toString());
        return delegate.buildLoadData(url, width, height, options);
    }

    /**
     * Factory for loading {@link InputStream}s from Http/Https {@link Uri}s.
     */
    public static class Factory implements ModelLoaderFactory<Uri, InputStream> {
        @NonNull
        @Override
        public ModelLoader<Uri, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return b(multiFactory);
        }

        @NonNull
        public ModelLoader<Uri, InputStream> b(MultiModelLoaderFactory multiFactory) {
            return new HttpUriLoader<>(multiFactory.build(RemoteUrl.class, InputStream.class));
        }
    }
}
