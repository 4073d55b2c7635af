/*
 * Maps a Boolean to the main activity's confirm-loading state: true shows it and false dismisses
 * it. Nothing happens when the fragment's activity is null or is not a MainActivity.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.tiktok.video.downloader.no.watermark.tk.ui.aty.main.MainActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.booster.likes.BoosterLikesFragment

/**
 * Shows or dismisses the loading state of the main activity.
 */
class BoosterLikesToggleHandler(val fragment: BoosterLikesFragment) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        val mActivity = fragment.activity as? MainActivity
        if (it) {
            mActivity?.showConfirmLoading()
        } else {
            mActivity?.dismissConfirmLoading()
        }
    }
}
