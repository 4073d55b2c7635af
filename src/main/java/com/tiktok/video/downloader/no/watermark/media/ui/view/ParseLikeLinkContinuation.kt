/*
 * Turns a pasted post link into an ExchangePost and opens the like-exchange screen for it.
 * parseLikeLink raises the loading flag and stores the session and the fetched post in AppState.
 * It then either shows a retry message or starts ExchangeLikeActivity, and passes that activity's
 * result code to the view model's navigateTo. BoosterRepository takes the user name and the
 * numeric post ID from the link, follows a redirect first when the link lacks them, and then
 * fetches the post details.
 */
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.parseLikeLink(
    boosterVM: BoosterVM,
    activity: BaseActivity<*, *>,
    link: String
) {
    boosterVM.loadingLiveData.value = true
    // Each ensureActive throws CancellationException if the scope has been cancelled, so a
    // cancelled call stops before the next step runs.
    ensureActive()
    AppState.state = AppSession.current
    ensureActive()
    // The network fetch runs on the IO dispatcher, and the caller resumes on its own dispatcher
    // afterwards.
    AppState.response = withContext(Dispatchers.IO) { BoosterRepository.fetchLink(link) }
    ensureActive()
    // A null post, whether from a bad link, a failed request or a missing post, is handled the
    // same way here.
    if (AppState.response == null) {
        INotificationSideChannel._Parcel.w2(MyApp.application, R.string.failed_please_try_again)
    } else {
        Analytics.track("success_parse_link")
        Analytics.track("enter_exchange_likes", "link")
        (Intent(activity, ExchangeLikeActivity::class.java)).apply {
            activity.launchIntent(this, ExchangeLikeCallback(boosterVM))
        }
    }
    ensureActive()
    boosterVM.loadingLiveData.value = false
}

/** A booster screen opened from the booster tab closed: go to the page its result names. */
class ExchangeLikeCallback(private val vm: BoosterVM) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // The result code alone decides the page.
        vm.navigateTo(result.resultCode)
    }
}

/** Reads the post a pasted video link points at. */
object BoosterRepository {

    private val POST_LINK = Regex("/@([^/?]+)/(?:video|photo)/(\\d+)")

    /** The post of [link] (a post page address, or a short link that redirects to one), or null. */
    fun fetchLink(link: String): ExchangePost? {
        val text = link.trim()
        var match = POST_LINK.find(text)
        if (match == null) {
            // A short link: follow it to the post page address.
            val finalUrl = try {
                // Reads the URL of the request that the response belongs to, and use closes the
                // response afterwards.
                ApiClient.get(text).use { it.request.url.toString() }
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
            // If the final URL still does not match, the link is not taken as a post and null is
            // returned.
            match = POST_LINK.find(finalUrl) ?: return null
        }
        val uniqueId = match.groupValues[1]
        val id = match.groupValues[2]
        val item = TikTokUrlBuilder.fetchPost(TikTokUrlBuilder.buildPostUrl(uniqueId, id)) ?: return null
        // The author's unique ID falls back to the one parsed from the link when the response
        // omits it; the first field is always 0.
        return ExchangePost(0, item.id, item.video?.cover, item.video?.playAddr, item.author?.id, item.author?.uniqueId ?: uniqueId,
            item.stats?.diggCount)
    }
}
