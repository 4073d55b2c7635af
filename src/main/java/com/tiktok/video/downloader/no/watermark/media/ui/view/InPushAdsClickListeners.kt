package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.app.Activity
import android.content.Intent
import android.view.View
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.premium.PremiumActivity

/** The close mark on the big ad: ads go away with premium, so it opens the premium screen. */
class BigCloseClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.startActivity(Intent(activity, PremiumActivity::class.java))
    }
}

/** The close mark on the small ad: ads go away with premium, so it opens the premium screen. */
class SmallCloseClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.startActivity(Intent(activity, PremiumActivity::class.java))
    }
}

/** The install button of the small ad: a click on the ad, for the ad view's click listener. */
class SmallInstallClickListener(
    private val activity: Activity,
    private val target: InPushAdsView.AdTarget?,
    private val view: InPushAdsView
) : View.OnClickListener {
    override fun onClick(v: View) {
        view.clickListener?.onClick()
    }
}

/** The install button of the big ad: a click on the ad, for the ad view's click listener. */
class BigInstallClickListener(
    private val activity: Activity,
    private val target: InPushAdsView.AdTarget?,
    private val view: InPushAdsView
) : View.OnClickListener {
    override fun onClick(v: View) {
        view.clickListener?.onClick()
    }
}
