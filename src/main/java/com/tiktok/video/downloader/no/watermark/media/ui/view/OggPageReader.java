package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.support.v4.app.INotificationSideChannel;

import java.io.EOFException;
import java.io.IOException;

/**
 * A view of the data available as logical Ogg packets in a paged stream.
 */
public final class OggPageReader {

  public final PageHeader header = new PageHeader();
  /**
   * 255 segments of at most 255 bytes each is 65,025 bytes, one full page body.
   */
  public final ByteArray payload = new ByteArray(new byte[255 * 255], 0);

  /** Index of the next segment to read, or -1 if we've used up our current set of packets. */
  public int segmentIndex = -1;
  /** Number of segments consumed by the last call to {@link #readLength}. */
  public int readPosition;

  /**
   * Sums the segment lengths of one packet in this page.
   *
   * @param segments The index of the first segment to consider.
   * @return The length of all the considered segments.
   */
  public final int readLength(int segments) {
    int segmentSum = 0;
    boolean endOfPacket = false;
    readPosition = 0;
    // A 255-byte segment means the packet carries on, and the first shorter one ends it. For
    // example, [255, 255, 10] sums to 520 with readPosition 3.
    while (readPosition + segments < header.pageSegments && !endOfPacket) {
      int segmentLength = header.segmentTable[readPosition + segments];
      segmentSum += segmentLength;
      ++readPosition;

      endOfPacket = segmentLength != 255;
    }
    return segmentSum;
  }

  /** Set once the payload holds a whole packet. */
  public boolean packetContinues = false;

  /**
   * Attempts to read the current packet into the payload vector. This method must be called with
   * the same input stream, and otherwise with a progressive stream of data.
   *
   * @param extractorInput An extractor to suck new page data from.
   * @return Whether a full packet was obtained.
   */
  public boolean readPage(ExtractorInput extractorInput) throws IOException {
    INotificationSideChannel
            ._Parcel.n0(extractorInput != null);
    // The packet returned by the previous call is dropped before the next one is read.
    if (packetContinues) {
      payload.reset(0);
      packetContinues = false;
    }

    while (!packetContinues) {
      if (segmentIndex < 0) {
        // We're at the start of a page.
        if (!header.skipToCapturePattern(extractorInput, -1)
                || !header.populate(extractorInput, true)) {
          return false;
        }

        int segment = 0;
        int bytesSkipped = header.headerSize;
        // With header flag bit 0 set and no buffered data, the leading segments are skipped too.
        if ((header.headerType & 1) == 1 && payload.limit == 0) {
          int segmentLength = readLength(segment);
          segment += readPosition;
          bytesSkipped += segmentLength;
        }

        boolean skipped;
        try {
          // On EOF, segmentIndex stays -1, so the next call starts again at a page start.
          extractorInput.skipFully(bytesSkipped);
          skipped = true;
        } catch (EOFException e) {
          skipped = false;
        }
        if (!skipped) {
          // We were unable to skip all the header bytes for this page.
          return false;
        }
        segmentIndex = segment;
      }

      // readLength also sets readPosition, which the next line uses to step past this packet's
      // segments.
      int segment = readLength(segmentIndex);
      int segmentIndex = this.segmentIndex + readPosition;
      // A lone 0 segment adds nothing and leaves packetContinues false, so zero-length packets are
      // skipped.
      if (segment > 0) {
        payload.ensureCapacity(payload.limit + segment);

        boolean read;
        try {
          extractorInput.readFully(payload.data, payload.limit, segment);
          read = true;
        } catch (EOFException e) {
          read = false;
        }
        if (!read) {
          return false;
        }
        payload.setLimit(payload.limit + segment);
        // If the last segment read is 255, the packet runs into the next page, and the loop keeps
        // appending.
        packetContinues = header.segmentTable[segmentIndex - 1] != 255;
      }
      if (segmentIndex == header.pageSegments) {
        // We're at the end of this page
        segmentIndex = -1;
      }
      this.segmentIndex = segmentIndex;
    }
    return true;
  }

}
