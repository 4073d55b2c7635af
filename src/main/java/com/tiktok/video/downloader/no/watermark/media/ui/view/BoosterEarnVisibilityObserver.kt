/*
 * Calls proceed on the fragment's booster view model when visibility turns true while the fragment
 * is resumed.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.booster.earn.BoosterEarnFragment

class BoosterEarnVisibilityObserver(private val fragment: BoosterEarnFragment) : Function1<Boolean, Unit> {

    override fun invoke(visible: Boolean) {
        if (visible && fragment.isResumed) {
            // Any other state, or a hidden or paused fragment, does nothing.
            if (fragment.boosterViewModel.getState() == 4) {
                fragment.boosterViewModel.proceed()
            }
        }
    }
}
