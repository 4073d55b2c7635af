package com.tiktok.video.downloader.no.watermark.media.ui.view

/**
 * Has no members or state, so every instance is interchangeable.
 */
class EmptyHolder
