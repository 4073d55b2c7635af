/*
 * Holds one shared NULL marker exposed as a static field.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

internal object NullSymbolHolder {
    @JvmField
    val NULL = AngleBracketed("NULL")
}
