package com.tiktok.video.downloader.no.watermark.media.ui.view

/** Marks a [BaseBindingDialog] that back press and outside touches do not close. */
interface NonCancelableDialog
