package com.tiktok.video.downloader.no.watermark.media.ui.view

/** SaverDatabase.hotMusicDao() is the country-list cache (table countries): CountryDao. */
typealias HotMusicDao = CountryDao
