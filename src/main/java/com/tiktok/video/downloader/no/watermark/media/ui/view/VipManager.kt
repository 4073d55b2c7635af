package com.tiktok.video.downloader.no.watermark.media.ui.view

/** One of the names the code gives the billing and VIP singleton [AppConfig]. */
typealias VipManager = AppConfig
