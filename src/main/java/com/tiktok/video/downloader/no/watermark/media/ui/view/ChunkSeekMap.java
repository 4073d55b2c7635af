/*
 * Seek map that pairs stream times with byte positions in two parallel LongArrays and answers
 * lookups by binary search over them. Each lookup reads both arrays at the same index, so the two
 * arrays must stay the same length.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public final class ChunkSeekMap implements SeekMapWithDuration {
    public long durationUs;
    public final LongArray positions;
    public final long startTimeUs;
    public final LongArray timesUs;

    /**
     * The third argument becomes startTimeUs. The map starts with one entry, time 0 at
     * startPosition, so both arrays are non-empty from construction.
     */
    public ChunkSeekMap(long durationUs, long startPosition, long allSamplesReceivedTimeUs) {
        this.durationUs = durationUs;
        this.startTimeUs = allSamplesReceivedTimeUs;
        this.timesUs = new LongArray();
        this.positions = new LongArray();
        this.timesUs.add(0L);
        this.positions.add(startPosition);
    }

    /** Returns whether {@code timeUs} is less than 100 ms past the last indexed time. */
    public boolean isNearEnd(long timeUs) {
        return timeUs - this.timesUs.get(this.timesUs.size - 1) < 100000;
    }

    @Override
    public long getStartTimeUs() {
        return this.startTimeUs;
    }

    @Override
    public long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public SeekMap.SeekPoints getSeekPoints(long timeUs) {
        int index = BinarySearch.floorIndex(this.timesUs, timeUs, true, true);
        long timeUsAtIndex = this.timesUs.get(index);
        long positionAtIndex = this.positions.get(index);
        SeekPoint seekPoint = new SeekPoint(timeUsAtIndex, positionAtIndex);
        // An exact time match, or the last entry, gives a single point; otherwise the following
        // entry is added as the second point.
        if (timeUsAtIndex == timeUs || index == this.timesUs.size - 1) {
            return new SeekMap.SeekPoints(seekPoint);
        }
        SeekPoint nextSeekPoint = new SeekPoint(this.timesUs.get(index + 1), this.positions.get(index + 1));
        return new SeekMap.SeekPoints(seekPoint, nextSeekPoint);
    }

    @Override
    public long getTimeUs(long position) {
        // Maps a byte position to a time by searching positions and reading timesUs at the found
        // index.
        return this.timesUs.get(BinarySearch.floorIndex(this.positions, position, true, true));
    }

    @Override
    public boolean isSeekable() {
        return true;
    }
}
