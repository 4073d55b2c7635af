package com.tiktok.video.downloader.no.watermark.media.ui.view

/**
 * Exception handlers loaded once when this file's class is initialized.
 */
@JvmField
public val tasks: Collection<ExceptionHandler> =
    support.toList(CoroutineBuilders.asSequence(CoroutineServices.loadExceptionHandlers()))
