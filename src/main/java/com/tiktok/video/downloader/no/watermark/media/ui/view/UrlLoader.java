/*
 * A Glide model loader for java.net.URL that does no fetching of its own. The factory asks the
 * MultiModelLoaderFactory for a loader that turns UrlModel into InputStream. Each request wraps
 * the URL in a UrlModel and delegates to that loader, passing width, height and options through
 * unchanged.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.model.ModelLoaderFactory;

import java.io.InputStream;
import java.net.URL;

public class UrlLoader implements ModelLoader<URL, InputStream> {
    public final ModelLoader<UrlModel, InputStream> loader;

    public static class UrlLoaderFactory implements ModelLoaderFactory<URL, InputStream> {
        @Override
        @NonNull
        public ModelLoader<URL, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new UrlLoader(multiFactory.build(UrlModel.class, InputStream.class));
        }

        @Override
        public void teardown() {
        }
    }

    public UrlLoader(ModelLoader<UrlModel, InputStream> urlLoader) {
        this.loader = urlLoader;
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(@NonNull URL model, int width, int height, @NonNull Options options) {
        // A new UrlModel is made on every call, so caching and fetching depend entirely on how the
        // delegate treats that wrapper.
        return this.loader.buildLoadData(new UrlModel(model), width, height, options);
    }

    @Override
    public boolean handles(@NonNull URL model) {
        // Returns true without asking the delegate's handles, so every URL reaches buildLoadData.
        return true;
    }
}
