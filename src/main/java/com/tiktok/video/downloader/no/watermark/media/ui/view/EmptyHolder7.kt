package com.tiktok.video.downloader.no.watermark.media.ui.view

/**
 * 空占位
 * @suppress
 */
internal class EmptyHolder7
