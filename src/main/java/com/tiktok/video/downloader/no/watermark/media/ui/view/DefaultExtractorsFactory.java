/*
 * Shared factory whose createExtractors returns the array built by a static library call, adding
 * no extractors itself.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import com.applovin.exoplayer2.e.h_2;

public final class DefaultExtractorsFactory implements com.applovin.exoplayer2.e.l {

  public static final DefaultExtractorsFactory INSTANCE = new DefaultExtractorsFactory();

  @Override
  public final h_2[] createExtractors() {
    return com.applovin.exoplayer2.e.h.c.d();
  }
}
