/*
 * A predicate that is true only for media entities whose videoType is exactly 3.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

object AdInsertFilter : (TTMediaEntity) -> Boolean {
    override fun invoke(item: TTMediaEntity) = item.videoType == 3
}
