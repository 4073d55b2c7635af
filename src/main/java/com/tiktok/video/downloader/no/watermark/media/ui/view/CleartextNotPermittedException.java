package com.tiktok.video.downloader.no.watermark.media.ui.view;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import java.io.IOException;

/**
 * Thrown when cleartext HTTP traffic is not permitted for a request.
 */
public final class CleartextNotPermittedException extends HttpDataSource.HttpDataSourceException {

  /**
   * The cause and dataSpec are passed unchanged to HttpDataSourceException.
   */
  public CleartextNotPermittedException(IOException cause, DataSpec dataSpec) {
    super(
        "Cleartext HTTP traffic not permitted. See https://exoplayer.dev/issues/cleartext-not-permitted",
        cause,
        dataSpec,
        2007,
        1);
  }
}
