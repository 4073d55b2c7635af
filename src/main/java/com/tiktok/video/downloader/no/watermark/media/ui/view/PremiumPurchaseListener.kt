/*
 * Billing callback for PremiumActivity. It ignores completion and successful purchases; on failure
 * it passes the activity and the localized retry message to INotificationSideChannel._Parcel.x2.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.support.v4.app.INotificationSideChannel
import com.android.billingclient.api.Purchase
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.premium.PremiumActivity

class PremiumPurchaseListener(
        val activity: PremiumActivity
    ) : BillingListener {
        override fun onComplete() {
            // Do nothing
        }

        override fun onPurchaseResult(isSuccess: Boolean, purchase: Purchase?) {
            // Neither branch reads the purchase object.
            if (isSuccess) {
                return
            } else {
                val message = activity.getString(R.string.failed_please_try_again)
                INotificationSideChannel._Parcel.x2(activity, message)
            }
        }
    }
