package com.tiktok.video.downloader.no.watermark.media.ui.view

/** SaverDatabase lists the hotmusic entity (ranked songs) under this name too. */
typealias RankMusicsEntity = HotMusicEntity
