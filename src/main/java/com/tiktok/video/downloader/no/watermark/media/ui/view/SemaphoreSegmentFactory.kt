/*
 * Stateless factory building a SemaphoreSegment from an id and previous segment, passing 0 as
 * third argument.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

object SemaphoreSegmentFactory : Function2<Long, SemaphoreSegment?, SemaphoreSegment> {
    override fun invoke(id: Long, prev: SemaphoreSegment?): SemaphoreSegment = SemaphoreSegment(id, prev, 0)
}
