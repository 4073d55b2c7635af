/*
 * Stand-in for SimpleText's Range (com.jaychang.st), not served by Maven Central: a text span
 * from start (inclusive) to end (exclusive).
 */
package com.jaychang.st;

public class Range {
    public final int start;
    public final int end;

    public Range(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
