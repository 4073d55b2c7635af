/*
 * Checks that the bytes at a ByteArray's position form a FLAC frame header matching a stream's
 * FlacStreamInfo. isValidFrameHeader reads fields in header order and hands the coded number to
 * readTimestampUs and extended block sizes to getBlockSize, both of which advance the position. It
 * then checks a CRC-8 over every byte read. TimeHolder is filled even if a later check fails.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

public final class FlacFrameReader {
    public static final class TimeHolder {
        public long value;
    }
    public static boolean readTimestampUs(ByteArray residues, FlacStreamInfo flacStreamMetadata, boolean isVariableFrameSize, TimeHolder val) {
        long val2;
        try {
            val2 = residues.readUtf8EncodedLong();
        }catch (NumberFormatException e) {
            return false;
        }

        // Variable block sizes code a sample number directly; fixed ones code a frame number, so
        // frame 10 with maxBlockSize 4096 gives 40960.
        if (isVariableFrameSize) {
            val.value = val2;
        }else {
            val.value = val2 * flacStreamMetadata.maxBlockSize;
        }
        return true;
    }
    public static boolean isValidFrameHeader(ByteArray residues, FlacStreamInfo flacStreamMetadata, int frameStartMarker, TimeHolder val) {
        int pos;
        long sample;
        int blockSizeKey;
        int sampleRateKey;
        int channelAssignmentKey;
        int sampleSizeKey;
        int reservedKey;
        int gotCrc, expectedCrc;

        // Saved so the CRC covers the header from its first byte.
        pos = residues.position;
        sample = residues.readUnsignedInt();
        // The top 16 of the 32 bits read must equal the given start marker.
        if ((sample >>> 16) != ((long) frameStartMarker)) {
            return false;
        }
        boolean readVariableBlockSize = (((sample >> 16) & 0xFF) & 1) == 1;

        blockSizeKey = (int) ((sample >> 12) & 0xFL);
        sampleRateKey = (int) ((sample >> 8) & 0xFL);
        channelAssignmentKey = (int) ((sample >> 4) & 0xFL);
        sampleSizeKey = (int) ((sample >> 1) & 0x7L);
        reservedKey = (sample & ((int) 0x1L)) == 1 ? 1 : 0;

        // Channel keys up to 7 must equal channels minus 1, and keys 8 to 10 need a stereo stream.
        // Higher keys fail, as do a sample size key other than 0 or the stream's key and a set
        // reserved bit.
        if (!(channelAssignmentKey <= 7 ? channelAssignmentKey == flacStreamMetadata.channels - 1
                : channelAssignmentKey <= 10 && flacStreamMetadata.channels == 2)
                || (sampleSizeKey != 0 && sampleSizeKey != flacStreamMetadata.bitsPerSampleLookupKey) || reservedKey != 0)
        {
            return false;
        }

        if (!readTimestampUs(residues, flacStreamMetadata, readVariableBlockSize, val)) {
            return false;
        }

        int blockSize = getBlockSize(residues, blockSizeKey);
        if (blockSize == -1 || blockSize > flacStreamMetadata.maxBlockSize) {
            return false;
        }

        int sampleRate = flacStreamMetadata.sampleRate;
        boolean sampleRateFound = true;
        // Key 0 takes the rate from the stream info; key 12 reads kHz (44 gives 44000), key 13
        // reads Hz, key 14 reads tens of Hz (4410 gives 44100), and key 15 fails.
        if (sampleRateKey != 0) {
            if (sampleRateKey <= 11) {
                sampleRateFound = sampleRateKey == flacStreamMetadata.sampleRateLookupKey;
            } else if (sampleRateKey == 12) {
                sampleRateFound = residues.readUnsignedByte() * 1000 == sampleRate;
            } else if (sampleRateKey <= 14) {
                int val3 = residues.readUnsignedShort();
                if (sampleRateKey == 14) {
                    val3 *= 10;
                }
                sampleRateFound = val3 == sampleRate;
            } else {
                sampleRateFound = false;
            }
        }
        if (!sampleRateFound) {
            return false;
        }

        gotCrc = residues.readUnsignedByte();
        // CRC-8 over the header bytes, excluding the CRC byte itself.
        int end = residues.position - 1;
        expectedCrc = 0;
        for (int i = pos; i < end; i++) {
            expectedCrc = MediaUtil.CRC8_TABLE[expectedCrc ^ (residues.data[i] & 0xFF)];
        }
        return gotCrc == expectedCrc;
    }

    public static int getBlockSize(ByteArray residues, int blockSizeKey) {
        // Key 3 gives 576 << 1 = 1152 and key 9 gives 256 << 1 = 512; keys 6 and 7 read the size
        // minus one from the next byte or two, and key 0 returns -1.
        switch (blockSizeKey) {
            case 1:
                return 192;

            case 2:
            case 3:
            case 4:
            case 5:
                return 576 << (blockSizeKey - 2);

            case 6:
                return residues.readUnsignedByte() + 1;

            case 7:
                return residues.readUnsignedShort() + 1;

            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                return 256 << (blockSizeKey - 8);

            default:
                return -1;
        }
    }
}
