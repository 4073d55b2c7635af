/*
 * Per-PID reader state, holding a timestamp adjuster, a scratch buffer, flags and three PTS fields
 * that all start at the unset marker. prepareRead empties scratch, marks the state started,
 * rewinds the input's peek position and always returns 0.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public final class PesReaderState {
  private static final long TIME_UNSET = -9223372036854775807L;

  public final int pid;
  public final TimestampAdjuster timestampAdjuster;
  public final ByteArray scratch;

  public boolean started;
  public boolean finished;
  public boolean discontinuous;

  public long firstPts;
  public long lastPts;

  public long pendingPts;
  public PesReaderState(int pid) {
    this.pid = pid;
    this.timestampAdjuster = new TimestampAdjuster(0L);
    this.firstPts = TIME_UNSET;
    this.lastPts = TIME_UNSET;
    this.pendingPts = TIME_UNSET;
    scratch = new ByteArray();
  }

  public final int prepareRead(ExtractorInput input) {
    scratch.reset(BinarySearch.EMPTY_BYTE_ARRAY);
    started = true;
    input.resetPeekPosition();
    return 0;
  }
}
