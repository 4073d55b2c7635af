package com.tiktok.video.downloader.no.watermark.tk.ui.view

/**
 * Unchecked exception carrying a message.
 */
class AppRuntimeException(message: String) : RuntimeException(message)
