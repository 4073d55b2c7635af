package com.tiktok.video.downloader.no.watermark.media.ui.view

/**
 * Marker interface without members.
 */
interface EventMarker
