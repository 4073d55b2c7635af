package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.booster.earn.BoosterEarnFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that sets the progress to the full countdown duration.
 */
fun BoosterEarnFragment.updateProgressFromCountdown(): suspend CoroutineScope.() -> Unit = {
    progressValue = countdownDuration
    binding.progressIndicator.setValue(countdownDuration)
}
