/*
 * Singleton whose string form is "kotlin.Unit".
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

/**
 * 无输出
 */
object Unit {
    override fun toString() = "kotlin.Unit"
}
