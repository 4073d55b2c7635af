package com.tiktok.video.downloader.no.watermark.media.ui.view

/** The app's dialog base under the other name its dialogs use. */
typealias BaseDialog<VB> = BaseBindingDialog<VB>
