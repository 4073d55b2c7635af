/*
 * Serializable pair of int bounds with value equality.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import java.io.Serializable;

public class Range implements Serializable {
    public int from;
    public int to;


    public Range(int from, int to) {
        this.from = from;
        this.to = to;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class match is required, so a subclass instance never equals a plain Range.
        if (o == null || Range.class != o.getClass()) return false;
        Range range = (Range) o;
        return this.from == range.from && this.to == range.to;
    }

    @Override
    public int hashCode() {
        // For example (2, 5) hashes to 2*31+5 = 67; large values wrap on int overflow.
        return from * 31 + to;
    }

    @Override
    public String toString() {
        // Gives, for example, Range{from=2, to=5}.
        final StringBuilder sb = new StringBuilder("Range{");
        sb.append("from=").append(from);
        sb.append(", to=").append(to);
        sb.append('}');
        return sb.toString();
    }
}
