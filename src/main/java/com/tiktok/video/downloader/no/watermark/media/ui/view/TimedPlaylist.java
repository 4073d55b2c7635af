/*
 * A value holding a time in microseconds and a list of segments, each with a label and start and
 * end times in microseconds; the Segment constructor's second string is not stored.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import java.util.List;

public final class TimedPlaylist {
  public final long timeUs;

  public final List<Segment> segments;

  public TimedPlaylist(long timeUs, List<Segment> segments) {
    this.timeUs = timeUs;
    this.segments = segments;
  }

  public static final class Segment {
    public final String label;

    public final long startUs;

    public final long endUs;

    public Segment(String label, String unused, long startUs, long endUs) {
      this.label = label;
      this.startUs = startUs;
      this.endUs = endUs;
    }
  }
}
