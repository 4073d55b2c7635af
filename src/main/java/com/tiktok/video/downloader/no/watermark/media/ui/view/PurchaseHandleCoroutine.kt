/*
 * Finishes a store purchase on the purchase screen: purchaseInfoBlock stores the purchase as a
 * row, the view model verifies it, and then a sheet with the earned coins or a failure message is
 * shown. The sheet's actions set an activity result and call onBackPressed. The reward ad instance
 * is released in either case.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.tiktok.video.downloader.no.watermark.tk.data.database.BoosterDatabase
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.google.android.material.bottomsheet.BottomSheetDialog
import android.widget.TextView
import android.widget.LinearLayout
import android.content.Context
import android.support.v4.app.INotificationSideChannel
import com.android.billingclient.api.Purchase
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.BoosterVM
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.purchase.PurchaseActivity

class PurchaseHandleCoroutine(val activity: PurchaseActivity, val purchase: Purchase) {


        /**
         * The PurchaseInfo built and inserted inside withIo goes to verifyPurchase; a true result
         * shows the coins sheet, a false one passes the failed_please_try_again text to x2.
         */
        suspend operator fun invoke() {
            if ((activity.viewModel as BoosterVM).verifyPurchase((activity.viewModel as BoosterVM).withIo {
                    purchaseInfoBlock(
                        purchase,
                        activity.viewModel as BoosterVM
                    )
                }))
            {
                 // The second lambda is onConfirm and sets result 202; the third is clickAction
                 // and sets 203, so the caller can tell the two exits apart.
                 BottomSheetDialog2(
                    activity, (activity.viewModel as BoosterVM).calculateReward(purchase),
                    {
                    },
                    {
                        activity.setResult(202)
                        activity.onBackPressed()
                    },
                    {
                        activity.setResult(203)
                        activity.onBackPressed()
                    }
                ).show()

            }
            else
            {
                INotificationSideChannel._Parcel.x2(activity, activity.getString(R.string.failed_please_try_again))
            }
            // Runs after either branch, so the ad is released whether verification passed or
            // failed.
            RewardAd.instance?.release()


        }

}

/**
 * Keeps a store purchase of coins as a purchase_order row (status 0 = not yet confirmed by the
 * server), so an unconfirmed one is checked again later.
 */
fun purchaseInfoBlock(purchase: Purchase, vm: BoosterVM): PurchaseInfo {
    // The id given to PurchaseInfo is orderId, or purchaseToken when orderId is null.
    val info = PurchaseInfo(purchase.orderId ?: purchase.purchaseToken).apply {
        acknowledged = purchase.isAcknowledged
        coins = vm.purchaseCoins(purchase)
        purchaseState = purchase.purchaseState
        purchaseTime = purchase.purchaseTime
        // Only the first product is recorded, and the field is empty when there are none.
        productId = purchase.products.firstOrNull().orEmpty()
        packageName = purchase.packageName
        purchaseToken = purchase.purchaseToken
        quantity = purchase.quantity
        // With AppSession.account null, both user fields are stored empty.
        userId = AppSession.account?.userId.orEmpty()
        uniqueId = AppSession.account?.uniqueId.orEmpty()
    }
    // The row is written before the info is returned, so it exists even if verification later
    // fails.
    BoosterDatabase.getInstance(MyApp.application).authorDao().insert(info)
    return info
}

/** The coins a purchase brought: OK (onConfirm) or close (clickAction) leave the coin shop. */
class BottomSheetDialog2(
    context: Context,
    coins: Long,
    onShow: () -> Unit,
    @JvmField val onConfirm: () -> Unit,
    @JvmField val clickAction: () -> Unit
) : BottomSheetDialog(context) {
    init {
        // One padding value serves both as the sheet's inner padding and as the gap above the OK
        // row.
        val padding = AppUtils.dp(16f)
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        // The earned coins show with a plus sign, so 500 appears as +500.
        root.addView(TextView(context).apply { text = "+$coins" })
        root.addView(TextView(context).apply {
            setText(android.R.string.ok)
            setPadding(0, padding, 0, 0)
            minHeight = AppUtils.dp(48f)
            setOnClickListener(DismissButtonListener(this@BottomSheetDialog2))
        })
        root.addView(TextView(context).apply {
            setText(R.string.social_policy_close)
            minHeight = AppUtils.dp(48f)
            setOnClickListener(DismissClickListener(this@BottomSheetDialog2))
        })
        setContentView(root)
        setOnShowListener { onShow() }
        // Cancelling the sheet, for example with back or a tap outside, runs clickAction, which in
        // the handler above sets result 203.
        setOnCancelListener { clickAction() }
    }
}
