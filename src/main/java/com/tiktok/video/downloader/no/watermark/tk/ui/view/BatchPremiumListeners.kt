package com.tiktok.video.downloader.no.watermark.tk.ui.view

import android.view.View
import android.widget.FrameLayout
import com.android.billingclient.api.Purchase
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.tiktok.video.downloader.no.watermark.media.ui.view.BillingListener
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.ui.dialog.BatchPremiumDialog

/** Opens the premium sheet fully. */
class ExpandSheetTask(private val sheet: FrameLayout) : Runnable {
    override fun run() {
        BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_EXPANDED
    }
}

/** The yearly plan row: selects it. */
class YearlyPlanClickListener(private val dialog: BatchPremiumDialog) : View.OnClickListener {
    override fun onClick(v: View?) = dialog.selectPlan(false)
}

/** The monthly plan row: selects it. */
class MonthlyPlanClickListener(private val dialog: BatchPremiumDialog) : View.OnClickListener {
    override fun onClick(v: View?) = dialog.selectPlan(true)
}

/**
 * "Go premium": buys the selected plan through the billing layer; a paid purchase closes the sheet
 * and calls the dialog's onSuccessPurchase, else the try-again message shows.
 */
class PremiumButtonClickListener(private val dialog: BatchPremiumDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        val productId = dialog.selectedProduct?.productId
            ?: MyApp.productIds[if (dialog.binding.llMonth.isSelected) 0 else 1]
        BatchPremiumDialog.getBillingManager(dialog).launchPurchase(dialog.activity, productId, object : BillingListener {
            override fun onComplete() {}

            override fun onPurchaseResult(isSuccess: Boolean, purchase: Purchase?) {
                if (isSuccess) {
                    dialog.dismiss()
                    dialog.onSuccessPurchase.invoke()
                } else {
                    showToast(dialog.context, dialog.context.getString(R.string.failed_please_try_again))
                }
            }
        })
    }
}
