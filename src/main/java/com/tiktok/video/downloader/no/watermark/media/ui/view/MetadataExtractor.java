/*
 * Interface that produces Metadata from a LongStateHolder; the result may be null.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.metadata.Metadata;

public interface MetadataExtractor {
    @Nullable
    Metadata extractMetadata(LongStateHolder longStateHolder);
}
