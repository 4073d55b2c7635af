/*
 * Cursor over the inclusive range start..end: next advances current and reports whether it is
 * still within end, and checkInRange throws when current lies outside.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import java.util.NoSuchElementException;

public abstract class LongRangeIterator2 implements IndexIterator {
    public final long start;
    public final long end;
    public long current;

    public LongRangeIterator2(long start, long end) {
        this.start = start;
        this.end = end;
        // Starting one below start makes the first next() land on start; for start 5 and end 6,
        // next returns true, true, then false at 7.
        this.current = start - 1;
    }

    public final void checkInRange() {
        long j = this.current;
        if (j < this.start || j > this.end) {
            throw new NoSuchElementException();
        }
    }

    @Override // IndexIterator
    public boolean next() {
        long j = this.current + 1;
        this.current = j;
        return !(j > this.end);
    }
}
