/*
 * Looks up a user by id through the view model; a user that is found and passes verifyUser is
 * saved to the session and shown on the main thread, otherwise the shown profile is cleared.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster

import com.tiktok.video.downloader.no.watermark.tk.bean.booster.common.UserProfileEntity
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppSession
import com.tiktok.video.downloader.no.watermark.media.ui.view.UserEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

/**
 * 查询用户-查询
 */
suspend fun CoroutineScope.findUser(
    viewModel: BoosterVM,
    userId: String,
    initialProfile: UserProfileEntity?,
    callback: (UserEntity) -> Unit
) {
    // These checks stop a cancelled lookup before it saves the user or sets the profile.
    ensureActive()
    // initialProfile must not be null even though its type allows it, or this throws.
    val localUser = viewModel.fetchUser(userId, initialProfile!!, false)
    ensureActive()
    if (localUser != null && viewModel.verifyUser(localUser)) {
        ensureActive()
        AppSession.saveUser(localUser)
        ensureActive()
        viewModel.withMain {
            viewModel.findUserSetProfile(localUser, callback)
        }
        return
    }
    // No user found or verification failed: clear the shown profile
    viewModel.withMain { viewModel.findUserClearProfile() }
}
