/*
 * Abstract media chunk that adds start and end times in microseconds, a mutable output and an
 * offsets array read by index.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.support.v4.app.INotificationSideChannel;

import androidx.annotation.Nullable;

public abstract class TimedMediaChunk extends SegmentChunk {
    public ChunkOutput output;
    public final long endTimeUs;
    public int[] offsets;
    public final long startTimeUs;

    public TimedMediaChunk(DataSource dataSource, DataRequest dataRequest, Format2 format, int reason, @Nullable Object data, long baseStartTimeUs, long baseEndTimeUs, long startTimeUs, long endTimeUs, long chunkIndex) {
        super(dataSource, dataRequest, format, reason, data, baseStartTimeUs, baseEndTimeUs, chunkIndex);
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
    }

    /**
     * offsets is not set by the constructor; it is passed to p0 before indexing, and an index
     * outside its range throws ArrayIndexOutOfBoundsException.
     */
    public final int getOffset(int index) {
        int[] offsets = this.offsets;
        INotificationSideChannel._Parcel.p0(offsets);
        return offsets[index];
    }
}
