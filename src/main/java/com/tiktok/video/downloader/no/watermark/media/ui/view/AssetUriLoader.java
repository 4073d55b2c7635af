package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.content.res.AssetManager;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.model.ModelLoaderFactory;

import java.io.InputStream;

public class AssetUriLoader<Data> implements ModelLoader {
    public final AssetManager assetManager;
    public final DataFetcherFactory<Data> factory;

    /**
     * Creates the fetcher for one relative asset path; each nested factory implements it.
     */
    public interface DataFetcherFactory<Data> {
        DataFetcher<Data> createFetcher(AssetManager assetManager, String str);
    }

    public AssetUriLoader(AssetManager assetManager2, DataFetcherFactory<Data> dataFetcherFactory) {
        this.assetManager = assetManager2;
        this.factory = dataFetcherFactory;
    }

    @Override
    public ModelLoader.LoadData buildLoadData(@NonNull Object obj, int i, int i2, @NonNull Options options) {
        Uri uri = (Uri) obj;
        // 22 is the length of the "file:///android_asset/" prefix
        return new ModelLoader.LoadData<>(new ModelKeyWrapper(uri), this.factory.createFetcher(this.assetManager, uri.toString().substring(22)));
    }

    @Override
    public boolean handles(@NonNull Object obj) {
        Uri uri = (Uri) obj;
        // Requires scheme file and a first path segment of android_asset; a URI with no path
        // segments is rejected before get(0) is reached.
        return "file".equals(uri.getScheme()) && !uri.getPathSegments().isEmpty() && "android_asset".equals(uri.getPathSegments().get(0));
    }

    public static class FileDescriptorFactory implements ModelLoaderFactory<Uri, ParcelFileDescriptor>, DataFetcherFactory<ParcelFileDescriptor> {
        public final AssetManager assetManager;

        public FileDescriptorFactory(AssetManager assetManager2) {
            this.assetManager = assetManager2;
        }

        @Override
        public DataFetcher<ParcelFileDescriptor> createFetcher(AssetManager assetManager2, String str) {
            return new AssetFileDescriptorFetcher(assetManager2, str);
        }

        @Override
        @NonNull
        public ModelLoader<Uri, ParcelFileDescriptor> build(MultiModelLoaderFactory multiModelLoaderFactory) {
            // Passes itself as the fetcher factory, so the built loader opens assets as file
            // descriptors.
            return new AssetUriLoader<>(this.assetManager, this);
        }
    }

    public static class StreamFactory implements ModelLoaderFactory<Uri, InputStream>, DataFetcherFactory<InputStream> {
        public final AssetManager assetManager;

        public StreamFactory(AssetManager assetManager2) {
            this.assetManager = assetManager2;
        }

        @Override
        public DataFetcher<InputStream> createFetcher(AssetManager assetManager2, String str) {
            return new AssetStreamFetcher(assetManager2, str);
        }

        @Override
        @NonNull
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiModelLoaderFactory) {
            // Passes itself as the fetcher factory, so the built loader opens assets as input
            // streams.
            return new AssetUriLoader<>(this.assetManager, this);
        }
    }
}
