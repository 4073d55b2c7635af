/*
 * Loads a whole data stream as a single sample. load writes the fixed format to track 0 and copies
 * every byte from the data source into it. It then records one sample whose size is the total byte
 * count, stamped at the chunk's start time. bytesLoaded carries over between calls, so a repeated
 * load starts again at the saved offset, and loadCompleted is set only after a full pass. The data
 * source is closed whether the load succeeds or fails.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.support.v4.app.INotificationSideChannel;

import androidx.annotation.Nullable;

import java.io.IOException;

public final class ProgressiveChunk extends TimedMediaChunk {

    public boolean loadCompleted;
    public final int trackType;
    public final Format2 trackFormat;
    public long bytesLoaded;

    public ProgressiveChunk(DataSource dataSource, DataSpec dataSpec, Format2 format, int trackSelectionReason, @Nullable Object trackSelectionData, long startTimeUs, long endTimeUs, long chunkIndex, int trackType, Format2 sampleFormat) {
        super(dataSource, dataSpec, format, trackSelectionReason, trackSelectionData, startTimeUs, endTimeUs, -9223372036854775807L, -9223372036854775807L, chunkIndex);
        this.trackType = trackType;
        this.trackFormat = sampleFormat;
    }

    @Override
    public boolean isLoadCompleted() {
        return this.loadCompleted;
    }

    @Override
    public void cancelLoad() {
    }

    @Override
    public void load() throws IOException {
        ChunkOutput chunkOutput = this.output;
        INotificationSideChannel._Parcel.p0(chunkOutput);
        // A sample offset of 0 leaves the sample timestamps unshifted.
        chunkOutput.setSampleOffsetUs(0);
        TrackOutput trackOutput = chunkOutput.track(0, this.trackType);
        trackOutput.format(this.trackFormat);
        try {
            // Resumes from the bytes already loaded and writes the whole stream as one sample.
            DataSpec loadDataSpec = this.dataSpec.subrange(this.bytesLoaded);
            long length = this.dataSource.open(loadDataSpec);
            // A length of -1 stays -1. Otherwise the already loaded bytes are added back, so the
            // input reports a length from the stream's start: for example, 400 bytes already
            // loaded plus 600 remaining gives 1000.
            if (length != -1) {
                length += this.bytesLoaded;
            }
            ExtractorInput extractorInput = new ExtractorInput(this.dataSource, this.bytesLoaded, length);
            int result = 0;
            while (result != -1) {
                // Each result is added at the top of the next pass, so the first 0 adds nothing
                // and the final -1 is never added.
                this.bytesLoaded += result;
                result = trackOutput.sampleData(extractorInput, Integer.MAX_VALUE, true);
            }
            // One sample of bytesLoaded bytes is written at startTimeUs, after all the data has
            // been read.
            trackOutput.sampleMetadata(this.startTimeUs, 1, (int) this.bytesLoaded, 0, null);
            DataSourceWrapper openedSource = this.dataSource;
            if (openedSource != null) {
                try {
                    openedSource.upstream.close();
                } catch (IOException e) {
                }
            }
            this.loadCompleted = true;
        } catch (Throwable throwable) {
            DataSourceWrapper closingSource = this.dataSource;
            if (closingSource != null) {
                try {
                    closingSource.upstream.close();
                } catch (IOException e) {
                }
            }
            throw throwable;
        }
    }
}
