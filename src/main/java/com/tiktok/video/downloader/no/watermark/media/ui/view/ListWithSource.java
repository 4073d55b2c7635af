/*
 * Immutable pair of a possibly null list of items and the SourceInfo it came from.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import androidx.annotation.Nullable;

import java.util.List;

public final class ListWithSource {
    @Nullable
    public final List items;
    public final SourceInfo source;

    public ListWithSource(SourceInfo sourceInfo, @Nullable List list) {
        this.items = list;
        this.source = sourceInfo;
    }
}
