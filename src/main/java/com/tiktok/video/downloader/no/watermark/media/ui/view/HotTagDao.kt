package com.tiktok.video.downloader.no.watermark.media.ui.view

/** SaverDatabase.hotTagDao() is the song cache (hotmusic, risingmusic): MusicDao. */
typealias HotTagDao = MusicDao
