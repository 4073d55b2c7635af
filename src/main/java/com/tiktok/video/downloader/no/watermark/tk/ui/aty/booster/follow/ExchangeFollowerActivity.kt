/*
 * Shows the screen that trades coins for followers, driven by a FollowCoinsInfo passed in the
 * launching intent under "FOLLOWERS_COINS". setupViews reads that extra into coinsInfo, wires
 * clicks and the input watcher to listener classes, observes the view model's loading, profile and
 * error data, logs an entry event per package and loads an in-page ad. The companion's
 * exchangeFollowers then combines coinsInfo with the session user to submit the order, deduct the
 * coins and start the success screen. The ad view's pause, resume and release follow the
 * activity's lifecycle.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.follow

import android.content.Intent
import android.support.v4.app.INotificationSideChannel
import android.text.Editable
import android.text.TextWatcher
import androidx.viewbinding.ViewBinding
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.databinding.ActivityExchangeFollowersBinding
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.BaseBoosterActivity
import com.tiktok.video.downloader.no.watermark.media.ui.view.AdPlacement
import com.tiktok.video.downloader.no.watermark.media.ui.view.Analytics
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppSession
import com.tiktok.video.downloader.no.watermark.media.ui.view.ExchangeClearClickListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.ClearInputClickListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.ExchangeNextClickListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.ErrorObserver
import com.tiktok.video.downloader.no.watermark.media.ui.view.FollowCoinsInfo
import com.tiktok.video.downloader.no.watermark.media.ui.view.FollowerCountUpdater
import com.tiktok.video.downloader.no.watermark.media.ui.view.FollowerExchangeClickListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.InterstitialAdHelper
import com.tiktok.video.downloader.no.watermark.media.ui.view.LoadingObserver
import com.tiktok.video.downloader.no.watermark.media.ui.view.LoadingObserverListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.PaymentResultCallback
import com.tiktok.video.downloader.no.watermark.media.ui.view.ProfileObserver
import com.tiktok.video.downloader.no.watermark.media.ui.view.TikTokUrlBuilder
import com.tiktok.video.downloader.no.watermark.media.ui.view.UserInfoClickListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.UserProfileHolder
import com.tiktok.video.downloader.no.watermark.media.ui.view.UserProfileListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.ViewClickListener

class ExchangeFollowerActivity : BaseBoosterActivity<ActivityExchangeFollowersBinding>() {

    companion object {
        const val DEFAULT_CODE = 0
        /**
         * Shares DEFAULT_CODE's value of 0, so the two names can be used interchangeably.
         */
        const val NO_ERROR_CODE = DEFAULT_CODE

        // Places the follow order for the current user; opens the success screen or shows a failure toast.
        @JvmStatic
        suspend fun exchangeFollowers(activity: ExchangeFollowerActivity) {
            // Read once here for submitOrder; the success branch reads activity.viewModel again.
            val viewModel = activity.viewModel
            // coinsInfo must be set. Its force-unwraps throw otherwise, before any order is placed.
            // A missing current user leads to the failure toast.
            val user = AppSession.currentUser
            val followers = activity.coinsInfo!!.followers
            val coins = activity.coinsInfo!!.coins
            // A user with no userProfile also ends at the failure toast, but a profile whose
            // author is null throws from the force-unwrap instead.
            val success: Boolean = if (user == null) {
                false
            } else if (user.userProfile == null) {
                false
            } else {
                // The link built from uniqueId, the follower count and coin cost from coinsInfo,
                // the author id and the avatar make up the order, and the Boolean result picks the
                // branch below.
                viewModel.submitOrder(
                    TikTokUrlBuilder.build(user.uniqueId),
                    followers,
                    user.userProfile!!.author!!.id,
                    user.avatarThumb,
                    1,
                    coins
                )
            }
            if (success) {
                Analytics.trackEvent("success_followers")
                // Copies the view model's current profile value into the shared holder before the
                // success screen opens.
                UserProfileHolder.cachedUserProfile = activity.viewModel.userProfile.value
                val vm = activity.viewModel
                val cost = activity.coinsInfo!!.coins
                // Coins are deducted only after a successful order, by passing the negated cost: a
                // cost of 100 calls addCoins(-100).
                vm.launchTask { vm.addCoins(-cost) }
                val intent = Intent(activity, CreateFollowSuccessActivity::class.java)
                // The same package object is forwarded under the key it arrived with, and the
                // outcome comes back through PaymentResultCallback bound to this activity.
                intent.putExtra("FOLLOWERS_COINS", activity.coinsInfo)
                activity.launchIntent(intent, PaymentResultCallback(activity))
            } else {
                INotificationSideChannel._Parcel.w2(MyApp.application, R.string.toast_pay_failed_text)
            }
        }
    }

    /**
     * Null until setupViews reads the intent extra; exchangeFollowers force-unwraps it, so it must
     * run only after setupViews has set it.
     */
    var coinsInfo: FollowCoinsInfo? = null

    override fun inflateBinding(): ActivityExchangeFollowersBinding = ActivityExchangeFollowersBinding.inflate(layoutInflater)

    override fun setupViews() {
        // A missing extra, or one that is not a FollowCoinsInfo, finishes the activity and returns
        // before any view is wired.
        coinsInfo = intent.getSerializableExtra("FOLLOWERS_COINS") as? FollowCoinsInfo ?: run {
            finish()
            return
        }
        // Shows the follower count with a leading plus: a package of 50 followers reads "+50".
        binding.reward.text = buildString {
            append("+")
            append(coinsInfo!!.followers)
        }
        binding.llNext.isEnabled = true
        binding.llNext.isActivated = true
        INotificationSideChannel._Parcel.q2(binding.ivClear, true)
        INotificationSideChannel._Parcel.q2(binding.gFindUser, false)
        INotificationSideChannel._Parcel.q2(binding.gConfirm, true)
        binding.ivBack.setOnClickListener(ViewClickListener(this))
        binding.llNext.setOnClickListener(ExchangeNextClickListener(this))
        binding.llUserInfo.setOnClickListener(ExchangeClearClickListener(this))
        binding.tvConfirm.setOnClickListener(FollowerExchangeClickListener(this))
        binding.tvNotFindUsername.setOnClickListener(UserInfoClickListener(this))
        // ivChange gets its own instance of the same listener type used for llUserInfo, so both
        // views take the same action.
        binding.ivChange.setOnClickListener(ExchangeClearClickListener(this))
        binding.ivClear.setOnClickListener(ClearInputClickListener(this))
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                // do nothing!

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every edit and passes whether the text is now null or empty.
                INotificationSideChannel._Parcel.q2(binding.ivClear, text.isNullOrEmpty())
            }

            override fun afterTextChanged(s: Editable?) {
                // do nothing!
            }

        })
        // The activity is the lifecycle owner, so these observers stop receiving updates once the
        // screen is destroyed.
        viewModel.loading.observe(this, LoadingObserver(LoadingObserverListener(this)))
        viewModel.userProfile.observe(this, ProfileObserver(UserProfileListener(this)))
        viewModel.errorState.observe(this, ErrorObserver(FollowerCountUpdater(this)))
        val profileData = viewModel.userProfile
        // Seeds the profile data with the session user's profile when there is one; the
        // ProfileObserver registered above receives it once the activity is active.
        AppSession.currentUser?.userProfile?.let { profileData.value = it }
        // Matches coinsInfo by equality against the fixed packages, so EXCHANGE_200 logs "200";
        // any other package logs nothing.
        when (coinsInfo) {
            FollowCoinsInfo.EXCHANGE_10 -> {
                Analytics.logEvent("enter_exchange_followers", "10")
            }
            FollowCoinsInfo.EXCHANGE_50 -> {
                Analytics.logEvent("enter_exchange_followers", "50")
            }
            FollowCoinsInfo.EXCHANGE_200 -> {
                Analytics.logEvent("enter_exchange_followers", "200")
            }
            FollowCoinsInfo.EXCHANGE_500 -> {
                Analytics.logEvent("enter_exchange_followers", "500")
            }
            FollowCoinsInfo.EXCHANGE_1000 -> {
                Analytics.logEvent("enter_exchange_followers", "1000")
            }
            FollowCoinsInfo.EXCHANGE_5000 -> {
                Analytics.logEvent("enter_exchange_followers", "5000")
            }
            else -> {}
        }
        // The ad goes into binding.inpvAd, the same view that the lifecycle methods below pause,
        // resume and release.
        InterstitialAdHelper.loadInPushAd(
            activity = this,
            inPushAdsView = binding.inpvAd,
            adType = 1,
            adKey = AdPlacement.FOLLOW_CONFIRM,
            placement = "Adaptive_FollowConfirm"
        )
    }

    override fun onDestroy() {
        // Releases the ad before the base class's destroy runs.
        binding.inpvAd.releaseAd()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // The ad is paused after the base pause and resumed after the base resume, so it pauses
        // and resumes along with the activity.
        binding.inpvAd.pauseAd()
    }

    override fun onResume() {
        super.onResume()
        binding.inpvAd.resumeAd()
    }

}
