/*
 * Pairs a value with its position as an immutable data class.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

data class IndexedValue<out T>(val index: Int, val value: T)
