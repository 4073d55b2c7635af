/*
 * After a reward ad closes, an earned reward shows and credits 5 coins, then a 300 ms wait
 * precedes initEarnAnim; the wrapper class runs the same steps as a suspend lambda.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.lifecycleScope
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.booster.earn.BoosterEarnFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun BoosterEarnFragment.afterRewardAdCoroutine() {
    if (rewardEarned) {
        // This launch is not awaited, so addCoins runs without waiting for the coin display.
        lifecycleScope.launch {
            showEarnedCoins(5)
        }
        boosterViewModel.addCoins(5L)
    }
    withContext(Dispatchers.IO) { delay(300L) }
    boosterViewModel.initEarnAnim()
}

/** After the ad task's reward ad closed. */
class AfterRewardAdCoroutine(private val fragment: BoosterEarnFragment, cont: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.afterRewardAdCoroutine()
}
