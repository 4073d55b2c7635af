package com.tiktok.video.downloader.no.watermark.tk.ui.view

/** The analytics facade under the name the batch pages import. */
typealias Analytics = com.tiktok.video.downloader.no.watermark.media.ui.view.Analytics

/** Preference and date helpers under the name the batch pages import. */
typealias CommonUtils = com.tiktok.video.downloader.no.watermark.media.ui.view.CommonUtils

/** The billing/VIP state (AppConfig.getInstance().isVip()) under the name the batch pages import. */
typealias UserManager = com.tiktok.video.downloader.no.watermark.media.ui.view.AppConfig
