/*
 * Receives a coin count for MainActivity and launches LikeCountTask in the activity's lifecycle
 * scope.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.lifecycleScope
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.main.MainActivity
import kotlinx.coroutines.launch

class LikeCountObserver(val activity: MainActivity) : Function1<Long?, Unit> {
    override fun invoke(p1: Long?): Unit {
        // lifecycleScope cancels this coroutine when the activity is destroyed.
        activity.lifecycleScope.launch(block = LikeCountTask(activity, p1, null))
        return Unit
    }
}

/** Coins were earned: they fly to the balance, each landing coin credited. */
class LikeCountTask(
    private val activity: MainActivity,
    private val count: Long?,
    cont: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null, zero or negative count does nothing.
        if (count != null && count > 0) activity.coinFly(count)
    }
}
