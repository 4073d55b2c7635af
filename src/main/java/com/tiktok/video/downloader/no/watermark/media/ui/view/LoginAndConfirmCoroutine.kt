/*
 * Checks the activity's view model for a user profile with an author id. It also checks that the
 * account is not private and that a stored user entity exists for that id, showing a toast and
 * stopping at the first check that fails. Once all checks pass, it shows the confirm loading
 * state. It logs in through the view model when the entity has no stored salt, then calls
 * ExchangeFollowerActivity.exchangeFollowers after a successful login or straight away when a salt
 * exists, and finally dismisses the loading state. The companion launch runs all of this on the
 * activity's lifecycleScope, which is cancelled when the activity is destroyed.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.support.v4.app.INotificationSideChannel
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.data.database.BoosterDatabase
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.BoosterVM
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.follow.ExchangeFollowerActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class LoginAndConfirmCoroutine(
    private val activity: ExchangeFollowerActivity
) {
    companion object {
        /** Runs the login-and-confirm step on the activity's lifecycle scope. */
        @JvmStatic
        fun launch(activity: ExchangeFollowerActivity) {
            // A fresh instance is built for each launch and run through its operator invoke.
            activity.lifecycleScope.launch { LoginAndConfirmCoroutine(activity)() }
        }
    }

    suspend operator fun invoke() {
        // The profile is read once here, while the private-account check reads
        // userProfileData.value again; its !! assertions rely on the value being unchanged in
        // between.
        val userProfile = activity.viewModel.userProfileData.value
        if (userProfile == null) {
            INotificationSideChannel._Parcel.w2(MyApp.application, R.string.toast_pay_failed_text)
            return
        }
        val authorEntity = userProfile.author
        if (authorEntity == null) {
            INotificationSideChannel._Parcel.w2(MyApp.application, R.string.toast_pay_failed_text)
            return
        }
        val uid = authorEntity.id
        if (uid == null) {
            INotificationSideChannel._Parcel.w2(MyApp.application, R.string.toast_pay_failed_text)
            return
        }

        // A private account gets its own tip instead of the generic failure toast, and no lookup
        // or loading indicator follows.
        if (activity.viewModel.userProfileData.value!!.author!!.privateAccount) {
            INotificationSideChannel._Parcel.w2(MyApp.application, R.string.private_account_tips)
            return
        }

        // The stored entity is looked up by the profile author's id, not by the session's current
        // user.
        val userEntity = BoosterDatabase.getInstance(MyApp.application).topicDao().findByUserId(uid)
        if (userEntity == null) {
            INotificationSideChannel._Parcel.w2(MyApp.application, R.string.toast_pay_failed_text)
            return
        }

        // Each path past this point that does not throw reaches dismissConfirmLoading below.
        activity.showConfirmLoading()

        // without a stored salt the account has to log in first
        if (userEntity.salt.isNullOrEmpty()) {
            // The exchange starts only when login returns true; otherwise the failure toast is
            // shown.
            if (activity.viewModel.login(userEntity)) {
                ExchangeFollowerActivity.exchangeFollowers(activity)
            } else {
                INotificationSideChannel._Parcel.w2(MyApp.application, R.string.toast_pay_failed_text)
            }
        } else {
            ExchangeFollowerActivity.exchangeFollowers(activity)
        }

        activity.dismissConfirmLoading()
    }
}
