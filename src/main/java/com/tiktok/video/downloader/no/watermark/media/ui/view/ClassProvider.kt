/*
 * An EventMarker that can also return a Class through findClass.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

interface ClassProvider : EventMarker {
    fun findClass(): Class<*>
}
