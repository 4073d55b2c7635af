package com.tiktok.video.downloader.no.watermark.media.ui.view

/**
 * The "ItemList" section of a post page's state (VideoInfoJson2). Nothing reads its fields, so it
 * holds none; Gson skips the section's content.
 */
class ItemListInfo
