/*
 * An open class that adds nothing to EmptyPlaceholder and can be subclassed.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

open class DispatchedTaskBase : EmptyPlaceholder()
