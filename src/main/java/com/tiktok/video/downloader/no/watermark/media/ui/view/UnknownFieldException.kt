/*
 * Serialization error reporting an unknown field at the given index.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import kotlinx.serialization.SerializationException

public class UnknownFieldException(index: Int) : SerializationException("An unknown field for index $index")
