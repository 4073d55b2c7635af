/*
 * ExoPlayer decoder input buffer in normal replacement mode (1), carrying an extra timestamp
 * field.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

public final class LongStateHolder extends DecoderInputBuffer {
    public long timestamp;

    public LongStateHolder() {
        super(1);
    }
}
