/*
 * Function type taking four separately typed arguments and returning R.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

interface QuadFunction<P1, P2, P3, P4, R> : Function<R> {
    operator fun invoke(p1: P1, p2: P2, p3: P3, p4: P4): R
}
