package com.tiktok.video.downloader.no.watermark.media.ui.view

/**
 * Marks a [BaseBindingDialog] that neither back nor a touch outside closes unless it overrides
 * [BaseBindingDialog.shouldCancelOnTouchOutside].
 */
interface NonCancelableDialog
