/*
 * Holds process-wide state in a single object: network and loading flags, a map of MediaInfo by
 * key, and cached lists of TTMediaEntity. getAllMusicMedias fills audioMedias from the database's
 * audio/mp3 rows, and findMediaByMusic searches that cache, so the load must run first for lookups
 * to find anything.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.bean.trend.entity.Music
import com.tiktok.video.downloader.no.watermark.tk.data.database.SaverDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object GlobalDataManager {
    var retryCount = 0
    var enabled = true
    // MainVM keeps the network state in enabled
    val isGlobalNetworkAvailable: Boolean get() = enabled
    var loading = false

    var mediaMap = HashMap<String, MediaInfo>()

    // 缓存的音频歌曲列表
    var audioMedias = mutableListOf<TTMediaEntity>()
    var pendingMedias = mutableListOf<TTMediaEntity>()
    var completedMedias = mutableListOf<TTMediaEntity>()

    val lock = Object()

    // The player's exit interstitial loads ahead of its back press.
    fun preloadFullScreenAds() = InterstitialAdManager.getInstance().preload(MyApp.application, AdPlacement.interstitialKey)

    // Native ads have no slot preload (NativeAdManager.loadBanner): they load when their view binds.
    fun preloadNativeAds() {}

    /**
     * Queries on the IO dispatcher, then clears and refills the cache under lock; a null or empty
     * result leaves the cache empty rather than stale.
     */
    suspend fun getAllMusicMedias() {
        val medias = withContext(Dispatchers.IO){
            return@withContext SaverDatabase.getInstance(MyApp.application).ttMediaDao()
                .findByMimeType("audio/mp3")
        }
        synchronized(lock) {
            audioMedias.clear()
            if (medias.isNullOrEmpty()) return
            audioMedias.addAll(medias)
        }
    }

    /**
     * Matches the part of entityId before the first underscore, so "123_x" matches musicId "123";
     * with no match, first throws and the catch returns null.
     */
    fun findMediaByMusic(music: Music?): TTMediaEntity? {
        if (music == null) return null
        try {
            return audioMedias.first {
                val musicId = try{ it.entityId.split("_").first() }catch (e:Exception){
                    e.printStackTrace()
                    null
                }
                musicId == music.musicId
            }
        }catch (e:Exception){
            e.printStackTrace()
            return null
        }
    }
}

typealias AdPreloader = GlobalDataManager
