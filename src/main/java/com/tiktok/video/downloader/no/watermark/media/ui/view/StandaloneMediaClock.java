/*
 * Media clock that advances from a base position by the real time elapsed on an injected clock
 * while started. The position is the base plus elapsed time scaled by the playback speed. Changing
 * the parameters or the position while running rebases the start time, so earlier progress is
 * kept.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public final class StandaloneMediaClock implements MediaClock {
    public final Clock clock;
    public PlaybackParameters playbackParameters;
    public boolean started;
    public long positionBaseUs;
    public long startTimeMs;

    public StandaloneMediaClock(Clock clock) {
        this.clock = clock;
        this.playbackParameters = PlaybackParameters.DEFAULT;
    }

    @Override
    public PlaybackParameters getPlaybackParameters() {
        return playbackParameters;
    }

    @Override
    public long getPositionUs() {
        long positionUs = positionBaseUs;
        if (!started) {
            return positionUs;
        }
        // Milliseconds since the last start or rebase.
        long elapsedRealtime = clock.elapsedRealtime() - startTimeMs;
        PlaybackParameters playbackParameters = this.playbackParameters;
        // At speed 1.0 the elapsed time is simply converted to microseconds. Otherwise each
        // millisecond adds scaledUsPerMs microseconds, e.g. 100 ms at 2000 us/ms adds 200,000 us.
        if (playbackParameters.speed == 1.0f) {
            long elapsedUs = BinarySearch.msToUs(elapsedRealtime);
            return elapsedUs + positionUs;
        }
        return positionUs + (elapsedRealtime * playbackParameters.scaledUsPerMs);
    }

    @Override
    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        // Folds the position reached at the old speed into the base before switching, so the new
        // speed applies only from this moment.
        if (started) {
            setPositionUs(getPositionUs());
        }
        this.playbackParameters = playbackParameters;
    }
    public void start() {
        // A repeated start keeps the original start time.
        if (!this.started) {
            this.startTimeMs = this.clock.elapsedRealtime();
            this.started = true;
        }
    }

    public void setPositionUs(long positionUs) {
        this.positionBaseUs = positionUs;
        // While running, the start time resets so that time already elapsed is not added on top of
        // the new base.
        if (this.started) {
            this.startTimeMs = this.clock.elapsedRealtime();
        }
    }
}
