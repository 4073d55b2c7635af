/*
 * Lets the user spend coins on likes for the post held in AppState.video. setupViews wires the
 * back and coin buttons, loads the cover, seeds the view model's like count and attaches the tier
 * list adapter. It also loads an inline ad, which the lifecycle overrides pause, resume and
 * release. exchangeLike sends the order through BoosterVM. On success it deducts the tier price
 * and opens the success screen, whose result goes to LikeSuccessResultCallback. On failure it
 * passes the pay-failed text to INotificationSideChannel._Parcel.w2.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.like

import android.view.View
import android.content.Intent
import android.support.v4.app.INotificationSideChannel
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.adapter.RVBoosterLikeAdapter
import com.tiktok.video.downloader.no.watermark.tk.databinding.ActivityExchangeLikesBinding
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.BaseBoosterActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.BoosterVM
import com.tiktok.video.downloader.no.watermark.media.ui.view.AdPlacement
import com.tiktok.video.downloader.no.watermark.media.ui.view.Analytics
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppSession
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppState
import com.tiktok.video.downloader.no.watermark.media.ui.view.ExchangeLikesUpdater
import com.bumptech.glide.Glide as ImageLoader
import com.tiktok.video.downloader.no.watermark.media.ui.view.InterstitialAdHelper
import com.tiktok.video.downloader.no.watermark.media.ui.view.LikeItemClickListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.LikeSuccessResultCallback
import com.tiktok.video.downloader.no.watermark.media.ui.view.TikTokUrlBuilder

class ExchangeLikeActivity : BaseBoosterActivity<ViewBinding>() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun inflateBinding(): ViewBinding {
        return ActivityExchangeLikesBinding.inflate(layoutInflater)
    }

    /**
     * With no chosen post the screen closes; the return is needed because finish only schedules
     * closing and the rest of setup would still run.
     */
    override fun setupViews() {

        val videoInfo = AppState.video
        if (videoInfo == null) {
            finish()
            return
        }


        (binding as ActivityExchangeLikesBinding).ivBack.setOnClickListener(ExchangeBackClickListener(this))


        (binding as ActivityExchangeLikesBinding).tvCoins.setOnClickListener(ExchangeCoinsClickListener(this))


        ImageLoader.with(this).load(AppState.video?.cover).placeholder(R.drawable.layer_video_place_hold_light)
            .into((binding as ActivityExchangeLikesBinding).ivCover)


        (viewModel as BoosterVM).likesData.observe(this, Observer(ExchangeLikesUpdater(this)))
        // The chosen post's like count, as its list or link read it.
        (viewModel as BoosterVM).likesData.value = videoInfo.diggCount


        // The item click listener holds both the adapter and this activity, so a tapped tier is
        // handled with access to this screen.
        val rvLike = RVBoosterLikeAdapter()
        rvLike.setOnItemClickListener(LikeItemClickListener(rvLike, this))
        (binding as ActivityExchangeLikesBinding).rvLikes.adapter = rvLike


        InterstitialAdHelper.loadInPushAd(
            this,
            (binding as ActivityExchangeLikesBinding).inpvAd,
            1,
            AdPlacement.LIKE_CONFIRM,
            "Adaptive_LikeConfirm"
        )

    }


    /**
     * Releases the inline ad before the base class tears down.
     */
    override fun onDestroy() {
        (binding as ActivityExchangeLikesBinding).inpvAd.releaseAd()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        (binding as ActivityExchangeLikesBinding).inpvAd.pauseAd()
    }

    override fun onResume() {
        super.onResume()
        (binding as ActivityExchangeLikesBinding).inpvAd.resumeAd()

    }


    /**
     * Requires AppState.video and AppState.tier to be set, or the !! reads throw
     * NullPointerException. Because it is a suspend function, it must be called from a coroutine.
     */
    suspend fun exchangeLike() {

        val vm = viewModel as BoosterVM


        val videoInfo = AppState.video!!
        val platformStr = AppState.tier!!.count
        val payType = AppState.tier!!.price

        // An order is sent only when AppSession.account is present and the post has a uniqueId. If
        // either is missing, the result is false, no request is made and the pay-failed branch
        // runs.
        val isSuccess = when {
            AppSession.account == null -> {
                false
            }

            videoInfo.uniqueId == null -> {
                false
            }

            else -> {
                // The target link is built from uniqueId and the post id, and a missing cover is
                // sent as an empty string.
                val purchaseTargetUrl =
                    TikTokUrlBuilder.buildVideoUrl(videoInfo.uniqueId, videoInfo.id)

                vm.exchangeLikes(
                    purchaseTargetUrl, platformStr, videoInfo.id,
                    videoInfo.cover ?: "", 2, payType
                )
            }

        }

        if (isSuccess) {

            Analytics.logEvent("success_likes")
            // The price is deducted as a negative amount: a price of 50 calls addCoins(-50). The
            // call goes through launchRequest rather than inside this suspend call.
            vm.launchRequest { vm.addCoins(-AppState.tier!!.price) }

            launchIntent(
                Intent(this, CreateLikeSuccessActivity::class.java),
                LikeSuccessResultCallback(this)
            )
        } else {
            INotificationSideChannel._Parcel.w2(MyApp.application, R.string.toast_pay_failed_text)
        }

    }
}

/** Back arrow: leaves the screen. */
class ExchangeBackClickListener(private val activity: ExchangeLikeActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}

/** The coin balance: the coin shop. */
class ExchangeCoinsClickListener(private val activity: ExchangeLikeActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        PurchaseAction(activity).invoke()
    }
}
