/*
 * Holds a multi-period manifest's timing fields and ordered period list, and can build a filtered
 * copy that keeps only chosen streams. A period's duration is the difference between consecutive
 * periods' b values, and the last period is measured against the total duration. copy walks the
 * periods alongside sorted stream keys, rebuilds the kept periods with only their selected
 * streams, and shifts each kept period's b earlier by the durations of periods dropped before it.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.offline.StreamKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class MultiPeriodManifest implements ds0 {
    public final List<xv0> periods;
    public final long startTimeMs;
    public final long durationUs;
    public final long minBufferTimeUs;
    public final boolean dynamic;
    public final long publishTimeMs;
    public final long availabilityStartTimeMs;
    public final long timeShiftBufferDepthUs;
    public final long suggestedPresentationDelayUs;
    @Nullable
    public final yv0 utcTiming;
    @Nullable
    public final fw0 programInformation;
    @Nullable
    public final Uri location;
    @Nullable
    public final cw0 serviceDescription;

    public final xv0 getPeriod(int i) {
        return this.periods.get(i);
    }

    public final int getPeriodCount() {
        return this.periods.size();
    }

    /**
     * For periods with b values 0 and 10_000_000 and a total of 25_000_000, this returns
     * 10_000_000 for index 0 and 15_000_000 for index 1. The last period returns the sentinel when
     * the total is unknown.
     */
    public final long getPeriodDurationUs(int i) {
        long duration;
        if (i == this.periods.size() - 1) {
            long total = this.durationUs;
            if (total == -9223372036854775807L) {
                return -9223372036854775807L;
            }
            duration = total - this.periods.get(i).b;
        } else {
            duration = this.periods.get(i + 1).b - this.periods.get(i).b;
        }
        return duration;
    }

    public final long getPeriodDurationMs(int i) {
        return q61.N(getPeriodDurationUs(i));
    }

    public MultiPeriodManifest(long startTimeMs, long durationUs, long minBufferTimeUs, boolean dynamic, long publishTimeMs, long availabilityStartTimeMs, long timeShiftBufferDepthUs, long suggestedPresentationDelayUs, @Nullable yv0 utcTiming, @Nullable fw0 programInformation, @Nullable cw0 serviceDescription, @Nullable Uri location, List<xv0> list) {
        this.startTimeMs = startTimeMs;
        this.durationUs = durationUs;
        this.minBufferTimeUs = minBufferTimeUs;
        this.dynamic = dynamic;
        this.publishTimeMs = publishTimeMs;
        this.availabilityStartTimeMs = availabilityStartTimeMs;
        this.timeShiftBufferDepthUs = timeShiftBufferDepthUs;
        this.suggestedPresentationDelayUs = suggestedPresentationDelayUs;
        this.utcTiming = utcTiming;
        this.programInformation = programInformation;
        this.location = location;
        this.serviceDescription = serviceDescription;
        // A null list becomes an empty list, so getPeriodCount returns 0.
        this.periods = list == null ? Collections.<xv0>emptyList() : list;
    }

    @Override
    public Object copy(List list) {
        ArrayList arrayList = new ArrayList();
        LinkedList linkedList = new LinkedList(list);
        // Sorting groups keys by period, then group, then stream, which the nested loops rely on
        // to read each group's keys contiguously.
        Collections.sort(linkedList);
        // The trailing key with period -1 matches no real period, so it ends each group's scan and
        // keeps poll from returning null inside the loop.
        linkedList.add(new StreamKey(-1, -1, -1));
        long offset = 0;
        for (int i = 0; i < getPeriodCount(); i++) {
            if (((StreamKey) linkedList.peek()).periodIndex == i) {
                xv0 period = getPeriod(i);
                List<rv0> groups = period.c;
                StreamKey streamKey = (StreamKey) linkedList.poll();
                int periodIndex = streamKey.periodIndex;
                ArrayList keptGroups = new ArrayList();
                // Each pass builds one adaptation set from consecutive keys sharing this period
                // and group; duplicate keys add the same stream twice.
                while (true) {
                    int groupIndex = streamKey.groupIndex;
                    rv0 adaptationSet = groups.get(groupIndex);
                    List<aw0> streams = adaptationSet.c;
                    ArrayList keptStreams = new ArrayList();
                    do {
                        keptStreams.add(streams.get(streamKey.streamIndex));
                        streamKey = (StreamKey) linkedList.poll();
                        // The inner loop stops when the next key has another period or another
                        // group, and that key starts the next pass or is put back.
                        if (streamKey.periodIndex != periodIndex) {
                            break;
                        }
                    } while (streamKey.groupIndex == groupIndex);
                    keptGroups.add(new rv0(adaptationSet.a, adaptationSet.b, keptStreams, adaptationSet.d, adaptationSet.e, adaptationSet.f));
                    if (streamKey.periodIndex != periodIndex) {
                        // A key for a later period is pushed back for its own iteration. The kept
                        // period is stored with its b moved earlier by the offset of the dropped
                        // periods before it.
                        linkedList.addFirst(streamKey);
                        arrayList.add(new xv0(period.a, period.b - offset, keptGroups, period.d));
                        break;
                    }
                }
            } else {
                // Dropped periods add their duration to the offset, and an unknown duration adds
                // nothing. For example, dropping a 10_000_000 period 0 moves a kept period 1 from
                // b 10_000_000 to 0.
                long periodDurationUs = getPeriodDurationUs(i);
                if (periodDurationUs != -9223372036854775807L) {
                    offset += periodDurationUs;
                }
            }
        }
        long total = this.durationUs;
        // The total duration shrinks by the same offset unless it is unknown.
        return new MultiPeriodManifest(this.startTimeMs, total != -9223372036854775807L ? total - offset : -9223372036854775807L, this.minBufferTimeUs, this.dynamic, this.publishTimeMs, this.availabilityStartTimeMs, this.timeShiftBufferDepthUs, this.suggestedPresentationDelayUs, this.utcTiming, this.programInformation, this.serviceDescription, this.location, arrayList);
    }
}
