/*
 * Holds the reading state of an ElementReader: an 8-byte scratch buffer, a stack of open container
 * headers, a varint decoder, the output, the parser state, the count of header bytes read and the
 * current element's end offset, plus a big-endian integer reader.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import java.io.IOException;
import java.util.ArrayDeque;

public final class AtomReader implements ElementReader {

    public static final class AtomHeader {
        public final int type;
        public final long headerSize;

        public AtomHeader(int type, long headerSize) {
            this.type = type;
            this.headerSize = headerSize;
        }
    }


    public final byte[] scratch = new byte[8];
    public final ArrayDeque<AtomHeader> containerStack = new ArrayDeque<>();
    public final VarIntDecoder varintReader = new VarIntDecoder();
    public ElementOutput output;
    public int parserState;

    public int atomHeaderBytesRead;
    public long elementEndOffset;

    /**
     * Reads byteLength bytes into scratch and folds them most significant first, so byteLength
     * must be 0 to 8; for example bytes 01 02 give (1 << 8) | 2 = 258, and 0 bytes give 0.
     */
    public final long readBigEndianLong(ExtractorInput input, int byteLength) throws IOException {
        input.readFully(scratch, 0, byteLength);
        long result = 0;
        for (int i = 0; i < byteLength; i++) {
            result <<= 8;
            result |= (scratch[i] & 0xFF);
        }
        return result;
    }


}
