/*
 * Wraps an input stream and counts the bytes read, so that end of stream before expectedLength
 * bytes raises an IOException instead of a silent short read. Every read path ends in countBytes.
 * It adds each non-negative result to bytesRead and checks for a shortfall when it sees -1.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import androidx.annotation.NonNull;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ExpectedLengthInputStream extends FilterInputStream {
    public final long expectedLength;
    public int bytesRead;

    public ExpectedLengthInputStream(@NonNull InputStream in, long expectedLength) {
        super(in);
        this.expectedLength = expectedLength;
    }

    @Override
    public synchronized int available() throws IOException {
        // Reports the larger of the bytes still expected and the inner stream's own estimate. For
        // example, expected 100, read 40 and inner 10 gives 60.
        return (int) Math.max(this.expectedLength - this.bytesRead, in.available());
    }

    @Override
    public synchronized int read() throws IOException {
        int read = super.read();
        // A single byte counts as 1 and end of stream as -1, which lets countBytes detect an early
        // end.
        countBytes(read >= 0 ? 1 : -1);
        return read;
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        // Delegates to the three-argument read so each byte is counted exactly once.
        return read(buffer, 0 /* byteOffset */, buffer.length);
    }

    @Override
    public synchronized int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        return countBytes(super.read(buffer, byteOffset, byteCount));
    }

    public final int countBytes(int difference) throws IOException {
        if (difference >= 0) {
            this.bytesRead += difference;
        } else if (this.expectedLength - this.bytesRead > 0) {
            throw new IOException("Failed to read all expected data"
                    + ", expected: " + this.expectedLength
                    + ", but read: " + this.bytesRead);
        }
        return difference;
    }
}
