package com.tiktok.video.downloader.no.watermark.tk.ui.view

import com.tiktok.video.downloader.no.watermark.media.ui.view.TTMediaEntity

/** A favourite album: its name and its files, the last added first; a row of the favourites tab. */
class FavoriteFileItem(name: String, val children: ArrayList<TTMediaEntity> = ArrayList()) : TTMediaEntity(), FileGroup {
    init {
        favoriteFolder = name
    }

    override fun getAllMedias(): ArrayList<TTMediaEntity> = children

    /** The newest file's picture, shown as the album's cover. */
    override val entityCover: String get() = children.firstOrNull()?.saveUri ?: ""
}
