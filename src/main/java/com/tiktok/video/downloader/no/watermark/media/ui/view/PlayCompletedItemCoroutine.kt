/*
 * Opens a finished download from the download list. run checks on the IO dispatcher whether the
 * item's media file still exists, then branches on downloadType. Type 3 opens MyFileActivity for
 * audio, while 4 and every other value load the matching rows and hand them to PlayerActivity
 * through the shared AppConfig4 fields. A missing file calls DownloadFragment.refreshAds instead.
 * Analytics events are launched on MyApp.appScope and never awaited.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.content.Intent
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.base.BaseFragment
import com.tiktok.video.downloader.no.watermark.tk.data.database.SaverDatabase
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.file.MyFileActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.player.PlayerActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.download.DownloadFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PlayCompletedItemCoroutine(
    private val item: TTMediaEntity,
    private val fragment: DownloadFragment,
) {
    suspend fun run() {
        // The work runs on Main so that fragment and intent calls happen on the UI thread, and
        // only the file check switches to IO.
        withContext(Dispatchers.Main) {
            val mediaExists = withContext(Dispatchers.IO) {
                MediaFileHelper.checkMediaExists(MyApp.application, item)
            }
            if (mediaExists) {

                // Type 3 is handled as audio: the entity travels both by id and as the whole
                // object in the intent, and the result comes back through DownloadResultCallback2.
                if (item.downloadType == 3) {
                    MyApp.appScope.launch {
                        sendEvent("list", "play_music")
                    }
                    val intent = Intent(fragment.requireContext(), MyFileActivity::class.java)
                    intent.putExtra(
                        "TO_MIME_TYPE",
                        "audio/mp3"
                    )
                    intent.putExtra("AUDIO_MEDIA_ENTITY_ID", item.entityId)
                    intent.putExtra("AUDIO_MEDIA_ENTITY", item)
                    fragment.launchForResult(
                        intent,
                        DownloadResultCallback2(fragment)
                    )
                } else {
                    if (item.downloadType == 4) {
                        // The query and launch are wrapped in a block handed to
                        // mainViewModel.launchCoroutine, so they run in that coroutine rather than
                        // inside run itself.
                        val block: suspend CoroutineScope.() -> Unit = {
                            val items = withContext(Dispatchers.IO) {
                                SaverDatabase.getInstance(MyApp.application).ttMediaDao.getByFileType(item.fileType, 4)
                            }
                            items?.let {
                                // position is the index of the first row whose entityId equals the
                                // key built from item, or -1 when none matches; with three rows
                                // and a match in the second row, it is 1.
                                val position: Int =
                                    it.indexOfFirst { MediaFileHelper.buildFileKey(item) == it.entityId }
                                MyApp.appScope.launch {
                                    sendEvent("list", "enter_image_detail")
                                }
                                // clear comes before addAll so that the shared list holds only
                                // this query's rows and nothing left from an earlier open.
                                AppConfig4.list.clear()
                                AppConfig4.list.addAll(it)
                                AppConfig4.isVideo = false
                                AppConfig4.position = position
                                BaseFragment.launchClassForResult(
                                    fragment,
                                    PlayerActivity::class.java,
                                    DownloadResultCallback(fragment),
                                )
                            }
                        }
                        fragment.mainViewModel.launchCoroutine(block)
                    } else {
                        val block: suspend CoroutineScope.() -> Unit = {
                            val items = withContext(Dispatchers.IO) {
                                SaverDatabase.getInstance(MyApp.application).ttMediaDao.getByFileType(item.fileType, 4)
                            }
                            items?.let {
                                val position: Int =
                                    it.indexOfFirst { MediaFileHelper.buildFileKey(item) == it.entityId }
                                MyApp.appScope.launch {
                                    sendEvent("list", "enter_video_detail")
                                }
                                AppConfig4.list.clear()
                                AppConfig4.list.addAll(it)
                                // isVideo is true only for an exact video/mp4 fileType, and any
                                // other type, even another video subtype, sets it to false.
                                AppConfig4.isVideo = item.fileType == "video/mp4"
                                AppConfig4.position = position
                                BaseFragment.launchClassForResult(
                                    fragment,
                                    PlayerActivity::class.java,
                                    DownloadResultCallback(fragment)
                                )
                            }
                        }
                        fragment.mainViewModel.launchCoroutine(block)
                    }
                }
            } else {
                // When the file is gone nothing is opened, and the fragment's ads are refreshed
                // instead.
                DownloadFragment.refreshAds(fragment)
            }
        }
    }
}
