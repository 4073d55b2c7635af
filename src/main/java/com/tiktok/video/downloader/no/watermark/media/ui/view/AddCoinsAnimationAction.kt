/*
 * A suspend function object: invoking it with any coroutine scope sets the booster view model's
 * coinsAnimator value to the coin count it was built with.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.BoosterVM
import kotlinx.coroutines.CoroutineScope

class AddCoinsAnimationAction(
    private val boosterVM: BoosterVM,
    private val coins: Long,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The third argument is ignored.
     */
    constructor(boosterVM: BoosterVM, coins: Long, cont: Any?) : this(boosterVM, coins)

    override suspend fun invoke(scope: CoroutineScope) {
        boosterVM.coinsAnimator.value = coins
    }

}
