package com.tiktok.video.downloader.no.watermark.media.ui.view

/**
 * The end of a username search on the likes page. What was found reaches the page through the
 * view model's profile, so nothing more is done here.
 */
object LikesSearchCallback : (UserEntity?) -> Unit {
    override fun invoke(user: UserEntity?) {}
}
