package com.tiktok.video.downloader.no.watermark.media.ui.view;

import androidx.annotation.Nullable;

import java.util.Objects;

public abstract class SegmentChunk extends LoadableChunk {

  /**
   * The index of the chunk, or -1 if not set.
   */
  public final long segmentIndex;

  public SegmentChunk(
      DataSource dataSource,
      LoadSpec dataSpec,
      Format2 trackFormat,
      int trackSelectionReason,
      @Nullable Object trackSelectionData,
      long startTimeUs,
      long endTimeUs,
      long chunkIndex) {
    // Passes the fixed value 1 to the superclass along with the caller's arguments.
    super(
        dataSource,
        dataSpec,
        1,
        trackFormat,
        trackSelectionReason,
        trackSelectionData,
        startTimeUs,
        endTimeUs);
    // A null trackFormat throws here, after the superclass has already received it.
    Objects.requireNonNull(trackFormat);
    this.segmentIndex = chunkIndex;
  }

  /** Returns the index of the next chunk, or -1 if the index is not set. */
  public long getNextSegmentIndex() {
    // An unset index of -1 stays -1 rather than becoming 0; index 7 gives 8.
    return segmentIndex != -1 ? segmentIndex + 1 : -1L;
  }

  public abstract boolean isLastSegment();
}
