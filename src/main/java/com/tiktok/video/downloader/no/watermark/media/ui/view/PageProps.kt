/*
 * A response payload that pairs a status code with item info, which may be null.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

data class PageProps(
    val statusCode: Int,
    val itemInfo: ItemInfos?
)
