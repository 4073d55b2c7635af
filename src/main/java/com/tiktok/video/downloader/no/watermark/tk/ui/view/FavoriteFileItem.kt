package com.tiktok.video.downloader.no.watermark.tk.ui.view

import com.tiktok.video.downloader.no.watermark.media.ui.view.TTMediaEntity

/** A favourite album: its name and its files, the last added first. */
class FavoriteFileItem(var favoriteFolder: String, val children: ArrayList<TTMediaEntity> = ArrayList()) {
    fun getAllMedias(): ArrayList<TTMediaEntity> = children

    /** The newest file's picture, shown as the album's cover. */
    val entityCover: String get() = children.firstOrNull()?.saveUri ?: ""
}
