/*
 * Answers seek-timeline queries from a ChunkTable by index. Times in the table are shifted by
 * timeOffsetUs: searches add the offset and reported times subtract it. Each index selects the
 * matching offset, size, duration and time from the table's parallel arrays.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public final class SegmentIndexAdapter implements SeekTimeline {
    public final ChunkTable table;
    /**
     * Added to a query time before searching timesUs, and subtracted from a stored time when
     * reporting it.
     */
    public final long timeOffsetUs;

    public SegmentIndexAdapter(ChunkTable chunkTable, long j) {
        this.table = chunkTable;
        this.timeOffsetUs = j;
    }

    @Override
    public long getDurationUs() {
        return 0L;
    }

    @Override
    public long getEndUs(long j, long j2) {
        return -9223372036854775807L;
    }

    @Override
    public long getNearestUs(long j, long j2) {
        return this.table.length;
    }

    @Override
    public long getOffsetUs(long j, long j2) {
        // The argument is cast to int and used as an index into durationsUs, so it must be a valid
        // chunk index.
        return this.table.durationsUs[(int) j];
    }

    @Override
    public long getPreviousSyncUs(long j) {
        return this.table.length;
    }

    @Override
    public SegmentRange getSeekPoints(long j) {
        int i = (int) j;
        // Builds the range from the byte offset and size stored at that chunk index.
        return new SegmentRange(null, this.table.offsets[i], this.table.sizes[i]);
    }

    @Override
    public long getStartUs(long j, long j2) {
        return 0L;
    }

    @Override
    public long getTimeInRange(long j, long j2) {
        ChunkTable chunkTable = this.table;
        // With offset 1000 and timesUs [1000, 3000], the query 2000 is searched as 3000 in the
        // table.
        return MediaUtil.binarySearch(chunkTable.timesUs, j + this.timeOffsetUs, true, true);
    }

    @Override
    public long getTimeUs(long j) {
        // Undoes the search shift. In the example above, index 1 gives 3000 - 1000 = 2000.
        return this.table.timesUs[(int) j] - this.timeOffsetUs;
    }

    @Override
    public boolean isSeekable() {
        return true;
    }
}
