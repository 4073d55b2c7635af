/*
 * Handles billing callbacks for PurchaseActivity. A cancel shows a RewardAd dialog held in the
 * shared RewardAd.dialog slot. A success hands the purchase to the activity inside its lifecycle
 * scope. A failure dismisses RewardAd and passes a retry message to _Parcel.x2.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.content.Context
import android.support.v4.app.INotificationSideChannel
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.Purchase
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.purchase.PurchaseActivity
import kotlinx.coroutines.launch

class PurchaseListener(val activity: PurchaseActivity) : BillingPurchaseCallback {

    override fun showCancelDialog() {
        val context: Context = activity
        if (!context.isRestricted) {
            // Only one dialog is shown at a time
            val dialog = RewardAd.dialog
            if (dialog != null && dialog.isShowing) return
            val newDialog = RewardAd(context, CancelCallback)
            // Stored before show so the next cancel finds this dialog in the slot and returns
            // early.
            RewardAd.dialog = newDialog
            newDialog.show()
        }
    }

    override fun onPurchasesUpdated(isSuccess: Boolean, purchase: Purchase) {
        if (isSuccess) {
            // Runs in lifecycleScope, so handlePurchase is cancelled if the activity is destroyed.
            activity.lifecycleScope.launch { activity.handlePurchase(purchase) }
        } else {
            RewardAd.dismiss()
            val message = activity.getString(R.string.failed_please_try_again)
            INotificationSideChannel._Parcel.x2(activity, message)
        }
    }
}
