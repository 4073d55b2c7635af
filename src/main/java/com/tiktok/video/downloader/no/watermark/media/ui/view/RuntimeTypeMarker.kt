package com.tiktok.video.downloader.no.watermark.media.ui.view

/**
 * Marker annotation for classes and type uses, retained at runtime.
 */
@Target(AnnotationTarget.CLASS, AnnotationTarget.TYPE)
annotation class RuntimeTypeMarker
