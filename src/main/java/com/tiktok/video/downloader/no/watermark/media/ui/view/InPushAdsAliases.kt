package com.tiktok.video.downloader.no.watermark.media.ui.view

/** The in-push ad view's names for its banner slot listeners. */
typealias BannerAdCallback = AdEventListener
typealias InPushBannerCallback = InPushAdsListener
