/*
 * Sets up a 250 MB image disk cache in a directory that CacheDirectoryProvider resolves from the
 * context under the name "image_manager_disk_cache".
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.view;

import android.content.Context;

public final class ImageDiskCache extends SizedDiskCacheFactory {
    public static final long DISK_CACHE_SIZE = 250L * 1024 * 1024; // 250 MB
    public static final String CACHE_NAME = "image_manager_disk_cache";

    public ImageDiskCache(Context context) {
        super(new CacheDirectoryProvider(context, CACHE_NAME), DISK_CACHE_SIZE);
    }
}
