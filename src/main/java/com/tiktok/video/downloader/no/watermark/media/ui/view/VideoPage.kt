/*
 * Carries only a status code, which alone drives equality and copy.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

data class VideoPage(val statusCode: Int)
