package com.tiktok.video.downloader.no.watermark.media.ui.view

/** The loading screen shown while a full-screen ad loads. */
typealias AdLoadingDialog = FullScreenDialog
