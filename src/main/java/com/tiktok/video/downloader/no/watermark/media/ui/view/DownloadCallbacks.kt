package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.tiktok.video.downloader.no.watermark.tk.service.TikDownloadService

/**
 * Keeps the service and its binder; it adds no members to DownloadListener.
 */
class DownloadCallbacks(val service: TikDownloadService, val binder: TikDownloadService.DownloadBinder) : DownloadListener() {

}
