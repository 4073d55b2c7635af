package com.tiktok.video.downloader.no.watermark.media.ui.view

/*
 * Callers hand these helpers hidden strings as pairs of byte arrays. The strings are not
 * decoded here and no plain text stands in for them: every call gives the empty string.
 */

internal fun hiddenString(data: ByteArray, key: ByteArray): String = ""

object EncodedStrings {
    @JvmStatic
    fun decode(data: ByteArray, key: ByteArray): String = hiddenString(data, key)
}

object StringDecoder {
    @JvmStatic
    fun decode(data: ByteArray, key: ByteArray): String = hiddenString(data, key)
}

object StringCipher {
    @JvmStatic
    fun decrypt(data: ByteArray, key: ByteArray): String = hiddenString(data, key)
}

object ArrayUtilsKt {
    @JvmStatic
    fun decode(data: ByteArray, key: ByteArray): String = hiddenString(data, key)
}

/** Log lines of the ad layer; their texts are hidden strings. */
object AdLogger {
    @JvmStatic
    fun log(data: ByteArray, key: ByteArray): String = hiddenString(data, key)

    @JvmStatic
    fun decode(data: ByteArray, key: ByteArray): String = hiddenString(data, key)

    @JvmStatic
    fun decrypt(data: ByteArray, key: ByteArray): String = hiddenString(data, key)
}
