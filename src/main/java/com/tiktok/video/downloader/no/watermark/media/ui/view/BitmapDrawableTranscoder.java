/*
 * Turns a decoded Bitmap resource into a BitmapDrawable resource by wrapping it with the stored
 * Resources, so the drawable is built lazily when first requested.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BitmapDrawableTranscoder
    implements ResourceTranscoder<Bitmap, BitmapDrawable> {
  public final Resources resources;

  public BitmapDrawableTranscoder(@NonNull Resources resources) {
    this.resources = resources;
  }

  @Nullable
  @Override
  public Resource<BitmapDrawable> transcode(@NonNull Resource<Bitmap> toTranscode, @NonNull Options options) {
    // The options are ignored; obtain gives null for a null input resource, hence the Nullable
    // result.
    return LazyBitmapDrawableResource.obtain(resources, toTranscode);
  }
}
