/*
 * Read side of a sample source: readiness polling, sample reads into a buffer, position-based
 * skips and error surfacing.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import java.io.IOException;

public interface SampleStream {

  boolean isReady();

  void maybeThrowError() throws IOException;

  int readData(TrackFormatHolder formatHolder, SampleBuffer buffer, int readFlags);

  int skipData(long positionUs);
}
