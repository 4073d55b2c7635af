/*
 * Each get call builds a new, unstarted HandlerThread whose name StringConcat.concat forms from
 * the stored index and a fixed prefix.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.os.HandlerThread;

/** Creates a codec queueing thread named after its index. */
public final class HandlerThreadSupplier implements ValueSupplier {
    public final int threadIndex;

    @Override
    public final Object get() {
        int threadIndex = this.threadIndex;
        return new HandlerThread(StringConcat.concat(threadIndex, "ExoPlayer:MediaCodecQueueingThread:"));
    }

    public HandlerThreadSupplier(int i) {
        this.threadIndex = i;
    }
}
