package com.tiktok.video.downloader.no.watermark.media.ui.view

/** The name the shell gives the ad helper [AdLoader] (enter/exit interstitials, in-push ads). */
typealias InterstitialAdHelper = AdLoader
