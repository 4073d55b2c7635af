package com.tiktok.video.downloader.no.watermark.media.ui.view

/** SaverDatabase lists the risingmusic entity (trending songs) under this name too. */
typealias TrendMusicsEntity = RisingMusic
