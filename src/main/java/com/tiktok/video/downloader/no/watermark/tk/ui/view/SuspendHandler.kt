/*
 * Contract for a suspending step that maps one input to one result.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.view

abstract class SuspendHandler<in T, out R> {
    abstract suspend fun handle(t: T): R
}
