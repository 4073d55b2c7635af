package com.tiktok.video.downloader.no.watermark.media.ui.view;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.metadata.Metadata;

import java.io.EOFException;
import java.io.IOException;

/** Peeks ID3 tags at the start of an input. */
public final class Id3Reader {

  public final ByteArray buffer;

  public Id3Reader() {
    // Ten bytes, the size of the ID3 header read on each pass.
    buffer = new ByteArray(10);
  }

  /**
   * Returns ID3 information from the given {@code input}.
   *
   */
  @Nullable
  public Metadata readId3Metadata(ExtractorInput input,
      @Nullable Id3Decoder.FramePredicate id3FramePredicate) throws IOException {
    @Nullable Metadata metadata = null;
    int totalMetadataSize = 0;
    while (true) {
      try {
        input.peekFully(buffer.data, 0, 10);
      } catch (EOFException e) {
        // If input has less than 10 bytes, ignore those bytes.
        break;
      }
      buffer.setPosition(0);
      // 4801587 is "ID3" as a 24-bit value.
      if (buffer.readUnsignedInt24() != 4801587) {
        break;
      }
      // Skips two version bytes and one flags byte. The size is syncsafe at 7 bits per byte, so 00
      // 00 02 01 gives 257 and tagSize 267.
      buffer.skipBytes(3);
      int framesSize = buffer.readSynchSafeInt();
      int tagSize = 10 + framesSize;
      // Only the first tag is decoded; later adjacent tags are skipped but still counted.
      if (metadata == null) {
        byte[] id3Data = new byte[tagSize];
        System.arraycopy(buffer.data, 0, id3Data, 0, 10);
        input.peekFully(id3Data, 10, framesSize);
        metadata = new Id3Decoder(id3FramePredicate).decode(id3Data, tagSize);
      } else {
        input.advancePeekPosition(framesSize);
      }
      totalMetadataSize += tagSize;
    }
    // The read position is unchanged; peeking resumes just after the last tag.
    input.resetPeekPosition();
    input.advancePeekPosition(totalMetadataSize);
    return metadata;
  }

}
