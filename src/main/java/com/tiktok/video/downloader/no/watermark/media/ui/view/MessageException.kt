/*
 * Exception whose only addition is passing a possibly null message on to Exception.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

class MessageException(message: String?) : Exception(message)
