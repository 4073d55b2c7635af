package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.follow.ExchangeFollowerActivity

class FollowerCountUpdater(private val activity: ExchangeFollowerActivity) : (Long?) -> Unit {
    override fun invoke(followerCount: Long?) {
        // A null count is shown as the text "null".
        activity.binding.tvFollowerCount.text = followerCount.toString()
    }
}
