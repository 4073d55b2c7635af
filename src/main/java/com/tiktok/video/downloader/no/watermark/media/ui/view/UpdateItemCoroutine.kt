package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.tiktok.video.downloader.no.watermark.tk.bean.trend.entity.Music
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends.songs.BaseTrendsSongsFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * A song download moved on: the rows of that song (the part of entityId before "_" is its musicId)
 * redraw their download status only.
 */
class UpdateItemCoroutine(
    val fragment: BaseTrendsSongsFragment<*>,
    val entity: TTMediaEntity,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val musicId = entity.entityId.split("_").first()
        fragment.adapter.data.forEachIndexed { index, item ->
            if (item is Music && item.musicId == musicId) {
                fragment.adapter.notifyItemChanged(index, entity)
            }
        }
    }
}
