/*
 * Formats a Short's 16 bits as unsigned decimal text, so -1 gives 65535.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

@OptIn(ExperimentalUnsignedTypes::class)
public typealias UShort = kotlin.UShort
public fun UShort.Companion.toUnsignedString(value: Short): String = (value.toInt() and 0xFFFF).toString()
