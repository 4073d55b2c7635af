package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.bean.trend.entity.Music
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.trends.songs.TrendsSongsActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends.songs.BaseTrendsSongsFragment
import kotlinx.coroutines.launch

fun updateItem(fragment: BaseTrendsSongsFragment, ttMediaEntity: TTMediaEntity) {
    try {
        // The key is the part before the first "_": entityId "123_abc" matches musicId "123".
        val index = fragment.adapter.data.indexOfFirst {
            // entityId 的第一段为音乐 id
            val musicId = try {
                ttMediaEntity.entityId.split("_").first()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            // A non-Music item throws here, and the outer catch then returns.
            musicId == (it as Music).musicId
        }
        // With no matching row, neither the event nor the rate popup happens.
        if (index < 0) {
            return
        }
        val oldSong = fragment.adapter.data[index]
        val adapter = fragment.adapter
        if (index < adapter.data.size) { // 防止数组越界
            adapter.data[index] = oldSong // 设置新的数据
            adapter.notifyItemChanged(index + 0, index) // item刷新
        }
    } catch (e: Exception) {
        e.printStackTrace()
        return
    }
    if (ttMediaEntity.state == 4) {
        //下载成功
        MyApp.getAppScope().launch {
            sendEvent(null, "success_download")
        }
        // 下载成功后显示评分弹窗
        if (fragment.activity != null) {
            val songsActivity = fragment.requireActivity() as TrendsSongsActivity
            songsActivity.showRatePopup(true)
        }
    } else if (ttMediaEntity.state == 5) {
        //下载失败
        MyApp.getAppScope().launch {
            sendEvent("music", "fail_download")
        }
    }
}
