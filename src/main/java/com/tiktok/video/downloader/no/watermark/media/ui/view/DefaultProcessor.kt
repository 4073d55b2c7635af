package com.tiktok.video.downloader.no.watermark.media.ui.view

/** The purchase processor MyApp hands to [AppConfig.Builder]; it adds no steps of its own. */
object DefaultProcessor
