/*
 * Reads a byte array as a stream of bits, most significant bit first. The cursor is bytePos plus a
 * 0–7 bit offset bitPos, bounded by an exclusive byte limit. Bit reads and skips may stop
 * mid-byte, while skipBytes, readAlignedBytes and bytePosition pass n0 a flag that is true only at
 * bitPos 0, and alignToByte moves there. assertValid, run after cursor moves, hands n0 whether the
 * cursor lies inside the data or exactly at its end.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view;

import com.google.android.exoplayer2.util.Util;
import android.support.v4.app.INotificationSideChannel;

public final class BitReader
{

    public byte data[];
    public int bitPos;
    public int bytePos;
    public int limit;

    public BitReader()
    {
        data = Util.EMPTY_BYTE_ARRAY;
    }

    public BitReader(byte bytes[])
    {
        limit = bytes.length;
        data = bytes;
    }

    public BitReader(byte bytes[], int i)
    {
        data = bytes;
        limit = i;
    }

    public final void assertValid()
    {
        boolean flag;
        // The flag is true for 0 <= bytePos < limit, or at bytePos == limit with bitPos 0; e.g.
        // limit 4 allows (4, 0) but not (4, 1).
        if (bytePos < 0 || bytePos >= limit && (bytePos != limit || bitPos != 0))
        {
            flag = false;
        } else
        {
            flag = true;
        }
        INotificationSideChannel._Parcel.n0(flag);
    }

    public int bitsRemaining()
    {
        // Example: limit 4, bytePos 1, bitPos 3 gives 8 * 3 - 3 = 21.
        return (8 * (limit - bytePos) - bitPos);
    }

    public void skipBytes(int i)
    {
        boolean flag;
        if (bitPos == 0)
        {
            flag = true;
        } else
        {
            flag = false;
        }
        INotificationSideChannel._Parcel.n0(flag);
        bytePos = i + bytePos;
        assertValid();
    }

    public void setDataLimited(byte bytes[], int i)
    {
        data = bytes;
        bytePos = 0;
        bitPos = 0;
        limit = i;
    }

    public void setData(byte bytes[])
    {
        int i = bytes.length;
        data = bytes;
        bytePos = 0;
        bitPos = 0;
        limit = i;
    }

    public void seekToBit(int i)
    {
        bytePos = i / 8;
        bitPos = i - 8 * bytePos;
        assertValid();
    }

    public void readBytes(byte buffer[], int i, int j)
    {
        // j counts bits, not bytes: k1 is the buffer index just past the j / 8 whole bytes written
        // from offset i.
        int k1 = (j >> 3) + i;
        for (; i < k1; i++)
        {
            byte source[] = data;
            int k = bytePos;
            bytePos = k + 1;
            // Each whole byte joins the low 8 - bitPos bits of source[k] with the top bitPos bits
            // of the next byte, so bitPos does not change inside this loop.
            byte shifted = (byte)(source[k] << bitPos);
            buffer[i] = shifted;
            byte merged = (byte)((buffer[i] | (255 & source[bytePos]) >> 8 - bitPos));
            buffer[i] = merged;
        }

        int l = j & 7;
        if (l == 0)
        {
            return;
        }
        // The j & 7 leftover bits go to the top of buffer[k1]; the 255 >> l mask clears only those
        // l bits and keeps the rest of that byte.
        buffer[k1] = (byte)(buffer[k1] & 255 >> l);
        int i1 = bitPos + l;
        if (i1 > 8)
        {
            buffer[k1] = (byte)(buffer[k1] | (data[bytePos++] & 255) << bitPos);
            bitPos = bitPos - 8;
        }
        bitPos = l + bitPos;
        // Example: bitPos 2, l 3: bitPos becomes 5, shifting right 3 then left 5 puts the byte's
        // third to fifth bits into bits 7 to 5, and the two bits already read drop off in the byte
        // cast.
        buffer[k1] = (byte)(buffer[k1] | (255 & data[bytePos]) >> 8 - bitPos << 8 - l);
        if (bitPos == 8)
        {
            bitPos = 0;
            bytePos = 1 + bytePos;
        }
        assertValid();
    }

    public void readAlignedBytes(byte buffer[], int i, int j)
    {
        boolean flag;
        if (bitPos == 0)
        {
            flag = true;
        } else
        {
            flag = false;
        }
        INotificationSideChannel._Parcel.n0(flag);
        System.arraycopy(data, bytePos, buffer, i, j);
        bytePos = j + bytePos;
        assertValid();
    }

    public int bytePosition()
    {
        boolean flag;
        if (bitPos == 0)
        {
            flag = true;
        } else
        {
            flag = false;
        }
        INotificationSideChannel._Parcel.n0(flag);
        return bytePos;
    }

    public int bitPosition()
    {
        return 8 * bytePos + bitPos;
    }

    public void alignToByte()
    {
        if (bitPos == 0)
        {
            return;
        } else
        {
            bitPos = 0;
            bytePos = 1 + bytePos;
            assertValid();
            return;
        }
    }

    public void advanceBit()
    {
        bitPos = 1 + bitPos;
        if (bitPos == 8)
        {
            bitPos = 0;
            bytePos = 1 + bytePos;
        }
        assertValid();
    }

    public boolean readBit()
    {
        boolean flag;
        if ((data[bytePos] & 128 >> bitPos) != 0)
        {
            flag = true;
        } else
        {
            flag = false;
        }
        advanceBit();
        return flag;
    }

    public int readBits(int i)
    {
        // Needed because the mask below would be -1 >>> 32, which equals -1, since Java keeps only
        // five bits of an int shift distance.
        if (i == 0)
        {
            return 0;
        }
        // Example: bitPos 5, read 6: bitPos 11 becomes 3, j gets the current byte << 3, then the
        // next byte >> 5 adds three bits and the mask 0x3F keeps six.
        bitPos = i + bitPos;
        int j = 0;
        do
        {
            if (bitPos <= 8)
            {
                break;
            }
            bitPos = bitPos - 8;
            j |= (255 & data[bytePos++]) << bitPos;
        } while (true);
        int k = j | (255 & data[bytePos]) >> 8 - bitPos;
        int l = -1 >>> 32 - i;
        if (bitPos == 8)
        {
            bitPos = 0;
            int i1 = 1 + bytePos;
            bytePos = i1;
        }
        assertValid();
        return l & k;
    }

    public void skipBits(int i)
    {
        int j = i / 8;
        bytePos = j + bytePos;
        // Example: bitPos 6, skip 13: bytePos gains 1 and bitPos becomes 11, then the carry adds
        // one more byte and leaves bitPos 3, 19 bits in all.
        bitPos = i + bitPos - j * 8;
        int k = bitPos;
        if (k > 7)
        {
            int l = 1 + bytePos;
            bytePos = l;
            bitPos = bitPos - 8;
        }
        assertValid();
    }
}
