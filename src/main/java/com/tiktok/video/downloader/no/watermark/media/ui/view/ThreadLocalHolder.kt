/*
 * Pool of four ThreadLocal slots, each filled at initialisation, plus a default index.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

@PublishedApi
internal val mutexPool = arrayOfNulls<ThreadLocal<Any?>>(4).apply {
    for (i in indices)
        set(i, ThreadLocal())
}

const val defaultIndex = 0
