/*
 * Declares a size query and a reset action for implementing types.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

interface Resettable{
    fun size():Int
    fun reset()
}
