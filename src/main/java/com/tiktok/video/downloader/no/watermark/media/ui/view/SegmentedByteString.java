/*
 * Presents bytes spread over several segment arrays as one byte sequence, holding references to
 * those arrays instead of copying them. byteAt, rangeEquals and equals binary-search the
 * cumulative end offsets in directory to find the segment that holds a given index. Operations
 * needing contiguous bytes, such as base64, utf8, normalized and toString, go through flatten,
 * which copies everything into a fresh ByteSequence. hashCode is computed once and kept in
 * cachedHashCode.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import java.util.Arrays;

public final class SegmentedByteString extends ByteSequence {

    /**
     * Each entry is a source segment's whole data array, not just its readable part; directory
     * says which slice to use.
     */
    public final transient byte[][] segments;

    // First half: cumulative end offset of each segment; second half: start position inside each segment's data.
    public final transient int[] directory;

    /**
     * Takes the first byteCount bytes starting at buffer's head. The first pass only counts how
     * many segments they span, so the arrays can be sized, and throws AssertionError on an empty
     * segment. Example: segments holding 3 bytes from pos 0 and 5 bytes from pos 2, with byteCount
     * 8, give directory [3, 8, 0, 2].
     */
    public SegmentedByteString(SegmentBuffer buffer, int byteCount) {
        super(null);
        ByteUtil.checkOffsetAndCount(buffer.size, 0L, byteCount);
        BufferSegment s = buffer.head;
        int segmentCount = 0;
        for (int pos = 0; pos < byteCount; segmentCount++) {
            if (s.limit == s.pos) {
                throw new AssertionError("s.limit == s.pos");
            }
            pos += s.limit - s.pos;
            s = s.next;
        }
        this.segments = new byte[segmentCount][];
        this.directory = new int[segmentCount * 2];
        s = buffer.head;
        int pos = 0;
        for (int i = 0; pos < byteCount; i++) {
            this.segments[i] = s.data;
            pos += s.limit - s.pos;
            // The last segment may hold more bytes than needed, so its cumulative end is clamped
            // to byteCount.
            if (pos > byteCount) {
                pos = byteCount;
            }
            this.directory[i] = pos;
            this.directory[i + this.segments.length] = s.pos;
            s.shared = true;
            s = s.next;
        }
    }

    @Override
    public final byte byteAt(int i) {
        ByteUtil.checkOffsetAndCount(this.directory[this.segments.length - 1], i, 1L);
        // Searching for i + 1 finds the first segment whose cumulative end exceeds i. On a miss,
        // the search returns the negated insertion point, which XOR with -1 turns back into that
        // index. With directory [3, 8, 0, 2], byteAt(4) searches for 5 and misses at insertion
        // point 1, so it reads segments[1][4 - 3 + 2].
        int segment = Arrays.binarySearch(this.directory, 0, this.segments.length, i + 1);
        if (segment < 0) {
            segment = segment ^ -1;
        }
        int segmentOffset = segment == 0 ? 0 : this.directory[segment - 1];
        return this.segments[segment][(i - segmentOffset) + this.directory[segment + this.segments.length]];
    }

    @Override
    public final String base64() {
        return flatten().base64();
    }

    @Override
    public final void writeTo(SegmentBuffer buffer) {
        int count = this.segments.length;
        int s = 0;
        int pos = 0;
        while (s < count) {
            int segmentPos = this.directory[count + s];
            int nextSegmentOffset = this.directory[s];
            // Each new segment spans from the stored start position for this segment's length, the
            // difference between consecutive cumulative ends. It is linked in just before head,
            // that is, at the tail of the circular list.
            BufferSegment segment = new BufferSegment(this.segments[s], segmentPos, (segmentPos + nextSegmentOffset) - pos);
            if (buffer.head == null) {
                segment.prev = segment;
                segment.next = segment;
                buffer.head = segment;
            } else {
                BufferSegment tail = buffer.head.prev;
                segment.prev = tail;
                segment.next = tail.next;
                tail.next.prev = segment;
                tail.next = segment;
            }
            pos = nextSegmentOffset;
            s++;
        }
        // After the loop, pos is the last cumulative end, so buffer.size grows by exactly size().
        buffer.size += pos;
    }

    @Override
    public final boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
        // Out-of-range offsets or counts on either side return false instead of throwing.
        if (offset >= 0 && offset <= size() - byteCount && otherOffset >= 0 && otherOffset <= other.length - byteCount) {
            int segment = Arrays.binarySearch(this.directory, 0, this.segments.length, offset + 1);
            if (segment < 0) {
                segment = segment ^ -1;
            }
            while (byteCount > 0) {
                int segmentOffset = segment == 0 ? 0 : this.directory[segment - 1];
                // This reduces to directory[segment] minus offset, the bytes left in the current
                // segment, capped at byteCount so a comparison can run across several segments.
                int segmentSize = Math.min(byteCount, (segmentOffset + (this.directory[segment] - segmentOffset)) - offset);
                byte[] segmentBytes = this.segments[segment];
                int i = (offset - segmentOffset) + this.directory[segment + this.segments.length];
                int j = otherOffset;
                boolean equal = true;
                for (int segmentIndex = i; segmentIndex < i + segmentSize; segmentIndex++) {
                    int otherIndex = j;
                    j = otherIndex + 1;
                    if (segmentBytes[segmentIndex] != other[otherIndex]) {
                        equal = false;
                        break;
                    }
                }
                if (!equal) {
                    return false;
                }
                offset += segmentSize;
                otherOffset += segmentSize;
                byteCount -= segmentSize;
                segment++;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ByteSequence) {
            ByteSequence b = (ByteSequence) o;
            if (b.size() == size()) {
                int byteCount = size();
                boolean ok = false;
                if (size() - byteCount >= 0) {
                    int segment = Arrays.binarySearch(this.directory, 0, this.segments.length, 0 + 1);
                    if (segment < 0) {
                        segment = segment ^ -1;
                    }
                    int pos = 0;
                    int otherPos = 0;
                    ok = true;
                    while (byteCount > 0) {
                        int segmentOffset = segment == 0 ? 0 : this.directory[segment - 1];
                        int segmentSize = segmentOffset + (this.directory[segment] - segmentOffset);
                        int count = Math.min(byteCount, segmentSize - pos);
                        int segmentPos = (pos - segmentOffset) + this.directory[segment + this.segments.length];
                        // Each slice of this sequence is checked through the other sequence's own
                        // rangeEquals, so the other side may be segmented too. segmentSize here is
                        // the cumulative end, which makes count the bytes left in this segment.
                        if (!b.rangeEquals(otherPos, this.segments[segment], segmentPos, count)) {
                            ok = false;
                            break;
                        }
                        pos += count;
                        otherPos += count;
                        byteCount -= count;
                        segment++;
                    }
                }
                if (ok) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int size() {
        return this.directory[this.segments.length - 1];
    }

    @Override
    public final ByteSequence normalized() {
        return flatten().normalized();
    }

    @Override
    public final String utf8() {
        ByteSequence flat = flatten();
        String result = flat.cachedUtf8;
        if (result == null) {
            result = new String(flat.data, ByteUtil.UTF_8);
            flat.cachedUtf8 = result;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        int result = this.cachedHashCode;
        // 0 marks an uncomputed hash, so a sequence whose real hash is 0 recomputes it on every
        // call.
        if (result != 0) {
            return result;
        }
        int result2 = 1;
        int count = this.segments.length;
        int pos = 0;
        int s = 0;
        while (pos < count) {
            byte[] b = this.segments[pos];
            int segmentPos = this.directory[count + pos];
            int nextSegmentOffset = this.directory[pos];
            int segmentLimit = (nextSegmentOffset - s) + segmentPos;
            while (segmentPos < segmentLimit) {
                // Same formula as Arrays.hashCode over the flattened bytes (start at 1, multiply
                // by 31, add each byte), applied to each segment's slice in order.
                result2 = (result2 * 31) + b[segmentPos];
                segmentPos++;
            }
            s = nextSegmentOffset;
            pos++;
        }
        this.cachedHashCode = result2;
        return result2;
    }

    public final ByteSequence flatten() {
        byte[] result = new byte[this.directory[this.segments.length - 1]];
        int count = this.segments.length;
        int pos = 0;
        int s = 0;
        while (pos < count) {
            int segmentPos = this.directory[count + pos];
            int nextSegmentOffset = this.directory[pos];
            // Each segment contributes its cumulative end minus the previous one, copied from its
            // start position to the running output offset.
            System.arraycopy(this.segments[pos], segmentPos, result, s, nextSegmentOffset - s);
            s = nextSegmentOffset;
            pos++;
        }
        return new ByteSequence(result);
    }

    @Override
    public final String toString() {
        return flatten().toString();
    }
}
