package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import android.support.v4.app.INotificationSideChannel
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.base.BaseActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.BoosterVM
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.like.ExchangeLikeActivity

/**
 * If the scope is cancelled, any ensureActive call throws and every later step is skipped,
 * including clearing the loading flag.
 */
suspend fun CoroutineScope.parseLikeLink(
    boosterVM: BoosterVM,
    activity: BaseActivity<*, *>,
    link: String
) {
    boosterVM.loadingLiveData.value = true
    ensureActive()
    AppState.state = AppSession.current
    ensureActive()
    // The fetch runs on the IO dispatcher. A null result means the link could not be parsed.
    AppState.response = withContext(Dispatchers.IO) { BoosterRepository.fetchLink(link) }
    ensureActive()
    if (AppState.response == null) {
        // On failure a retry message is shown and nothing is launched.
        INotificationSideChannel._Parcel.w2(MyApp.application, R.string.failed_please_try_again)
    } else {
        Analytics.track("success_parse_link")
        Analytics.track("enter_exchange_likes", "link")
        (Intent(activity, ExchangeLikeActivity::class.java)).apply {
            BaseActivity.launchIntent(activity, this, ExchangeLikeCallback(boosterVM))
        }
    }
    ensureActive()
    boosterVM.loadingLiveData.value = false
}

/** A booster screen opened from the booster tab closed: go to the page its result names. */
class ExchangeLikeCallback(private val vm: BoosterVM) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult?) {
        result ?: return
        vm.navigateTo(result.resultCode)
    }
}
