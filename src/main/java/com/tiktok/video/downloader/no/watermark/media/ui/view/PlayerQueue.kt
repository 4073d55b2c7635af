package com.tiktok.video.downloader.no.watermark.media.ui.view

/**
 * The queue PlayerActivity shows: the files it pages through, whether they are videos (vertical
 * pages) or images (horizontal), and the page it opens on. Callers fill it just before starting
 * the player.
 */
object PlayerQueue {
    val items: MutableList<TTMediaEntity> = ArrayList()
    val mediaList get() = items
    val list get() = items
    val queue get() = items

    var isVideo = true
    var position = 0
    var currentPosition: Int
        get() = position
        set(value) {
            position = value
        }

    /** RVPlayerAdapter shows the progress row (g_progress) of the video pages while this is true. */
    var isHidden = true
}
