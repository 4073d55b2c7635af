package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

/**
 * A {@link ResourceDecoder} that wraps an already loaded {@link Drawable} in a
 * {@link Resource} without decoding it.
 */
public class DrawableResourceDecoder implements ResourceDecoder<Drawable, Drawable> {


    /**
     * Accepts every Drawable.
     */
    @Override
    public boolean handles(@NonNull Drawable source, @NonNull Options options) throws IOException {
        return true;
    }

    /**
     * Any Drawable is wrapped as is. width, height and options are ignored, and a null source
     * yields null.
     */
    @Nullable
    @Override
    public Resource<Drawable> decode(@NonNull Drawable source, int width, int height,
                                     @NonNull Options options) throws IOException {
        return source != null ? new DrawableResource(source) : null;
    }
}
