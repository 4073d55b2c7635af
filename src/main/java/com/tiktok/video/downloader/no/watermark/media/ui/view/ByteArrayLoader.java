/*
 * Lets Glide load images from in-memory byte arrays. Each factory builds a ByteArrayLoader with a
 * converter that turns the bytes into the data type Glide asks for: an InputStream over the array,
 * or a ByteBuffer wrapping it. buildLoadData pairs a key made from the array with a
 * ByteArrayFetcher. When loadData is called, the fetcher converts the bytes and hands the result
 * to the callback at once, on the calling thread, before returning.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.model.ModelLoaderFactory;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class ByteArrayLoader<Data> implements ModelLoader<byte[], Data> {
    public final ByteArrayConverter<Data> converter;

    public static class ByteArrayInputStreamFactory implements ModelLoaderFactory<byte[], InputStream> {
        @Override
        @NonNull
        public ModelLoader<byte[], InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return new ByteArrayLoader(new ByteArrayConverter<InputStream>() {
                @Override
                @NonNull
                public Class<InputStream> getDataClass() {
                    return InputStream.class;
                }

                @Override
                @NonNull
                public InputStream convert(@NonNull byte[] data) {
                    // ByteArrayInputStream reads straight from the model array, so changing those
                    // bytes during a load changes what gets decoded.
                    return new ByteArrayInputStream(data);
                }
            });
        }
    }

    public static class ByteArrayBufferFactory implements ModelLoaderFactory<byte[], ByteBuffer> {
        @Override
        @NonNull
        public ModelLoader<byte[], ByteBuffer> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return new ByteArrayLoader(new ByteArrayConverter<ByteBuffer>() {
                @Override
                @NonNull
                public Class<ByteBuffer> getDataClass() {
                    return ByteBuffer.class;
                }

                @Override
                @NonNull
                public ByteBuffer convert(@NonNull byte[] data) {
                    // ByteBuffer.wrap shares the array, with position at zero and limit equal to
                    // the array length; an empty array gives a buffer with nothing remaining.
                    return ByteBuffer.wrap(data);
                }
            });
        }
    }

    public static class ByteArrayFetcher<Data> implements DataFetcher<Data> {
        public final ByteArrayConverter<Data> converter;
        public final byte[] data;

        public ByteArrayFetcher(byte[] data, ByteArrayConverter<Data> converter) {
            this.data = data;
            this.converter = converter;
        }

        /**
         * Nothing to release: the data is an array already in memory.
         */
        @Override
        public void cleanup() {
        }

        /**
         * Nothing to stop, because loadData finishes its work before it returns.
         */
        @Override
        public void cancel() {
        }

        @Override
        @NonNull
        public Class<Data> getDataClass() {
            return this.converter.getDataClass();
        }

        @Override
        @NonNull
        public DataSource2 getDataSource() {
            // Reported as LOCAL because the bytes are already held in memory and no fetch happens.
            return DataSource2.LOCAL;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataFetcher.DataCallback<? super Data> callback) {
            callback.onDataReady(this.converter.convert(this.data));
        }
    }

    public interface ByteArrayConverter<Data> {
        Data convert(byte[] data);

        Class<Data> getDataClass();
    }

    public ByteArrayLoader(ByteArrayConverter<Data> converter) {
        this.converter = converter;
    }

    @Override
    public ModelLoader.LoadData<Data> buildLoadData(@NonNull byte[] model, int width, int height, @NonNull Options options) {
        // The same array feeds both the cache key wrapper and the fetcher, so the key and the
        // delivered data always come from one model.
        return new ModelLoader.LoadData(new ModelKeyWrapper(model), new ByteArrayFetcher(model, this.converter));
    }

    @Override
    public boolean handles(@NonNull byte[] model) {
        // Every byte array is accepted, including an empty one, since the contents are never
        // inspected here.
        return true;
    }
}
