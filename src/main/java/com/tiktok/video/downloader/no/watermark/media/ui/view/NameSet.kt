/*
 * Contract for anything that exposes a read-only set of names.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

internal interface NameSet {
    val names: Set<String>
}
