/*
 * Glide-style contract that converts a resource of type Z into one of type R under the given
 * options; it may return null.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ResourceTranscoder<Z, R> {
    @Nullable
    Resource<R> transcode(@NonNull Resource<Z> toTranscode, @NonNull Options options);
}
