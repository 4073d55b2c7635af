package com.tiktok.video.downloader.no.watermark.media.ui.view

/** The name the launch screen gives the interstitial loader [AdDisplayManager]. */
typealias InterstitialAdManager = AdDisplayManager
