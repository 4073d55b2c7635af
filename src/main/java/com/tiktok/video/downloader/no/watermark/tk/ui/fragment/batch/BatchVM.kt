/*
 * Turns shared links into download items for batch downloads. parseBatchItem does the core work.
 * It either reuses an item that is already parsed or resolvable, or it holds the mutex and parses
 * the link. After parsing it merges in the stored record's state and batch flag, splits image
 * posts into one item per image, stores the results and enqueues the ready ones with
 * DownloadHelper.callback. executePasteTask sends pasted links through it one by one and removes a
 * link's placeholder row once that link has produced its media. The rest is LiveData state for the
 * batch and user posts screens.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.fragment.batch

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.bean.booster.common.Item
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.batch.BatchListActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.view.postLink
import com.tiktok.video.downloader.no.watermark.tk.data.database.SaverDatabase
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.BaseVM
import com.tiktok.video.downloader.no.watermark.tk.ui.view.AppConfig
import com.tiktok.video.downloader.no.watermark.tk.ui.view.DownloadHelper
import com.tiktok.video.downloader.no.watermark.tk.ui.view.FileItem
import com.tiktok.video.downloader.no.watermark.tk.ui.view.MediaItem
import com.tiktok.video.downloader.no.watermark.tk.ui.view.MultiItem
import com.tiktok.video.downloader.no.watermark.tk.ui.view.fetchEntitySuspend
import com.tiktok.video.downloader.no.watermark.tk.ui.view.resolveLinkSuspend
import com.tiktok.video.downloader.no.watermark.tk.ui.view.saveItemSuspend
import com.tiktok.video.downloader.no.watermark.tk.ui.view.setItemStateSuspend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppUtils
import com.tiktok.video.downloader.no.watermark.media.ui.view.MediaInfo
import com.tiktok.video.downloader.no.watermark.media.ui.view.TTMediaEntity
import com.tiktok.video.downloader.no.watermark.tk.ui.view.isCompleted
import com.tiktok.video.downloader.no.watermark.tk.ui.view.isInBatch
import com.tiktok.video.downloader.no.watermark.media.ui.view.parseLink as parseMediaLink
import kotlinx.coroutines.withContext

class BatchVM : BaseVM() {

    val items = MutableLiveData<List<FileItem>>()
    private val parsingVisible = MutableLiveData(false)
    private val nProcess = MutableLiveData(0)
    /**
     * Starts as an empty list rather than null, and reloadPosts swaps in a fresh empty list before
     * the page reloads.
     */
    val parsedItems = MutableLiveData<MutableList<MultiItem>>(mutableListOf())
    private val clipItems = MutableLiveData(ArrayList<Any>())
    private val parsedItemIndex = MutableLiveData(0)
    /**
     * Null until updateMultiLinks first sets a list.
     */
    val links = MutableLiveData<MutableList<String>>()


    /**
     * Returns the items that stand for this link: a single item on every early exit, one item per
     * image for an image post, and possibly none when no result had usable ids.
     */
    suspend fun parseBatchItem(ttMediaEntity: MediaItem): ArrayList<MediaItem> {
        if (!AppConfig.enabled) {
            return coroutineScope {
                // With the feature off, an item that had reached state 1 or higher is parked at 5
                // and anything earlier fails with -2. For example, state 1 becomes 5 and state 0
                // becomes -2.
                if (ttMediaEntity.state >= 1) ttMediaEntity.state =
                    5 else ttMediaEntity.state = -2
                withContext(Dispatchers.IO) { setItemStateSuspend(ttMediaEntity) }
                arrayListOf(ttMediaEntity)
            }
        }


        // A completed item is only re-resolved. When resolveLinkSuspend reports true the item is
        // returned as is; otherwise it falls through to a fresh parse.
        if (ttMediaEntity.isCompleted) {
            val flag = withContext(Dispatchers.IO) {
                resolveLinkSuspend(
                    ttMediaEntity,
                    MyApp.instance()
                )
            }
            if (flag) return arrayListOf(ttMediaEntity)
        }

        // Items that are already parsed and have both ids go straight to the download queue
        // without a new parse. If no callback is registered, nothing is enqueued but the item is
        // still returned.
        if (ttMediaEntity.state >= 1 && ttMediaEntity.awemeId.isNotEmpty() && ttMediaEntity.entityId.isNotEmpty()) {
            DownloadHelper.callback?.enqueue(ttMediaEntity)
            return arrayListOf(ttMediaEntity)
        }

        // The lock makes concurrent calls parse one link at a time, so the flag is checked again
        // here because it may have changed while this call waited.
        return mutex.withLock {
            if (!AppConfig.enabled) {
                ttMediaEntity.state = -2
                withContext(Dispatchers.IO) {
                    setItemStateSuspend(
                        ttMediaEntity
                    )
                }
                return@withLock arrayListOf(ttMediaEntity)
            }
            // State 0 is stored before the network parse, so the stored row reflects that parsing
            // has started.
            ttMediaEntity.state = 0
            withContext(Dispatchers.IO) { setItemStateSuspend(ttMediaEntity) }
            val mediaUrl = parseLink(ttMediaEntity.shareLink)
            // A parse result without an entity counts as a failure, just like a null result.
            val ttMediaEntity_mediaUrl: MediaItem? = mediaUrl?.ttMediaEntity
            if (ttMediaEntity_mediaUrl == null) {
                ttMediaEntity.state = -2
                withContext(Dispatchers.IO) {
                    setItemStateSuspend(
                        ttMediaEntity
                    )
                }
                return@withLock arrayListOf(ttMediaEntity)
            }
            // The stored record, if any, supplies the previous state and batch flag
            val ttMediaEntity2: MediaItem =
                withContext(Dispatchers.IO) { fetchEntitySuspend(ttMediaEntity.entityId) } ?: ttMediaEntity
            // Read before any state is overwritten below, because the new states are derived from
            // it.
            val state = ttMediaEntity2.state
            ttMediaEntity_mediaUrl.isInBatch = ttMediaEntity2.isInBatch

            // Each media kind fixes the download type, file type and cover, and only video keeps
            // the download type of the stored record. Any other kind marks the stored record
            // failed and returns it.
            when (ttMediaEntity_mediaUrl.videoType) {
                0 -> {
                    ttMediaEntity_mediaUrl.downloadType =
                        ttMediaEntity2.downloadType
                    ttMediaEntity_mediaUrl.fileType = "video/mp4"
                    ttMediaEntity_mediaUrl.linkCover =
                        ttMediaEntity_mediaUrl.videoCover
                }

                1 -> {
                    ttMediaEntity_mediaUrl.downloadType = 4
                    ttMediaEntity_mediaUrl.fileType = "image/png"
                }

                2 -> {
                    ttMediaEntity_mediaUrl.downloadType = 3
                    ttMediaEntity_mediaUrl.fileType = "audio/mp3"
                    ttMediaEntity_mediaUrl.linkCover =
                        ttMediaEntity_mediaUrl.musicCover
                }

                else -> {
                    ttMediaEntity2.state = -2
                    withContext(Dispatchers.IO) {
                        setItemStateSuspend(
                            ttMediaEntity2
                        )
                    }
                    return@withLock arrayListOf(ttMediaEntity2)
                }
            }
            // An empty or missing awemeId fails the stored record, not the parsed one.
            if (ttMediaEntity_mediaUrl.awemeId.isNullOrEmpty()) {
                ttMediaEntity2.state = -2
                withContext(Dispatchers.IO) {
                    setItemStateSuspend(
                        ttMediaEntity2
                    )
                }
                return@withLock arrayListOf(ttMediaEntity2)
            }
            // Reaching this point means the link parsed, so the saved pasted text is dropped.
            clearLink()
            // A stored state of -1 or 3 maps to 3 and every other state maps to 1. For example, a
            // stored -1 gives 3 and a stored 0 gives 1. Only items at state 1 are enqueued at the
            // end.
            ttMediaEntity_mediaUrl.state = if (state == -1 || state == 3)
                3 else 1
            if (!AppConfig.enabled)
                ttMediaEntity_mediaUrl.state = 5
            // A row already stored under the share link is written back unchanged.
            val ttMediaEntity_dbData2: MediaItem? =
                withContext(Dispatchers.IO) { fetchEntitySuspend(ttMediaEntity_mediaUrl.shareLink) }
            if (ttMediaEntity_dbData2 != null) {
                withContext(Dispatchers.IO) { saveItemSuspend(ttMediaEntity_dbData2) }
            }
            val mediaItems = ArrayList<MediaItem>()
            // An image post becomes one clone per image URL, each with its own entity id from
            // createEntityId. Clones missing either id are dropped, and a null URL list yields no
            // items, so three usable URLs give three items.
            if (ttMediaEntity_mediaUrl.videoType == 1) {
                val links = ttMediaEntity_mediaUrl.imagesUrlList
                if (links != null) {
                    for (link in links) {
                        val itemClone = ttMediaEntity_mediaUrl.clone()
                        itemClone.link = link
                        itemClone.downloadType = 4
                        itemClone.fileType = "image/png"
                        itemClone.linkCover = link
                        itemClone.entityId = DownloadHelper.createEntityId(itemClone)
                        if (itemClone.awemeId.isNotEmpty() && itemClone.entityId.isNotEmpty()) mediaItems.add(
                            itemClone
                        )
                    }
                }
            } else {
                ttMediaEntity_mediaUrl.entityId = DownloadHelper.createEntityId(ttMediaEntity_mediaUrl)
                if (ttMediaEntity_mediaUrl.awemeId.isNotEmpty() && ttMediaEntity_mediaUrl.entityId.isNotEmpty()) mediaItems.add(
                    ttMediaEntity_mediaUrl
                )
            }
            // Set after the clones were made, so image clones keep their own image URL as their
            // link.
            ttMediaEntity_mediaUrl.link = DownloadHelper.createLink(ttMediaEntity_mediaUrl)

            for (mediaItem in mediaItems) {
                // Applies the same mapping as above to each item before it is stored.
                mediaItem.state = if (state == -1 || state == 3)
                    3 else 1
                if (mediaItem.entityId.isNullOrEmpty()) {
                    withContext(Dispatchers.IO) { saveItemSuspend(mediaItem) }
                } else {
                    withContext(Dispatchers.IO) { setItemStateSuspend(mediaItem) }
                }
            }

            // Each item is re-read from storage, falling back to the in-memory copy. Only those
            // stored at state 1 with both ids are enqueued, so items that mapped to 3 are saved
            // but not downloaded.
            withContext(Dispatchers.Main) {
                for (mediaItem in mediaItems) {
                    val itemLastData = withContext(Dispatchers.IO) {
                        fetchEntitySuspend(mediaItem.entityId)
                    } ?: mediaItem
                    if (itemLastData.state == 1) {
                        if (itemLastData.awemeId.isNotEmpty() && itemLastData.entityId.isNotEmpty()) {
                            DownloadHelper.callback?.enqueue(itemLastData)
                        }
                    }
                }
            }

            // An empty list makes executePasteTask delete the link's placeholder row.
            mediaItems
        }
    }


    /** One link parse at a time. */
    val mutex = Mutex()

    /** Parses one shared link (server, page or local parse); null when nothing was found. */
    suspend fun parseLink(link: String): MediaInfo? =
        withContext(Dispatchers.IO) { parseMediaLink(link.trim(), MyApp.application) }

    /** Forgets the saved pasted text once its links are being downloaded. */
    fun clearLink() {
        AppUtils.getEditor(MyApp.application).remove("PASTE_CLIP_CONTENT").apply()
    }

    /**
     * Downloads every pasted link: each becomes an item of the chosen type (1 with watermark,
     * 2 without) that parseBatchItem parses and hands to the download service, one after another.
     * Until parsed, a link's row is kept under the link itself; once the link gave its media, that
     * row goes.
     */
    fun executePasteTask(links: List<String>, downloadType: Int) {
        // A single coroutine handles all links in order, so each link waits until the previous
        // parse has finished.
        viewModelScope.launch {
            for (link in links) {
                val item = TTMediaEntity().apply {
                    shareLink = link
                    // The link doubles as the entity id, so parseBatchItem's stored lookup and the
                    // deletion below both find the placeholder by it.
                    entityId = link
                    this.downloadType = downloadType
                    isInBatch = true
                }
                val items = parseBatchItem(item)
                // The placeholder is deleted only when no returned item still uses the link as its
                // id. Failure exits return the item or the record stored under the link, so that
                // row stays with its failure state.
                if (items.none { it.entityId == link }) {
                    withContext(Dispatchers.IO) { SaverDatabase.getInstance(MyApp.application).ttMediaDao().deleteMedia(item) }
                }
            }
        }
    }

    /** The user posts page (BatchListActivity): what it is loading, and its error (1 no posts, 2 no such user). */
    enum class LoadingState { IDLE, LOADING_PARSE, LOADING_LOAD, SUCCESS }
    val loadingState = MutableLiveData(LoadingState.IDLE)
    /**
     * Starts at 0, which is neither error.
     */
    val errorState = MutableLiveData(0)

    /** Loads the user's page again; posts already listed stay. */
    fun reloadPosts(activity: BatchListActivity) {
        // The list is emptied before the reload, and nothing is reloaded when the web view is
        // null.
        parsedItems.value = mutableListOf()
        activity.binding.tikWeb.web?.reload()
    }

    /** Downloads one post of the user's list without watermark. */
    fun downloadSingleItem(item: Item, activity: BatchListActivity) =
        executePasteTask(listOf(postLink(item)), 2)

    fun updateMultiLinks(links: MutableList<String>) {
        // viewModelScope runs on the main thread, so the LiveData value is set there whichever
        // thread made the call.
        viewModelScope.launch { this@BatchVM.links.value = links }
    }
}
