/*
 * Exposes an in-memory ByteBuffer to Android media APIs as a MediaDataSource. Random-access reads
 * move the buffer's own position, so that position is shared state between reads. The reported
 * size is the buffer's limit.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.media.MediaDataSource;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferMediaDataSource extends MediaDataSource {
    public final ByteBuffer buffer;

    public ByteBufferMediaDataSource(MediaDecoder.BufferInitializer initializer, ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
    }

    @Override
    public void close() {
    }

    @Override
    public long getSize() {
        return this.buffer.limit();
    }

    @Override
    public int readAt(long position, byte[] dest, int offset, int size) {
        // A position at or past the limit reports end of data with -1 and leaves the buffer
        // untouched.
        if (position >= this.buffer.limit()) {
            return -1;
        }
        ((Buffer) this.buffer).position((int) position);
        // A read is clipped to the bytes left before the limit. For example, with limit 100,
        // position 90 and size 32, it copies 10 bytes and returns 10.
        int count = Math.min(size, this.buffer.remaining());
        this.buffer.get(dest, offset, count);
        return count;
    }
}
