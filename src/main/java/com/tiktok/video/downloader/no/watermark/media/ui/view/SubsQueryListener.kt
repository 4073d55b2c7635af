package com.tiktok.video.downloader.no.watermark.media.ui.view

/** The subscription price query's observer: a [ListResultObserver] handing the list on. */
typealias SubsQueryListener = ListResultObserver
