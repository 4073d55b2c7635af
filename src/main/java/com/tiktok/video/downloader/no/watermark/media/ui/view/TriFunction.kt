/*
 * Function interface taking three parameters and returning R.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

interface TriFunction<in P1, in P2, in P3, out R> : Function<R> {

    fun invoke(p1: P1, p2: P2, p3: P3): R

}
