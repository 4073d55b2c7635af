package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * Results of the booster screens, passed down the chain to the booster tab: 200 close, 201 check
 * the orders, 202 bought coins (followers page), 203 bought coins (likes page), 204 earn coins.
 * A screen that gets one of [codes] from the screen it opened sets it as its own result and closes.
 */
open class BoosterResultPassOn(private val activity: Activity, private vararg val codes: Int) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode in codes) {
            activity.setResult(result.resultCode)
            activity.onBackPressed()
        }
    }
}

/** Back from the purchase screen after a purchase. */
class PurchaseResultCallback(activity: Activity) : BoosterResultPassOn(activity, 202, 203)

/** Back from the follower order's success screen. */
class PaymentResultCallback(activity: Activity) : BoosterResultPassOn(activity, 200, 201)

/** Back from the like order's success screen. */
class LikeSuccessResultCallback(activity: Activity) : BoosterResultPassOn(activity, 200, 201)
