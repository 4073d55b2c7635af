/*
 * Splits an AC-3 elementary stream into frames and passes them to a track output. consume drives a
 * three-state machine. It hunts for the 0x0B 0x77 sync word, gathers a fixed 128-byte header into
 * scratch, and parses that header with Ac3Util. It then streams the rest of the frame directly to
 * output. A new format is sent only when the channel count, sample rate or mime type differs from
 * the last one. Times come from onPacketStart and advance by one frame duration per committed
 * sample. createTracks must run before consume, because it sets output.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.support.v4.app.INotificationSideChannel;

import androidx.annotation.Nullable;

/** Parses a continuous ac-3 byte stream and extracts individual frames. */
public final class Ac3Reader implements ElementaryStreamReader {

  /**
   * Bytes gathered before a header is parsed; bitArray and scratch both read and write this one
   * array.
   */
  private static final int HEADER_SIZE = 128;
  private static final int STATE_FINDING_SYNC = 0;
  private static final int STATE_READING_HEADER = 1;
  private static final int STATE_READING_SAMPLE = 2;
  /**
   * Marker for "no timestamp", equal to Long.MIN_VALUE + 1, so it is never a real PES time.
   */
  private static final long TIME_UNSET = -9223372036854775807L;
  private static final int TRACK_TYPE_AUDIO = 1;
  private static final int BUFFER_FLAG_KEY_FRAME = 1;

  public final BitReader bitArray;
  public final ByteArray scratch;

  @Nullable public final String language;

  public int state;
  /**
   * True when the last byte checked was 0x0B; it survives between consume calls so a sync word
   * split across two buffers is still found.
   */
  public boolean foundSyncWord;
  public long timeUs;

  public TrackOutput output;
  public String trackId;

  public Format2 format;
  public int frameSize;
  public long sampleDurationUs;
  /**
   * Bytes of the current frame already handled, counting the two sync bytes; compared against
   * HEADER_SIZE and then frameSize.
   */
  public int bytesRead;

  /**
   * Constructs a new reader for ac-3 elementary streams.
   *
   * @param language Track language.
   */
  public Ac3Reader(@Nullable String language) {
    bitArray = new BitReader(new byte[HEADER_SIZE]);
    // scratch wraps bitArray's array, so header bytes copied into scratch are exactly what
    // parseSyncFrame reads.
    scratch = new ByteArray(bitArray.data);
    state = STATE_FINDING_SYNC;
    timeUs = TIME_UNSET;
    this.language = language;
  }

  @Override
  public void seek() {
    // Drops any partial header or frame and any pending half sync word, so parsing restarts
    // cleanly at the next sync.
    state = STATE_FINDING_SYNC;
    bytesRead = 0;
    foundSyncWord = false;
    timeUs = TIME_UNSET;
  }

  @Override
  public void createTracks(ExtractorOutput extractorOutput, TsPayloadReader.TrackIdGenerator idGenerator) {
    idGenerator.nextId();
    trackId = idGenerator.getFormatId();
    output = extractorOutput.track(idGenerator.getTrackId(), TRACK_TYPE_AUDIO);
  }

  @Override
  public void packetFinished() {
    // Do nothing.
  }

  @Override
  public void onPacketStart(long pesTimeUs, int flags) {
    if (pesTimeUs != TIME_UNSET) {
      timeUs = pesTimeUs;
    }
  }

  @Override
  public void consume(ByteArray data) {
    INotificationSideChannel._Parcel.p0(output);
    while (data.bytesLeft() > 0) {
      switch (state) {
        case STATE_FINDING_SYNC:
          if (skipToNextSync(data)) {
            state = STATE_READING_HEADER;
            // skipToNextSync already consumed the sync bytes, so they are written back; the parsed
            // header and the emitted sample then start with the full sync word.
            scratch.data[0] = 0x0B;
            scratch.data[1] = 0x77;
            bytesRead = 2;
          }
          break;
        case STATE_READING_HEADER:
          // The header may span several calls, so each call copies only what data has or what the
          // header still lacks, whichever is smaller.
          int headerSize = Math.min(data.bytesLeft(), HEADER_SIZE - bytesRead);
          System.arraycopy(data.data, data.position, scratch.data, bytesRead, headerSize);
          data.position += headerSize;
          bytesRead += headerSize;
          if (bytesRead != HEADER_SIZE) {
            break;
          }
          // The bit reader is rewound for each frame because parseSyncFrame reads from its current
          // bit position.
          bitArray.seekToBit(0);
          Ac3Util.SyncFrame syncFrame = Ac3Util.parseSyncFrame(bitArray);
          if (format == null
              || syncFrame.channelCount != format.channelCount
              || syncFrame.sampleRate != format.sampleRate
              || !BinarySearch.areEqual(syncFrame.mimeType, format.sampleMimeType)) {
            Format2.FormatBuilder builder = new Format2.FormatBuilder();
            builder.id = trackId;
            builder.sampleMimeType = syncFrame.mimeType;
            builder.channelCount = syncFrame.channelCount;
            builder.sampleRate = syncFrame.sampleRate;
            builder.language = language;
            format = builder.build();
            output.format(format);
          }
          frameSize = syncFrame.frameSize;
          // Frame duration in microseconds, e.g. 1536 samples at 48000 Hz gives 1536000000 / 48000
          // = 32000; integer division drops any fraction.
          sampleDurationUs = (1000000L * syncFrame.sampleCount) / format.sampleRate;
          scratch.setPosition(0);
          // The header bytes are part of the frame, so they go to output first and the remaining
          // body follows in STATE_READING_SAMPLE.
          output.sampleData(scratch, HEADER_SIZE);
          state = STATE_READING_SAMPLE;
          break;
        case STATE_READING_SAMPLE:
          // bytesRead is already 128 here, so this reads at most frameSize - bytesRead, possibly
          // over several calls.
          int bytesToRead = Math.min(data.bytesLeft(), frameSize - bytesRead);
          output.sampleData(data, bytesToRead);
          bytesRead += bytesToRead;
          if (bytesRead != frameSize) {
            break;
          }
          // Without a known time no sample metadata is committed, though the frame bytes were
          // already passed to output.
          if (timeUs != TIME_UNSET) {
            output.sampleMetadata(timeUs, BUFFER_FLAG_KEY_FRAME, frameSize, 0, null);
            timeUs += sampleDurationUs;
          }
          state = STATE_FINDING_SYNC;
          break;
        default:
          break;
      }
    }
  }

  /**
   * Skips to the next sync word.
   *
   * <p>Whether or not a sync word was found is indicated by the return value. If a sync word was
   * found, then the data's position is set to point just past the sync word. Otherwise, the
   * data's position is set such that all of the data has been discarded.
   *
   * @param pesBuffer The data to search.
   * @return Whether a sync word was found.
   */
  private boolean skipToNextSync(ByteArray pesBuffer) {
    while (true) {
      if (pesBuffer.bytesLeft() <= 0) {
        return false;
      }
      if (!foundSyncWord) {
        foundSyncWord = pesBuffer.readUnsignedByte() == 0x0B;
        continue;
      }
      int secondByte = pesBuffer.readUnsignedByte();
      if (secondByte == 0x77) {
        foundSyncWord = false;
        return true;
      }
      // A second byte of 0x0B may begin the next sync word, so for 0x0B 0x0B 0x77 the match is
      // still found.
      foundSyncWord = secondByte == 0x0B;
    }
  }
}
