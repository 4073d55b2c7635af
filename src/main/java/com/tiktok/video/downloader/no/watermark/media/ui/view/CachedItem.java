/*
 * Room entity for one cached item, keyed by a non-null string id, with nullable label, source and
 * thumbnail strings.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class CachedItem {
    @NonNull
    @PrimaryKey
    public String itemId;
    public String label;
    public String source;
    public String thumbnail;
}
