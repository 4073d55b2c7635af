/*
 * Seeks by time in an MPEG transport stream through a binary-search seeker over byte positions.
 * TsSeeker sets up the BinarySearchSeeker base with a TsTimestampSeeker for one pid. Each
 * searchForTimestamp call reads up to bytesToSearch bytes from the current input position into a
 * reused buffer and walks whole 188-byte packets aligned on sync bytes. It takes the timestamp for
 * that pid from each packet and reports whether the target lies before the window, inside it, or
 * beyond it.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.support.v4.app.INotificationSideChannel;

import java.io.IOException;

public final class TsSeeker extends BinarySearchSeeker {
    public static final class TsTimestampSeeker implements TimestampSeeker {
        public final int bytesToSearch;
        public final ByteArray packetBuffer;
        public final int pid;
        public final TimestampAdjuster timestampAdjuster;

        public TsTimestampSeeker(int pid, TimestampAdjuster timestampAdjuster, int bytesToSearch) {
            this.pid = pid;
            this.timestampAdjuster = timestampAdjuster;
            this.bytesToSearch = bytesToSearch;
            this.packetBuffer = new ByteArray();
        }

        @Override
        public TimestampSearchResult searchForTimestamp(ExtractorInput extractorInput, long targetTimestamp) throws IOException {
            TimestampSearchResult result;
            long position = extractorInput.getPosition();
            // The window is clamped to what remains of the input, so bytesToSearch 1000 with 400
            // bytes left reads 400.
            int bytesToRead = (int) Math.min((long) this.bytesToSearch, extractorInput.getLength() - position);
            this.packetBuffer.reset(bytesToRead);
            extractorInput.peekFully(this.packetBuffer.data, 0, bytesToRead);
            int limit = this.packetBuffer.limit;
            long lastPacketEnd = -1;
            long lastTimestampPosition = -1;
            // -9223372036854775807L marks an unset time
            long lastTimestamp = -9223372036854775807L;
            // Packets are 188 bytes long
            while (this.packetBuffer.bytesLeft() >= 188) {
                byte[] data = this.packetBuffer.data;
                int packetStart = this.packetBuffer.position;
                // Skip ahead to the next sync byte (0x47)
                while (packetStart < limit && data[packetStart] != 71) {
                    packetStart++;
                }
                int packetEnd = packetStart + 188;
                // Only a packet that fits wholly in the window is examined; a partial packet at
                // the end stops the scan.
                if (packetEnd > limit) {
                    break;
                }
                long pcrValue = INotificationSideChannel._Parcel.U1(this.packetBuffer, packetStart, this.pid);
                if (pcrValue != -9223372036854775807L) {
                    long timestamp = this.timestampAdjuster.adjustTimestamp(pcrValue);
                    // A first timestamp already past the target means the window starts too late
                    // (overestimated). Otherwise the target falls between the previous timestamped
                    // packet and this one, so the earlier packet's offset is returned.
                    if (timestamp > targetTimestamp) {
                        if (lastTimestamp == -9223372036854775807L) {
                            result = TimestampSearchResult.overestimated(timestamp, position);
                        } else {
                            result = TimestampSearchResult.targetFound(position + lastTimestampPosition);
                        }
                        return result;
                    } else if (100000 + timestamp > targetTimestamp) {
                        return TimestampSearchResult.targetFound(position + ((long) packetStart));
                    } else {
                        // The latest early timestamp is kept as the fallback for an overshoot or
                        // for the end of the window.
                        lastTimestamp = timestamp;
                        lastTimestampPosition = (long) packetStart;
                    }
                }
                this.packetBuffer.setPosition(packetEnd);
                lastPacketEnd = (long) packetEnd;
            }
            // Every timestamp in the window was too early, so the last one is reported with the
            // end of the last full packet scanned.
            if (lastTimestamp != -9223372036854775807L) {
                return TimestampSearchResult.underestimated(lastTimestamp, position + lastPacketEnd);
            }
            // No whole packet in the window carried a timestamp for the pid.
            return TimestampSearchResult.NO_TIMESTAMP_IN_RANGE;
        }

        @Override
        public void reset() {
            // Points the buffer at an empty array, dropping the bytes held from the last window.
            this.packetBuffer.setData(BinarySearch.EMPTY_BYTE_ARRAY);
        }
    }

    public TsSeeker(TimestampAdjuster timestampAdjuster, long durationUs, long inputLength, int pid, int bytesToSearch) {
        // The time range passed is 0 to durationUs + 1 and the byte range is 0 to inputLength; 188
        // matches the packet length scanned above.
        super(new DefaultConverter(), new TsTimestampSeeker(pid, timestampAdjuster, bytesToSearch), durationUs, 0, durationUs + 1, 0, inputLength, 188, 940);
    }
}
