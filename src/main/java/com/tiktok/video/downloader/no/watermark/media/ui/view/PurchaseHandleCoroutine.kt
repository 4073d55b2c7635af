package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.support.v4.app.INotificationSideChannel
import com.android.billingclient.api.Purchase
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.BoosterVM
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.purchase.PurchaseActivity

/**
 * Handles a completed purchase. The activity's view model must be a BoosterVM, or every cast below
 * throws.
 */
class PurchaseHandleCoroutine(val activity: PurchaseActivity, val purchase: Purchase) {


        suspend operator fun invoke() {
            // The reward dialog appears only when verification returns true. Any other result
            // shows the retry message instead.
            if ((activity.viewModel as BoosterVM).verifyPurchase((activity.viewModel as BoosterVM).withIo(
                    PurchaseInfoBlock(
                        purchase,
                        activity.viewModel as BoosterVM,
                        null
                    )
                )))
            {
                 BottomSheetDialog2(
                    activity, (activity.viewModel as BoosterVM).calculateReward(purchase),
                    {
                    },
                    {
                        // Result codes 202 and 203 tell the caller which of the two dialog actions
                        // closed the screen.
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
            // Runs on both branches, after the dialog or the failure message is shown.
            RewardAd.instance?.release()


        }

}
