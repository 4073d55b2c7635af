/*
 * Data holder with four nullable sections: item list, item module, user module and video page.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

data class VideoInfoJson2(
    val ItemList: ItemListInfo?,
    val ItemModule: ItemModuleInfo?,
    val UserModule: UserModuleInfo?,
    val VideoPage: VideoPage?
)
