/*
 * Checks the signed-in account before a like exchange, then runs the exchange behind a loading
 * indicator. A missing account, account id or stored mission shows the payment-failed toast. A
 * private author profile shows the private-account tip instead. Each of these stops before any
 * loading is shown. A mission whose salt is null or empty is first prepared through the view
 * model, and a failed preparation ends in the failed toast instead of an exchange.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.support.v4.app.INotificationSideChannel
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.data.database.BoosterDatabase
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.BoosterVM
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.like.ExchangeLikeActivity
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

suspend fun CoroutineScope.loginAndConfirmCoroutine2(activity:ExchangeLikeActivity) {
    val account = AppSession.account
    if (account == null) {
        INotificationSideChannel._Parcel.showToast(MyApp.application, R.string.toast_pay_failed_text)
        return
    }
    val userName = account.id
    if (userName == null) {
        INotificationSideChannel._Parcel.showToast(MyApp.application, R.string.toast_pay_failed_text)
        return
    }
    if (AppSession.account!!.userProfile?.author?.privateAccount == true) {
        INotificationSideChannel._Parcel.showToast(MyApp.application, R.string.private_account_tips)
        return
    }
    // The stored mission is looked up by the account id.
    val mission = BoosterDatabase.getInstance(MyApp.application).topicDao.findById(userName)
    if (mission == null) {
        INotificationSideChannel._Parcel.showToast(MyApp.application, R.string.toast_pay_failed_text)
        return
    }
    activity.showConfirmLoading()
    if (mission.salt.isNullOrEmpty()) {
        if (activity.viewModel.prepareMission(mission)) {
            activity.exchangeLike()
        } else {
            INotificationSideChannel._Parcel.showToast(MyApp.application, R.string.toast_pay_failed_text)
        }
    } else {
        activity.exchangeLike()
    }
    // Runs after both the exchange and the failed-preparation toast, so the loading is dismissed
    // either way.
    activity.dismissConfirmLoading()
}

/** Runs the login-and-confirm step of a like order on the activity's lifecycle scope. */
fun launchLoginAndConfirm(activity: ExchangeLikeActivity) {
    activity.lifecycleScope.launch { loginAndConfirmCoroutine2(activity) }
}
