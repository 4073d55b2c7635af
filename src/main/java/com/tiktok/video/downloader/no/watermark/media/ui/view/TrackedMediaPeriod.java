/*
 * Interface for a media period that is prepared through a LoaderCallback, exposes its track
 * groups, selects tracks into sample streams and seeks. Its loading and buffering methods are
 * shared with BufferedLoader.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import java.io.IOException;

public interface TrackedMediaPeriod extends BufferedLoader {

    /**
     * Adds onPrepared to the events inherited from BufferedLoader.Callback.
     */
    public interface LoaderCallback extends BufferedLoader.Callback<TrackedMediaPeriod> {
        void onPrepared(TrackedMediaPeriod trackedMediaPeriod);
    }

    long adjustSeekPosition(long j, SeekParameters seekParameters);

    @Override
    boolean continueLoading(long j);

    void discardBuffer(long j, boolean z);

    @Override
    long getBufferedPositionUs();

    @Override
    long getNextLoadPositionUs();

    TrackGroupArray getTrackGroups();

    @Override
    boolean isLoading();

    void maybeThrowPrepareError() throws IOException;

    /**
     * Preparation completes through the callback's onPrepared rather than a return value.
     */
    void prepare(LoaderCallback loaderCallback, long j);

    long readDiscontinuity();

    @Override
    void reevaluateBuffer(long j);

    long seekToUs(long j);

    long selectTracks(TrackSelection[] trackSelectionArr, boolean[] zArr, SampleStream[] sampleStreamArr, boolean[] zArr2, long j);
}
