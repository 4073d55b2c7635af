/*
 * Function object that writes the given number into the like-count text of ExchangeLikeActivity's
 * binding.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.tiktok.video.downloader.no.watermark.tk.databinding.ActivityExchangeLikesBinding
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.like.ExchangeLikeActivity

class ExchangeLikesUpdater(val activity: ExchangeLikeActivity) : (Long?) -> Unit {
    override fun invoke(id: Long?): Unit {
        val binding = activity.binding as ActivityExchangeLikesBinding
        // A null id shows as the text "null".
        binding.tvLikeCount.text = id.toString()
        return Unit
    }
}
