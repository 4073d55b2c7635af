/*
 * Loads one chunk through a parser and can resume after an interruption. load() opens the data
 * source at the saved offset and feeds a buffered input to the parser. It keeps reading until the
 * parser reports no more data or cancelLoad() sets the flag, then records how far it got. The
 * parser is initialized with seekPoint only on the first load, while no bytes have been consumed.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import androidx.annotation.Nullable;

import java.io.IOException;

public final class ChunkLoader extends LoadableChunk {

    public final ChunkParser extractorHost;

    public ChunkParser.OutputProvider seekPoint;
    /**
     * volatile so that a cancelLoad() made on another thread is seen by the read loop in load(),
     * which checks the flag before each read.
     */
    public volatile boolean cancelled;
    /**
     * Bytes already consumed, counted from the start of dataSpec. A later load() resumes from here
     * instead of from the start, and it skips parser initialization once this is non-zero.
     */
    public long loadPosition;

    public ChunkLoader(
            DataSource dataSource,
            MediaDataSpec dataSpec,
            Format2 trackFormat,
            int trackSelectionReason,
            @Nullable Object trackSelectionData,
            ChunkParser extractorHost) {
        super(
                dataSource,
                dataSpec,
                2,
                trackFormat,
                trackSelectionReason,
                trackSelectionData,
                -9223372036854775807L,
                -9223372036854775807L);
        this.extractorHost = extractorHost;
    }

    @Override
    public void cancelLoad() {
        cancelled = true;
    }

    @Override
    public void load() throws IOException {
        if (loadPosition == 0) {
            ((BundledChunkParser) extractorHost).initialize(seekPoint, -9223372036854775807L, -9223372036854775807L);
        }
        try {
            MediaDataSpec loadDataSpec = this.dataSpec.subrange(loadPosition);
            BufferedExtractorInput extractorInput = new BufferedExtractorInput(this.dataSource, loadDataSpec.position, dataSource.open(loadDataSpec));
            try {
                while (!cancelled && ((BundledChunkParser) extractorHost).read(extractorInput)) {
                }
            } finally {
                // Runs in finally, so progress is saved even when read throws. The next load()
                // then continues after the consumed bytes instead of parsing them twice.
                loadPosition = extractorInput.position - this.dataSpec.position;
            }
        } finally {
            if (this.dataSource != null) {
                try {
                    this.dataSource.close();
                } catch (IOException readException) {
                }
            }
        }
    }
}
