/*
 * Runs the coin shop screen, where coins come from watching rewarded ads or from store purchases.
 * setupViews binds the BoosterVM watch count and coin balance to the views, builds the coin pack
 * list, preloads a rewarded ad and asks the view model for today's watch count. For watching,
 * showRewardAd clears rewardEarned and shows the ad with CustomRewardedAdAdapter. A finished watch
 * sets the flag and adds to the daily count, and closing the ad credits coins only if the flag is
 * set. For buying, AdapterClickListener starts the store flow, and PurchaseFlowListener passes any
 * returned Purchase to a PurchaseListener.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.purchase

import com.android.billingclient.api.Purchase
import com.tiktok.video.downloader.no.watermark.media.ui.view.PurchaseHandleCoroutine
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppConfig
import com.tiktok.video.downloader.no.watermark.media.ui.view.BillingListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.PurchaseListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.PurchaseWatchAdClickListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.addDailyCount
import com.tiktok.video.downloader.no.watermark.media.ui.view.dailyCount
import android.annotation.SuppressLint
import android.support.v4.app.INotificationSideChannel
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.google.android.gms.ads.rewarded.RewardItem
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.adapter.RVBoosterPurchaseAdapter
import com.tiktok.video.downloader.no.watermark.tk.databinding.ActivityBoosterPurchaseBinding
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.BaseBoosterActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.BoosterVM
import com.tiktok.video.downloader.no.watermark.media.ui.view.AdError2
import com.tiktok.video.downloader.no.watermark.media.ui.view.AdFailedDialog
import com.tiktok.video.downloader.no.watermark.media.ui.view.Analytics
import com.tiktok.video.downloader.no.watermark.media.ui.view.CoinPackItem
import com.tiktok.video.downloader.no.watermark.media.ui.view.PurchaseCallback
import com.tiktok.video.downloader.no.watermark.media.ui.view.RewardAd
import com.tiktok.video.downloader.no.watermark.media.ui.view.RewardedAdAdapter
import com.tiktok.video.downloader.no.watermark.media.ui.view.RewardedAdProvider
import kotlinx.coroutines.launch
import java.util.ArrayList

class PurchaseActivity : BaseBoosterActivity<ViewBinding>() {

    companion object{
        const val DEFAULT_CODE = 0
    }

    /**
     * The binding is returned as plain ViewBinding, so setupViews casts it back to
     * ActivityBoosterPurchaseBinding at each use.
     */
    override fun inflateBinding(): ViewBinding {
        return ActivityBoosterPurchaseBinding.inflate(layoutInflater)
    }

    /**
     * A watch count of 3 shows "(3/5)" at full opacity, and a count of 5 or more dims the button
     * to 0.6. The `!!` throws if the LiveData holds null. Both tvWatchAd and tvPurchase end up
     * running PurchaseWatchAdClickListener.
     */
    @SuppressLint("SetTextI18n")
    override fun setupViews() {
        Analytics.logEvent("enter_buytab")

        (viewModel as BoosterVM).watchAdCount.observe(this) {
            (binding as ActivityBoosterPurchaseBinding).tvWatchAdCount.text = "($it/5)"
            (binding as ActivityBoosterPurchaseBinding).tvWatchAd.alpha = if(it!! < 5) 1f else 0.6f
        }

        (viewModel as BoosterVM).coins.observe(this) {
            (binding as ActivityBoosterPurchaseBinding).tvCoins.text = "$it"
        }

        (binding as ActivityBoosterPurchaseBinding).ivBack.setOnClickListener(CloseClickListener(this))

        (binding as ActivityBoosterPurchaseBinding).tvWatchAd.setOnClickListener(PurchaseWatchAdClickListener(this))
        (binding as ActivityBoosterPurchaseBinding).tvPurchase.setOnClickListener(WatchAdClickListener(this))

        //-----------------purchase---------------
        with((binding as ActivityBoosterPurchaseBinding).rvCoinsPrice) {
            // Seven packs, each with a product id, coin amount, shown price, crossed-out price,
            // discount label and a backup price looked up in MyApp.skuPricesBackup. That lookup
            // yields null when the id is not a key. Only the four packs from 2000 coins up pass
            // isSelected = true.
            val list = ArrayList<CoinPackItem>().apply {
                add(CoinPackItem("purchase_150", 150,
                    "$ 0.99", "$ 1.05", "5%",
                    MyApp.skuPricesBackup["purchase_150"]
                ))

                add(
                    CoinPackItem("purchase_500", 500,
                        "$ 2.99", "$ 3.50", "15%",
                        MyApp.skuPricesBackup["purchase_500"])
                )
                add(CoinPackItem("purchase_1000", 1000,
                    "$ 5.49", "$ 7.00", "22%",
                    MyApp.skuPricesBackup["purchase_1000"]))

                add(CoinPackItem("purchase_2000", 2000,
                    "$ 9.99", "$ 14.00", "30%",
                    MyApp.skuPricesBackup["purchase_2000"],
                    isSelected = true))

                add(CoinPackItem("purchase_5000", 5000,
                    "$ 14.99", "$ 35.00", "58%",
                    MyApp.skuPricesBackup["purchase_5000"],
                    isSelected = true))

                add(
                    CoinPackItem("purchase_10000", 10000,
                        "$ 24.99", "$ 70.00", "65%",
                        MyApp.skuPricesBackup["purchase_10000"],
                        isSelected = true
                    )
                )

                add(
                    CoinPackItem("purchase_20000", 20000,
                        "$ 39.99", "$ 140.00", "72%",
                        MyApp.skuPricesBackup["purchase_20000"],
                        isSelected = true
                    )
                )
            }

            // Inside run, `this` is the new adapter. It becomes both the click listener's data
            // source and the RecyclerView's adapter, which is reached through the enclosing with.
            RVBoosterPurchaseAdapter(list).run {
                clickListener = AdapterClickListener(this, this@PurchaseActivity)
                adapter = this
            }
        }

        //-----------------ad-----------------
        RewardedAdProvider.INSTANCE.apply {
            // Preloads a rewarded ad for config.rewardedAdUnit, and PurchaseCallback receives the
            // load outcome for this activity.
            loadRewardedAd(
                this@PurchaseActivity,
                config.rewardedAdUnit,
                false,
                PurchaseCallback(this@PurchaseActivity)
            )
        }

        val vm = viewModel as BoosterVM
        // Fetches today's watch count through the view model's own coroutine launcher, which feeds
        // the watchAdCount observer above.
        vm.launchCoroutine { vm.dailyCount() }
    }

    private inner class CustomRewardedAdAdapter : RewardedAdAdapter() {
        override fun onAdFailedToShow(error: AdError2) {
            // A failed show offers a retry that calls showRewardAd again, which clears
            // rewardEarned before the new attempt.
            AdFailedDialog.show3(this@PurchaseActivity) {
                showRewardAd()
            }
        }

        override fun onAdLoaded() {
            Analytics.logEvent("reward_ad", "success_load")
        }

        override fun onUserEarnedReward(rewardItem: RewardItem) {
            Analytics.logEvent("reward_ad", "finish_watch")
            // Only this callback sets the flag. The coins themselves are credited later in
            // onAdClosed, so a reward earned but never closed gives no coins.
            rewardEarned = true
            lifecycleScope.launch {
                val vm = viewModel as BoosterVM
                vm.launchCoroutine { vm.addDailyCount() }
            }
        }

        override fun onVideoMuteChanged(isMute: Boolean) {}

        /**
         * Closing without a finished watch credits nothing. After a finished watch, 5 coins are
         * added and the message is shown.
         */
        override fun onAdClosed() {
            if (rewardEarned) {
                lifecycleScope.launch {
                    INotificationSideChannel._Parcel.x2(this@PurchaseActivity, getString(R.string.you_get_five_coins))
                    (viewModel as BoosterVM).addCoins(5L)
                }
            }
        }
    }

    /**
     * Shared by showRewardAd and CustomRewardedAdAdapter. Clearing it on every show keeps an
     * earlier reward from crediting a later ad that was not finished.
     */
    var rewardEarned = false

    /** A store purchase of coins: kept, confirmed by the server, credited. */
    suspend fun handlePurchase(purchase: Purchase) = PurchaseHandleCoroutine(this, purchase)()

    fun showRewardAd() {
        rewardEarned = false
        val callback = CustomRewardedAdAdapter()
        // Each call creates a new RewardAd and replaces RewardAd.instance with it before the ad is
        // shown.
        val rewardAd = RewardAd(this) {}
        // remember the current loading dialog
        RewardAd.instance = rewardAd
        // "Reward_GetCoins" names the placement for this show, and callback receives the ad events
        // for this one attempt.
        RewardedAdProvider.INSTANCE.show(
            this,
            "Reward_GetCoins",
            rewardAd,
            callback
        )
    }
}

/** Back arrow: leaves the coin shop. */
class CloseClickListener(private val activity: PurchaseActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Goes through the same back handling as the system back button.
        activity.onBackPressed()
    }
}

/** The other watch-an-ad button: the same as the first. */
class WatchAdClickListener(private val activity: PurchaseActivity) : View.OnClickListener {
    /**
     * The delegate is built once per listener and reused on every click.
     */
    private val watchAd = PurchaseWatchAdClickListener(activity)

    override fun onClick(v: View?) = watchAd.onClick(v)
}

/** A coin pack tapped: buys it from the store; PurchaseListener hears the outcome. */
class AdapterClickListener(
    private val adapter: RVBoosterPurchaseAdapter,
    private val activity: PurchaseActivity
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads from the typed adapter field rather than the BaseQuickAdapter parameter, so the
        // item is a CoinPackItem. For example, position 1 gives "purchase_500".
        val item = this.adapter.data[position]
        Analytics.logEvent("click_purchase", item.productId)
        // The same PurchaseListener that shows the dialog is handed to PurchaseFlowListener, so
        // the result reaches that instance.
        val listener = PurchaseListener(activity)
        listener.showCancelDialog()
        AppConfig.getInstance().launchPurchase(activity, item.productId, PurchaseFlowListener(activity, listener))
    }
}

/** The store's answer to a coin purchase, handed to the screen's PurchaseListener. */
class PurchaseFlowListener(
    private val activity: PurchaseActivity,
    private val listener: PurchaseListener
) : BillingListener {
    /**
     * Completion carries no data and is ignored, because results arrive through onPurchaseResult.
     */
    override fun onComplete() {}

    override fun onPurchaseResult(isSuccess: Boolean, purchase: Purchase?) {
        // Any non-null purchase is forwarded together with isSuccess, even when isSuccess is
        // false. A null purchase is always treated as failure: the dialog is dismissed and a retry
        // message is shown, whatever isSuccess says.
        if (purchase != null) {
            listener.onPurchasesUpdated(isSuccess, purchase)
        } else {
            RewardAd.dismiss()
            INotificationSideChannel._Parcel.x2(activity, activity.getString(R.string.failed_please_try_again))
        }
    }
}
