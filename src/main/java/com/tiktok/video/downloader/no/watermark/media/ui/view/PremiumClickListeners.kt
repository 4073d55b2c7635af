package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.view.View
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.premium.PremiumActivity

/** The monthly plan of [PremiumActivity]: selects it and takes its store price. */
class MonthlyClickListener(private val activity: PremiumActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.binding.yearlyOption.isSelected = false
        activity.binding.otherOption.isSelected = true
        activity.priceDetails = MyApp.skuPrices["premium_monthly"]
    }
}

/** "Continue" of [PremiumActivity]: buys the selected plan through the store. */
class ContinueClickListener(private val activity: PremiumActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val productId = if (activity.binding.otherOption.isSelected) "premium_monthly" else "premium_yearly"
        AppConfig.getInstance().launchPurchase(activity, productId, PremiumPurchaseListener(activity))
    }
}

/** "Restore" of [PremiumActivity]: asks the store again which subscriptions the user holds. */
object RestoreClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        AppConfig.getInstance().refreshVip()
    }
}
