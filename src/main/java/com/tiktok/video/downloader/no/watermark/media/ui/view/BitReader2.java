/*
 * Reads bit fields from a byte array, least significant bit first, tracking a byte index and a bit
 * index from 0 to 7 within that byte. Each read takes bits at the current position and then calls
 * advance to move on.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import android.support.v4.app.INotificationSideChannel;

public final class BitReader2 {
   public int bitOffset;
   public int byteOffset;
   public final byte[] data;
   public final int length;

   public BitReader2(byte[] data) {
      this.data = data;
      this.length = data.length;
   }

   public boolean readBoolean() {
      int value = this.data[this.byteOffset], shift = this.bitOffset;
      boolean result;
      if (((value & 255) >> shift & 1) == 1) {
         result = true;
      } else {
         result = false;
      }

      this.advance(1);
      return result;
   }

   public int readBits(int count) {
      int index = this.byteOffset;
      int bitsRead = Math.min(count, 8 - this.bitOffset);
      byte[] bytes = this.data;
      int next = index + 1;
      // With bitOffset 3 and count 7, this keeps five bits (byte >> 3 & 31); the loop ORs the next
      // byte in at bit 5, and the final mask -1 >>> 25 = 127 trims the result to 7 bits.
      int result = (bytes[index] & 255) >> this.bitOffset & 255 >> 8 - bitsRead;

      for(index = next; bitsRead < count; ++index) {
         result |= (bytes[index] & 255) << bitsRead;
         bitsRead += 8;
      }

      this.advance(count);
      return result & -1 >>> 32 - count;
   }

   public void advance(int bits) {
      int offset = this.byteOffset;
      int wholeBytes = bits / 8;
      this.byteOffset = offset + wholeBytes;
      this.bitOffset += bits - wholeBytes * 8;
      boolean valid;
      if (this.bitOffset > 7) {
         this.byteOffset = offset + wholeBytes + 1;
         this.bitOffset -= 8;
      }

      offset = this.byteOffset;
      // The position counts as valid when it is inside the data, or exactly at its end on a byte
      // boundary.
      if (offset >= 0 && (offset < (bits = this.length) || offset == bits && this.bitOffset == 0)) {
         valid = true;
      } else {
         valid = false;
      }

      INotificationSideChannel._Parcel.n0(valid);
   }
}
