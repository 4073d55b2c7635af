package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.net.Uri;

import java.util.List;
import java.util.Map;

/** Factory for an array of {@link Extractor} instances. */
public interface ExtractorsFactory3 {

  /**
   * Returns an array of new {@link Extractor} instances of all supported formats.
   *
   * @return An array of new {@link Extractor} instances of all supported formats.
   */
  Extractor[] createExtractors();

  /**
   * Returns an array of new {@link Extractor} instances of supported formats for the given {@code
   * uri} and HTTP response headers.
   *
   * @param uri The URI of the media.
   * @param responseHeaders HTTP response headers associated with the {@code uri} response.
   * @return An array of new {@link Extractor} instances of supported formats for the given {@code
   *     uri} and any HTTP response headers.
   */
  Extractor[] createExtractorsForUri(
      Uri uri, Map<String, List<String>> responseHeaders);
}
