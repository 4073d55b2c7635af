/*
 * Tests whether a throwable is a MediaDrmResetException; a null throwable yields false.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.media.MediaDrmResetException;

import androidx.annotation.DoNotInline;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

/**
 * A helper for working with {@link MediaDrmResetException}.
 */
@RequiresApi(23)
public final class MediaDrmResetHelper {

  @DoNotInline
  public static boolean isMediaDrmResetException(@Nullable Throwable throwable) {
    return throwable instanceof MediaDrmResetException;
  }
}
