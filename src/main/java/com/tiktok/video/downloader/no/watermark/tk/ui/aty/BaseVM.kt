/*
 * Turns a pasted link into media info and publishes it through LiveData. parseLink trims the link,
 * cancels any earlier parse, and first looks up AdPreloader.mediaMap keyed by the trimmed text. If
 * there is no entry, it runs parseLink on the IO dispatcher and caches and publishes any non-null
 * result. All LiveData writes happen inside coroutines on Dispatchers.Main.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.aty

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tiktok.video.downloader.no.watermark.media.ui.view.AdPreloader
import com.tiktok.video.downloader.no.watermark.media.ui.view.sendEvent
import com.tiktok.video.downloader.no.watermark.media.ui.view.LabelRepository
import com.tiktok.video.downloader.no.watermark.media.ui.view.MediaInfo
import com.tiktok.video.downloader.no.watermark.media.ui.view.ParseCallback
import com.tiktok.video.downloader.no.watermark.media.ui.view.parseLink
import com.tiktok.video.downloader.no.watermark.media.ui.view.TTMediaEntity
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class BaseVM : ViewModel() {
    val tagLazy = lazy { javaClass.simpleName }
    val tag: String
        get() = tagLazy.value
    /**
     * setValue runs during construction, so observers see null or false at once; LiveData requires
     * setValue on the main thread.
     */
    val mediaLiveData = MutableLiveData<MediaInfo?>().apply { setValue(null) }
    val loadingLiveData = MutableLiveData<Boolean>().apply { setValue(false) }
    val errorLiveData = MutableLiveData<TTMediaEntity?>().apply { setValue(null) }
    val statusLiveData = MutableLiveData<Boolean>()
    /**
     * Runs on Main inside viewModelScope, so the job is cancelled when the view model is cleared
     * and may write LiveData directly.
     */
    fun launchCoroutine(function: suspend CoroutineScope.() -> Unit): Job {
        return viewModelScope.launch(Dispatchers.Main, block = function)
    }

    var callback: ParseCallback? = null
    var job: Job? = null
    fun parseLink(link: String, callba: ParseCallback?) {
        tag
        val trim = link.trim().toString()
        // A whitespace-only link such as "  " trims to "" and returns before the callback or the
        // job is touched.
        if (trim.isEmpty()) return
        callback = callba
        // Cancelling the earlier job keeps a slow earlier parse from publishing over the newer
        // link.
        job?.cancel()
        job = launchCoroutine {
            if (LabelRepository.extractMusicUrl(trim).length > 0) {
                // Launched in the app scope, so the event is still sent if this job is cancelled.
                MyApp.appScope.launch { sendEvent("music", "link_type") }
            }

            // Clears the previous link's media before the lookup.
            mediaLiveData.value = null
            val mediaInfo = AdPreloader.mediaMap[trim]
            // A cached entry without ttMediaEntity counts as a miss and is parsed again.
            if (mediaInfo?.ttMediaEntity != null) {
                mediaLiveData.value = mediaInfo
                loadingLiveData.value = false
            } else {
                ensureActive()
                loadingLiveData.value = true
                val parseLinkCoroutine =
                    withContext(Dispatchers.IO) {
                        withContext(Dispatchers.IO) { parseLink(trim, MyApp.application) }
                    }
                loadingLiveData.value = false
                // Drops the result if a newer call cancelled this job during the parse.
                ensureActive()
                // A null result is neither cached nor published, so mediaLiveData stays null.
                if (parseLinkCoroutine != null) {
                    AdPreloader.mediaMap[trim] = parseLinkCoroutine
                    mediaLiveData.value = parseLinkCoroutine
                }
            }

        }
    }

    suspend fun <T> withIo(function: suspend CoroutineScope.() -> T): T {
        return withContext(Dispatchers.IO, function)
    }

    suspend fun <T> withMain(function: suspend CoroutineScope.() -> T): T {
        return withContext(Dispatchers.Main, function)
    }
}
