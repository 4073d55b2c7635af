/*
 * Builds JSON text in a growable char array taken from the shared CharArrayPool and handed back to
 * it by release. Each write method first calls ensureCapacity at the current count, then copies
 * characters in and advances count. toString returns the first count characters. Strings are
 * copied whole first, then scanned against JsonEscapes.flags and rewritten only from the first
 * character that needs escaping.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

class JsonStringWriter : JsonWriter {
    // Takes a buffer from the shared pool, or allocates a new one if the pool is empty
    var buffer: CharArray = synchronized(CharArrayPool) {
        val arrays = CharArrayPool.arrays
        val pooled = if (arrays.isEmpty()) null else arrays.removeLast()
        if (pooled != null) {
            // Keeps the pool's running char total equal to the sizes of the arrays it still holds.
            CharArrayPool.charsTotal -= pooled.size
        }
        pooled
    } ?: CharArray(128)
    var count = 0

    override fun writeChar(ch: Char) {
        ensureCapacity(count, 1)
        buffer[count++] = ch
    }

    override fun writeQuotedString(text: String) {
        ensureCapacity(count, text.length + 2)
        val chars = buffer
        val start = count
        // The text starts one slot after the opening quote, and the +2 reserved above covers both
        // quotes.
        val offset = start + 1
        chars[start] = '"'

        text.toCharArray(chars, offset, 0, text.length)
        val end = offset + text.length

        // Fast check for characters that need escaping.
        for (i in offset until end) {
            val ch = chars[i]
            if (ch.toInt() < JsonEscapes.flags.size && JsonEscapes.flags[ch.toInt()] != 0.toByte()) {
                // Rewrite from the first character that needs escaping
                var position = i
                // j restarts at the flagged character's index in text, so output resumes at slot i
                // and overwrites the raw copy from there on.
                for (j in i - offset until text.length) {
                    ensureCapacity(position, 2)
                    val c = text[j]
                    if (c.toInt() < JsonEscapes.flags.size) {
                        val flag = JsonEscapes.flags[c.toInt()]
                        if (flag == 0.toByte()) {
                            buffer[position++] = c
                        } else if (flag == 1.toByte()) {
                            val replacement = JsonEscapes.replacements[c.toInt()]!!
                            ensureCapacity(position, replacement.length)
                            replacement.toCharArray(buffer, position, 0, replacement.length)
                            position += replacement.length
                            count = position
                        } else {
                            buffer[position] = '\\'
                            buffer[position + 1] = flag.toInt().toChar()
                            position += 2
                            count = position
                        }
                    } else {
                        // Characters past the end of the flags table are copied unescaped.
                        buffer[position++] = c
                    }
                }
                ensureCapacity(position, 1)
                buffer[position] = '"'
                count = position + 1
                return
            }
        }

        chars[end] = '"'
        count = end + 1
    }

    override fun writeRaw(text: String) {
        if (text.isEmpty()) return
        ensureCapacity(count, text.length)
        text.toCharArray(buffer, count, 0, text.length)
        count += text.length
    }

    override fun writeLong(value: Long) {
        writeRaw(value.toString())
    }

    /**
     * Grows to whichever is larger, the needed size or twice offset. For example, with size 128,
     * offset 100 and 40 new chars, 140 are needed and 200 are allocated; offset 10 with 300 chars
     * gives 310. Returns offset unchanged.
     */
    fun ensureCapacity(offset: Int, newChars: Int): Int {
        val all = newChars + offset
        if (buffer.size <= all) {
            val newSize2 = offset * 2
            val newBuffer = CharArray(if (all < newSize2) newSize2 else all)
            System.arraycopy(buffer, 0, newBuffer, 0, buffer.size)
            buffer = newBuffer
        }
        return offset
    }

    // Returns the buffer to the shared pool while the pool stays under its size limit
    fun release() {
        val array = buffer
        synchronized(CharArrayPool) {
            val total = CharArrayPool.charsTotal
            // An array that would bring the pool to or past maxCharsTotal is not kept.
            if (array.size + total < CharArrayPool.maxCharsTotal) {
                CharArrayPool.charsTotal = total + array.size
                CharArrayPool.arrays.addLast(array)
            }
        }
    }

    override fun toString(): String {
        return buffer.concatToString(0, count)
    }
}
