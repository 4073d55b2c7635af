/*
 * Subclasses DownloadListener without overriding anything; it only holds a TikDownloadService and
 * its DownloadBinder as public properties.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.tiktok.video.downloader.no.watermark.tk.service.TikDownloadService
import com.tiktok.video.downloader.no.watermark.tk.ui.view.DownloadListener

class DownloadCallbacks(val service: TikDownloadService, val binder: TikDownloadService.DownloadBinder) : DownloadListener() {

}
