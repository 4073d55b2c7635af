/*
 * Extractor for Ogg container streams. sniffStreamType reads the first page, picks a FLAC, Vorbis
 * or Opus StreamReader, and keeps it for read. On the first read call a single track is created
 * and the reader is wired to the output. read then runs the reader's state machine: it reads
 * header packets, chooses a seeker, emits one sample per payload packet, or asks the caller to
 * seek. seek resets the packet state and either restarts the reader or starts a granule-targeted
 * seek.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.support.v4.app.INotificationSideChannel;

import java.io.IOException;
import java.util.Arrays;

public class OggExtractor implements Extractor {
    public ExtractorOutput output;
    public StreamReader streamReader;
    public boolean tracksStarted;

    static {
        OggExtractorFactory factory = OggExtractorFactory.INSTANCE;
    }

    /**
     * A parse failure while sniffing means the input is not one of the supported formats, so it
     * reports false instead of throwing.
     */
    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        try {
            return sniffStreamType(input);
        } catch (ParserException e) {
            return false;
        }
    }

    @Override
    public int read(ExtractorInput input, TimestampHolder seekPosition) throws IOException {
        INotificationSideChannel._Parcel.p0(output);
        // read may run without a prior successful sniff; in that case it detects the stream type
        // itself.
        if (streamReader == null) {
            if (!sniffStreamType(input)) {
                throw ParserException.create("Failed to determine bitstream type", null);
            }
            // Sniffing only peeks, so the peek position is rewound before real reading starts.
            input.resetPeekPosition();
        }
        // Runs once: creates track 0 of type 1, closes the track list, and hands both the output
        // and the track to the reader.
        if (!tracksStarted) {
            TrackOutput trackOutput = output.track(0, 1);
            output.endTracks();
            StreamReader reader = streamReader;
            reader.extractorOutput = output;
            reader.trackOutput = trackOutput;
            reader.reset(true);
            tracksStarted = true;
        }
        StreamReader reader = streamReader;
        INotificationSideChannel._Parcel.p0(reader.trackOutput);
        int state = reader.state;
        // State 0 reads packets until readHeaders returns false, recording each packet's length
        // from the previous payload start.
        if (state == 0) {
            boolean headersRead;
            while (true) {
                // Running out of pages during headers moves the reader to state 3, which ends
                // extraction.
                if (!reader.oggPacket.populate(input)) {
                    reader.state = 3;
                    headersRead = false;
                    break;
                }
                long position = input.getPosition();
                long payloadStart = reader.payloadStartPosition;
                // Leaves a nonzero length behind, which tells state 2 that a packet is already
                // loaded and must be processed before the next populate.
                reader.lengthOfReadPacket = position - payloadStart;
                if (!reader.readHeaders(reader.oggPacket.packetArray, payloadStart, reader.setupData)) {
                    headersRead = true;
                    break;
                }
                reader.payloadStartPosition = input.getPosition();
            }
            if (headersRead) {
                Format format = reader.setupData.format;
                reader.sampleRate = format.sampleRate;
                if (!reader.formatSet) {
                    reader.trackOutput.format(format);
                    reader.formatSet = true;
                }
                // The seeker comes from the setup data when it provides one. Otherwise an
                // unseekable one is used when the input length is unknown (-1). Otherwise a
                // DefaultOggSeeker is built from the current page's size, granule position and
                // type bit 4.
                OggSeeker setupSeeker = reader.setupData.oggSeeker;
                if (setupSeeker != null) {
                    reader.oggSeeker = setupSeeker;
                } else if (input.getLength() == -1L) {
                    reader.oggSeeker = new StreamReader.UnseekableOggSeeker(null);
                } else {
                    PageHeader pageHeader = reader.oggPacket.pageHeader;
                    boolean lastPage = (pageHeader.type & 4) != 0;
                    reader.oggSeeker = new DefaultOggSeeker(reader, reader.payloadStartPosition, input.getLength(),
                            pageHeader.headerSize + pageHeader.bodySize, pageHeader.granulePosition, lastPage);
                }
                reader.state = 2;
                OggPacket packet = reader.oggPacket;
                ByteArray packetArray = packet.packetArray;
                byte[] data = packetArray.data;
                // After the headers, the packet array is grown to at least 65025 bytes, keeping
                // its current limit; it is copied only when it is not already exactly that size.
                if (data.length == 65025) {
                    return 0;
                }
                packetArray.reset(Arrays.copyOf(data, Math.max(65025, packetArray.limit)), packet.packetArray.limit);
                return 0;
            }
        } else {
            // State 1 skips the bytes up to payloadStartPosition and then moves on to payload
            // reading.
            if (state == 1) {
                input.skipFully((int) reader.payloadStartPosition);
                reader.state = 2;
                return 0;
            }
            // State 3 falls through to return -1; any state other than 0 to 3 is invalid.
            if (state != 2) {
                if (state != 3) {
                    throw new IllegalStateException();
                }
            } else {
                long seekResult = reader.oggSeeker.read(input);
                // A non-negative result is a byte position the caller must seek to, which is
                // signalled by returning 1.
                if (seekResult >= 0L) {
                    seekPosition.position = seekResult;
                    return 1;
                }
                // Results below -1 encode a granule position: for example, -5 gives onSeekEnd(3).
                // Exactly -1 skips this step.
                if (seekResult < -1L) {
                    reader.onSeekEnd(-(seekResult + 2L));
                }
                // The seek map is published once, on the first pass through payload reading.
                if (!reader.seekMapSet) {
                    SeekMap seekMap = reader.oggSeeker.createSeekMap();
                    INotificationSideChannel._Parcel.p0(seekMap);
                    reader.extractorOutput.seekMap(seekMap);
                    reader.seekMapSet = true;
                }
                if (reader.lengthOfReadPacket > 0L || reader.oggPacket.populate(input)) {
                    reader.lengthOfReadPacket = 0L;
                    ByteArray payload = reader.oggPacket.packetArray;
                    long granulesInPacket = reader.preparePayload(payload);
                    if (granulesInPacket >= 0L) {
                        long currentGranule = reader.currentGranule;
                        // Samples before the seek target are skipped. Once a sample is emitted,
                        // the target becomes -1, so every later packet with a non-negative granule
                        // count is emitted.
                        if (currentGranule + granulesInPacket >= reader.targetGranule) {
                            // Timestamp in microseconds from granules: for example, granule 96000
                            // at 48000 Hz gives 2000000.
                            long timeUs = currentGranule * 1000000L / reader.sampleRate;
                            reader.trackOutput.sampleData(payload, payload.limit);
                            reader.trackOutput.sampleMetadata(timeUs, 1, payload.limit, 0, null);
                            reader.targetGranule = -1L;
                        }
                    }
                    // Packets with a negative granule count still add it to currentGranule.
                    reader.currentGranule += granulesInPacket;
                    return 0;
                }
                // With no packet left to read, the reader moves to state 3 and read returns -1.
                reader.state = 3;
            }
        }
        return -1;
    }

    @Override
    public void init(ExtractorOutput output) {
        this.output = output;
    }

    /**
     * Does nothing before a reader has been chosen.
     */
    @Override
    public void seek(long position, long timeUs) {
        StreamReader reader = streamReader;
        if (reader != null) {
            OggPacket packet = reader.oggPacket;
            packet.pageHeader.reset();
            packet.packetArray.resetLimit(0);
            packet.currentSegmentIndex = -1;
            packet.populated = false;
            // Seeking to the start resets the reader, and the reset argument is true only while no
            // seek map has been published yet.
            if (position == 0L) {
                reader.reset(!reader.seekMapSet);
            } else if (reader.state != 0) {
                // Converts time to granules: for example, 48000 Hz and 1500000 us give target
                // granule 72000.
                long targetGranule = reader.targetGranule = reader.sampleRate * timeUs / 1000000L;
                OggSeeker seeker = reader.oggSeeker;
                seeker.startSeek(targetGranule);
                reader.state = 2;
            }
        }
    }

    @Override
    public void release() {
    }

    /**
     * Examines only the first page, which must have type bit 2 set, and peeks at most 8 bytes of
     * its body. Formats are tried in the order FLAC, Vorbis, then Opus, rewinding the scratch
     * array before each check. The first match sets streamReader.
     */
    public final boolean sniffStreamType(ExtractorInput input) throws IOException {
        PageHeader header = new PageHeader();
        if (header.populate(input, true) && (header.type & 2) == 2) {
            int length = Math.min(header.bodySize, 8);
            ByteArray scratch = new ByteArray(length);
            input.peekFully(scratch.data, 0, length);
            scratch.setPosition(0);
            // 0x7F followed by "FLAC"
            if (scratch.bytesLeft() >= 5 && scratch.readUnsignedByte() == 127 && scratch.readUnsignedInt() == 1179402563L) {
                streamReader = new FlacReader();
            } else {
                scratch.setPosition(0);
                boolean vorbisHeader = false;
                try {
                    vorbisHeader = INotificationSideChannel._Parcel.O2(1, scratch, true);
                } catch (ParserException e) {
                    // treated as no match
                }
                if (vorbisHeader) {
                    streamReader = new VorbisReader();
                } else {
                    scratch.setPosition(0);
                    if (!OpusReader.hasSignature(scratch, OpusReader.SIGNATURE)) {
                        return false;
                    }
                    streamReader = new OpusReader();
                }
            }
            return true;
        }
        return false;
    }


}
