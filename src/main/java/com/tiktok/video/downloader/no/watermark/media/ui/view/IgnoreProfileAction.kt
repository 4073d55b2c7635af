package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.tiktok.video.downloader.no.watermark.tk.bean.booster.common.UserProfileEntity

/**
 * Profile callback that ignores the entity it receives (null when a name was not found).
 */
object IgnoreProfileAction : (UserProfileEntity?) -> Unit {
    override fun invoke(entity: UserProfileEntity?) = Unit
}
