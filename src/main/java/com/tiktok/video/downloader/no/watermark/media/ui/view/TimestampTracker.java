package com.tiktok.video.downloader.no.watermark.media.ui.view;

public final class TimestampTracker {

    public long baseTime;
    public long granulePosition;
    public boolean hasStarted;

    // Converts the granule position (less a fixed offset of 529) to microseconds and adds the base time.
    public final long toTimeUs(long sampleRate) {
        // Example: granule 48529 at rate 48000 adds 1000000 µs. Granules below 529 add nothing.
        return this.baseTime + Math.max(0L, ((this.granulePosition - 529) * 1000000) / sampleRate);
    }
}
