package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.view.View
import androidx.fragment.app.Fragment
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.main.MainActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.booster.BoosterFragment
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends.TrendsFragment

/** While a guide of [MainActivity] is on screen, no other guide starts. */
open class MainGuideListener(private val activity: MainActivity) : GuideBuilder.OnGuideChangedListener {
    override fun onShowed(controller: GuideBuilder) {
        activity.guideBlocked = true
    }

    override fun onRemoved(controller: GuideBuilder) {
        activity.guideBlocked = false
    }
}

/** The booster guide (with the trend page when trends are on). */
class BoosterGuideListener(activity: MainActivity) : MainGuideListener(activity)

/** The trend guide. */
class TrendGuideListener(activity: MainActivity) : MainGuideListener(activity)

/** A tap on a guide page opens the tab it points at, then the guide goes on. */
open class GuideTabLayoutListener(
    private val activity: MainActivity,
    private val isTab: (Fragment) -> Boolean
) : GuidePage.OnLayoutInflatedListener {
    override fun onLayoutInflated(view: View, controller: GuideBuilder) {
        view.setOnClickListener {
            val index = activity.pages.indexOfFirst(isTab)
            if (index >= 0) activity.selectTab(index)
            controller.showNextPage()
        }
    }
}

/** The booster page of the booster guide: opens the booster tab. */
class BoosterGuideLayoutListener(activity: MainActivity) :
    GuideTabLayoutListener(activity, { it is BoosterFragment })

/** The trend page of the booster guide: opens the trends tab. */
class BoosterTrendPageListener(activity: MainActivity) :
    GuideTabLayoutListener(activity, { it is TrendsFragment })

/** The page of the trend guide: opens the trends tab. */
class TrendGuideLayoutListener(activity: MainActivity) :
    GuideTabLayoutListener(activity, { it is TrendsFragment })
