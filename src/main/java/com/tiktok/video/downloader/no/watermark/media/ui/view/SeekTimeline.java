/*
 * Interface grouping timing and position queries that take and return long values, mostly in
 * microseconds. It also offers a seekability check, a seek-point lookup and the total duration.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import com.google.android.exoplayer2.extractor.SeekPoint;

public interface SeekTimeline {
    long getEndUs(long defaultPositionUs, long durationUs);

    long getNearestUs(long positionUs, long timeUs);

    long getStartUs(long wallClockNow, long frameReleaseTimeNs);

    SeekPoint getSeekPoints(long defaultPositionUs);

    long getTimeInRange(long durationUs, long startTimeUs);

    long getPreviousSyncUs(long timeUs);

    boolean isSeekable();

    long getTimeUs(long timeUs);

    long getDurationUs();

    long getOffsetUs(long timeUs, long startTimeUs);
}
