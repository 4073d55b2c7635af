/*
 * A fun interface, so a zero-argument lambda returning R can stand in for it.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

fun interface NoArgFunction<out R> : Function<R> {
    /** Invokes the function. */
    operator fun invoke(): R
}
