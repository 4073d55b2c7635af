/*
 * Declares a media extractor over ExoPlayer inputs: sniff checks whether the input fits, init
 * supplies the output, read consumes data, seek repositions and release frees resources.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import java.io.IOException;

public interface Extractor {
    void init(ExtractorOutput output);

    int read(ExtractorInput input, TimestampHolder seekPosition) throws IOException;

    void release();

    void seek(long position, long timeUs);

    boolean sniff(ExtractorInput input) throws IOException;
}
