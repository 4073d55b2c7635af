/*
 * Wraps a nullable list of Music items as a TimeState subtype.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.tiktok.video.downloader.no.watermark.tk.bean.trend.entity.Music

data class MusicData(val musics: List<Music>?) : TimeState()
