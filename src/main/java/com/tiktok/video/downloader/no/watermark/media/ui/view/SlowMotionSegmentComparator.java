/*
 * Orders SlowMotionData segments by chaining comparisons of start time, end time and speed divisor
 * through CompareChain. A shared instance is provided, and an argument of any other type fails the
 * cast.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import com.google.android.exoplayer2.metadata.mp4.SlowMotionData;

import java.util.Comparator;

public final class SlowMotionSegmentComparator implements Comparator {

  public static final SlowMotionSegmentComparator INSTANCE = new SlowMotionSegmentComparator();

  @Override
  public final int compare(Object p0, Object p1) {
    SlowMotionData.Segment o1 = (SlowMotionData.Segment) p0;
    SlowMotionData.Segment o2 = (SlowMotionData.Segment) p1;
    return CompareChain.START.compare(o1.startTimeMs, o2.startTimeMs)
        .compare(o1.endTimeMs, o2.endTimeMs)
        .compare(o1.speedDivisor, o2.speedDivisor)
        .result();
  }
}
