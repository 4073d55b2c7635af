package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.file.AudioFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

/** After a music row starts playing: that row opens its progress line and shows the pause icon. */
class ItemClickCoroutine(private val fragment: AudioFragment, private val position: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.playbackMutex.withLock {
            AudioFragment.updateItemViews(fragment, position, false)
            AudioFragment.updatePlayIcon(fragment, position, true)
        }
    }
}
