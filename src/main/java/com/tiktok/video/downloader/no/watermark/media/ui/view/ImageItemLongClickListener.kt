package com.tiktok.video.downloader.no.watermark.media.ui.view

/** The image tab's long press: select mode on, and the row selected. */
typealias ImageItemLongClickListener = FileLongClickListener
