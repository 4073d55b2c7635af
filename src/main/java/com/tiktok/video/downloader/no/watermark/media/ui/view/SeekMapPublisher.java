/*
 * Runnable that applies a new seek map to a ProgressiveMediaPeriod. It sets the period's seek map,
 * duration, live flag and data type, then reports duration, seekability and liveness to the
 * listener, which it casts to ProgressiveSource. If the period is not yet prepared, it then tries
 * to finish preparation.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public final class SeekMapPublisher implements Runnable {
    public final ProgressiveMediaPeriod source;
    public final SeekMap seekMap;

    public SeekMapPublisher(ProgressiveMediaPeriod source, SeekMap seekMap) {
        this.source = source;
        this.seekMap = seekMap;
    }

    @Override
    public final void run() {
        ProgressiveMediaPeriod period = this.source;
        SeekMap currentSeekMap = this.seekMap;
        // With ICY headers present, the period is given an unseekable map. The duration and
        // seekability reported below still come from the passed-in map.
        period.seekMap = period.icyHeaders == null ? currentSeekMap : new SeekMap.Unseekable(-9223372036854775807L, 0L);
        period.durationUs = currentSeekMap.getDurationUs();
        // The period is live only when the stream length is unknown and the map's duration equals
        // the same sentinel the unseekable map is built with; data type is then 7, otherwise 1.
        period.isLive = (period.isLengthKnown || currentSeekMap.getDurationUs() != -9223372036854775807L) ? false : true;
        period.dataType = period.isLive ? 7 : 1;
        ProgressiveMediaPeriod.Listener listener = period.listener;
        long durationUs = period.durationUs;
        boolean isSeekable = currentSeekMap.isSeekable();
        boolean isLive = period.isLive;
        ProgressiveSource progressiveSource = (ProgressiveSource) listener;
        progressiveSource.onSourceInfoRefreshed(durationUs, isSeekable, isLive);
        if (!period.prepared) {
            period.maybeFinishPrepare();
        }
    }
}
