/*
 * Tracks progress through a range that begins at start. current counts how far the range has been
 * reached and is held in an AtomicLong so it can be read and updated across threads.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import androidx.annotation.IntRange;

import java.util.concurrent.atomic.AtomicLong;

public class SequenceRange {

    @IntRange(from = 0)
    public final long start;
    @IntRange(from = 0)
    public final long length;
    public final AtomicLong current;

    public SequenceRange(long start, long length, @IntRange(from = 0) long current) {
        // a length of -1 stands for an unknown size
        if (start < 0 || (length < 0 && length != -1L) || current < 0) {
            throw new IllegalArgumentException();
        }
        this.start = start;
        this.length = length;
        this.current = new AtomicLong(current);
    }

    public long getCurrent() {
        return current.get();
    }

    public long getEnd() {
        // Start plus progress, e.g. start 100 with current 40 gives 140.
        return this.start + getCurrent();
    }

    @Override
    public String toString() {
        // Prints the last position as start + length - 1, e.g. start 100 and length 50 give [100,
        // 149), followed by the current progress.
        return MiscHelpers.newBuilderFrom("[").append(start).append(", ").append(start + length - 1).append(")-current:").append(current).toString();
    }

}
