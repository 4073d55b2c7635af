/*
 * Reads up to byteCount bytes into buffer starting at byteOffset.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import java.io.IOException;

public interface ByteReader {
  int read(byte[] buffer, int byteOffset, int byteCount) throws IOException;
}
