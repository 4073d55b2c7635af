/*
 * Exception that passes its cause and optional jr0 info to the ir0 constructor; the Surface
 * argument may be null.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.view.Surface;

import androidx.annotation.Nullable;

public class SurfaceRendererException extends ir0 {
  public SurfaceRendererException(
      Throwable cause, @Nullable jr0 info, @Nullable Surface surface) {
    super(cause, info);
    System.identityHashCode(surface);
    boolean isValid = surface != null && surface.isValid();
  }
}
