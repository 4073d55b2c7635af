/*
 * Handles parse results for the download screen. When a batch of entities arrives, it merges them
 * into the adapter's list, logs an event for each one and starts each download through the
 * download binder. When a single entity arrives, it checks on the IO dispatcher whether the file
 * exists. An existing audio file (downloadType 3) opens the file screen. Any other existing file
 * fills AppConfig4 with every same-type entity in state 4 and opens the player. A missing file
 * only refreshes the ads.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.base.BaseFragment
import com.tiktok.video.downloader.no.watermark.tk.data.database.SaverDatabase
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.file.MyFileActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.player.PlayerActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.download.DownloadFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DownloadMediaCallback(private val fragment: DownloadFragment) : ParseCallback {
    override fun onNoResult() {
    }

    override fun onEntityReady(ttMediaEntity: TTMediaEntity) {
        // A detached fragment has no context for launching screens, so the result is dropped.
        if (fragment.activity == null) {
            return
        }
        fragment.lifecycleScope.launch {
            onPlayLauncher(ttMediaEntity)
        }
    }

    override fun onEntitiesReady(ttMediaEntities: ArrayList<TTMediaEntity>) {
        if (fragment.activity == null) {
            return
        }
        // 下载列表适配器尚未初始化时不处理
        try {
            // Reading the lateinit adapter throws before it is assigned, and that exception is the
            // readiness test.
            fragment.mRVDownloadAdapter
        } catch (e: UninitializedPropertyAccessException) {
            return
        }
        // 将新增的下载过滤之前已下载的，合并后重新刷新下载列表
        val newData = arrayListOf<TTMediaEntity>()
        // The kept rows come first and the new entities follow, so the de-duplication below lets
        // the new ones win.
        newData.addAll(fragment.mRVDownloadAdapter.data.filter { it.state != 4 })
        newData.addAll(ttMediaEntities)
        //刷新下载页面item
        val listTemp = newData.associateBy { it.entityId }.values.toMutableList()
        // The ad entry goes into the same list before it is handed to the adapter.
        DownloadFragment.insertAdEntry(fragment, listTemp)
        fragment.mRVDownloadAdapter.setList(listTemp)
        //开始下载队列中的视频
        for (ttMediaEntity in ttMediaEntities) {
            // Only types 1, 2 and 3 log an event, on the app scope so it outlives the fragment;
            // other types still start downloading.
            when(ttMediaEntity.downloadType){
                1 -> MyApp.getAppScope().launch {
                    sendEvent("with_watermark", "start_download")
                }
                2 -> MyApp.getAppScope().launch {
                    sendEvent("no_watermark", "start_download")
                }
                3 -> MyApp.getAppScope().launch {
                    sendEvent("music", "start_download")
                }
            }
            // If the binder is null, the download is skipped without an error.
            MediaFileHelper.downloadBinder?.startDownload(ttMediaEntity)
        }
    }

    /**
     * 下载视频的点击事件，在IO线程检查文件后播放
     */
    private suspend fun onPlayLauncher(ttMediaEntity: TTMediaEntity) {
        onPlayCheck(ttMediaEntity)
    }

    private suspend fun onPlayCheck(ttMediaEntity: TTMediaEntity) {
        if (withContext(Dispatchers.IO) { MediaFileHelper.checkMediaExists(MyApp.getApplication(), ttMediaEntity) }) {
            // Audio opens the file screen with both the entity id and the entity itself, and the
            // result comes back through DownloadResultCallback2.
            if (ttMediaEntity.downloadType == 3) {
                MyApp.getAppScope().launch {
                    sendEvent("list", "play_music")
                }
                val intent = Intent(fragment.requireContext(), MyFileActivity::class.java)
                intent.putExtra("TO_MIME_TYPE", "audio/mp3")
                intent.putExtra("AUDIO_MEDIA_ENTITY_ID", ttMediaEntity.entityId)
                intent.putExtra("AUDIO_MEDIA_ENTITY", ttMediaEntity)
                fragment.launchForResult(intent, DownloadResultCallback2(fragment))
            } else {
                fragment.lifecycleScope.launch {
                    enterVideoDetail(ttMediaEntity)
                }
            }
        } else {
            // No screen opens when the file is missing.
            DownloadFragment.refreshAds(fragment)
        }
    }

    private suspend fun enterVideoDetail(ttMediaEntity: TTMediaEntity) {
        val index = IntBean()
        val videos = withContext(Dispatchers.IO) {videoQuery(ttMediaEntity)}

        videos?.apply {
            // This is -1 when no row's entityId matches the built file key.
            index.value = this.indexOfFirst { MediaFileHelper.buildFileKey(ttMediaEntity) == it.entityId }
            MyApp.getAppScope().launch {
                sendEvent("list", "enter_video_detail")
            }
            // The queue and position must be set together before launching, because position
            // indexes this same list.
            AppConfig4.queue.clear()
            AppConfig4.queue.addAll(this)
            // Only "video/mp4" counts as video; any other file type sets false.
            AppConfig4.isVideo = ttMediaEntity.fileType == "video/mp4"
            AppConfig4.position = index.value

            BaseFragment.launchClassForResult(fragment, PlayerActivity::class.java, DownloadResultCallback(fragment))
        }
    }

    private fun videoQuery(ttMediaEntity: TTMediaEntity): List<TTMediaEntity>? {
        // Returns the entities with the same fileType and state 4; a null result makes
        // enterVideoDetail do nothing.
        return SaverDatabase.getInstance(MyApp.getApplication())
            .ttMediaDao()
            .queryByFileTypeAndState(ttMediaEntity.fileType, 4)
    }
}
