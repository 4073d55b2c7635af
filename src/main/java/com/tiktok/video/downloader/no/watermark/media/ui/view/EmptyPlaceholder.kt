/*
 * Declares an open, memberless class that other classes can extend.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

open class EmptyPlaceholder
