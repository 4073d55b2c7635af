/*
 * Serves samples from a Playlist as a SampleStream. The playlist supplies a sorted times array and
 * matching data entries; sampleIndex is a cursor into them, and SampleCache turns each data entry
 * into bytes. readData sends the format first, then one sample per call. It sets an end flag once
 * the cursor passes the last time while hasLoadedChunk is false. seekToPosition and skipData move
 * the cursor by binary search, and updatePlaylist swaps playlists while keeping the cursor near
 * the time already reached.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import java.io.IOException;

public final class PlaylistSampleStream implements SampleStream {
    public final Format2 formatHolder;
    public boolean formatSent;
    public boolean hasLoadedChunk;
    public long pendingSeekUs;
    public Playlist playlist;
    public int sampleIndex;
    public long[] sampleTimesUs;
    public final SampleCache sampleCache;

    public PlaylistSampleStream(Playlist playlist, Format2 format, boolean z) {
        this.formatHolder = format;
        this.playlist = playlist;
        this.sampleCache = new SampleCache();
        // Sentinel meaning no pending seek; updatePlaylist re-seeks only when pendingSeekUs
        // differs from it.
        this.pendingSeekUs = -9223372036854775807L;
        this.sampleTimesUs = playlist.timesUs;
        updatePlaylist(playlist, z);
    }

    @Override
    public int skipData(long value) {
        int index = BinarySearch.search(this.sampleTimesUs, value, true, false);
        // The cursor never moves back, and the return value is the number of samples skipped. For
        // example, sampleIndex 3 with a search result of 7 returns 4, while a result of 1 returns
        // 0.
        index = Math.max(this.sampleIndex, index);
        int i = index - this.sampleIndex;
        this.sampleIndex = index;
        return i;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void maybeThrowError() throws IOException {
    }

    // Returns -5 when the format was read, -4 when a buffer was filled, -3 when nothing was read.
    @Override
    public int readData(FormatHolder formData, DecoderInputBuffer decoderInputBuffer, int i) {
        int i2 = this.sampleIndex;
        // Non-null exactly when the cursor has passed the last sample time.
        Object obj = i2 == this.sampleTimesUs.length ? 1 : null;
        if (obj != null && !this.hasLoadedChunk) {
            decoderInputBuffer.flags = 4;
            return -4;
        } else if ((2 & i) != 0 || !this.formatSent) {
            formData.format = this.formatHolder;
            this.formatSent = true;
            return -5;
        } else if (obj != null) {
            // At the end with hasLoadedChunk true, nothing is read instead of ending the stream,
            // so a later updatePlaylist can supply more samples.
            return -3;
        } else {
            // With bit 1 set the cursor stays put, so the next call returns the same sample.
            if ((1 & i) == 0) {
                this.sampleIndex = i2 + 1;
            }
            // With bit 4 set no bytes are copied, but the time and flags below are still filled
            // in.
            if ((i & 4) == 0) {
                // The bytes come from the cache, keyed by the data entry at the same index as the
                // sample's time.
                byte[] bArr = this.sampleCache.get(this.playlist.data[i2]);
                decoderInputBuffer.ensureSpace(bArr.length);
                decoderInputBuffer.data.put(bArr);
            }
            decoderInputBuffer.timeUs = this.sampleTimesUs[i2];
            decoderInputBuffer.flags = 1;
            return -4;
        }
    }

    public void seekToPosition(long j) {
        long j2 = j;
        this.sampleIndex = BinarySearch.search(this.sampleTimesUs, j, true, false);
        // The target is kept in pendingSeekUs only when the seek lands past the last sample while
        // hasLoadedChunk is true; updatePlaylist then retries it on the next playlist.
        if (!this.hasLoadedChunk || this.sampleIndex != this.sampleTimesUs.length) {
            j2 = -9223372036854775807L;
        }
        this.pendingSeekUs = j2;
    }

    public void updatePlaylist(Playlist playlist, boolean z) {
        // The time of the last sample already read is captured before the arrays are swapped; the
        // sentinel means nothing has been read yet.
        int i = this.sampleIndex;
        long j = -9223372036854775807L;
        if (i != 0) {
            j = this.sampleTimesUs[i - 1];
        }
        this.hasLoadedChunk = z;
        this.playlist = playlist;
        this.sampleTimesUs = playlist.timesUs;
        long j2 = this.pendingSeekUs;
        if (j2 != -9223372036854775807L) {
            seekToPosition(j2);
        } else if (j != -9223372036854775807L) {
            // With no pending seek, the cursor is placed in the new times array by searching for
            // that remembered time. For example, if samples up to 2000 us were read, reading
            // resumes around 2000 us.
            this.sampleIndex = BinarySearch.search(this.sampleTimesUs, j, false, false);
        }
    }
}
