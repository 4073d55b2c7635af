package com.tiktok.video.downloader.no.watermark.media.ui.view

/** The music tab's long press: select mode on, and the row selected. */
typealias ItemLongClickListener = FileLongClickListener
