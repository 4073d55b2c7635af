/*
 * Singleton object with no members, fields or behavior.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

object EmptyHolder4
