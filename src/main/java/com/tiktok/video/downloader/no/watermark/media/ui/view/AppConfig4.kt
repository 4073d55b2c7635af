package com.tiktok.video.downloader.no.watermark.media.ui.view

/** The player queue under the name the file list and download list use. */
typealias AppConfig4 = PlayerQueue
