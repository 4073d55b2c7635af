/*
 * Lets an implementer supply the ResponseSource that callers read through getSource.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

interface SourceProvider {
    fun getSource(): ResponseSource
}
