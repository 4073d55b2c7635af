/*
 * Waits 600 ms on the IO dispatcher, then adds the extra pages to the activity, refreshes its tabs
 * and may show a guide on the main dispatcher. Pages are only added when their count calls for it,
 * so repeated runs do not duplicate them. The guideDeferred flag makes a run skip the guide step.
 * When a rate dialog is showing, the flag is set instead of the guide being shown.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.support.v4.app.INotificationSideChannel
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppUtils.getBoolean
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppUtils.getLong
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.main.MainActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.booster.BoosterFragment
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends.TrendsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Adds the booster and trends pages to the main screen once available, then shows the matching guide.
 */
class MainTabsCoroutine(private val activity: MainActivity) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            delay(600)
        }
        if (MyApp.trendEnabled || MyApp.isBoosterUnlocked()) {
            // The booster page is added for either flag. Example: with trends enabled and one
            // page, the count goes 1 → 2 → 3, and a later run at 3 adds nothing.
            if (activity.pages.size == 1) {
                activity.pages.add(BoosterFragment())
                // Pages added now: the download page shows. A later run (each return to the main
                // screen) keeps the page the user is on.
                activity.selectTab(0)
            }
            if (MyApp.trendEnabled && activity.pages.size != 3) {
                activity.pages.add(TrendsFragment())
            }
            activity.mLayoutMainBinding.apply {
                INotificationSideChannel._Parcel.q2(tabView, activity.pages.size <= 1)
            }
            activity.updateTabs()
        }
        if (activity.guideDeferred) {
            return
        }

        withContext(Dispatchers.Main) {
            delay(100)
            if (MyApp.trendEnabled) {
                // The trend guide needs it not shown yet and at least 3 downloads since trends.
                // For example, a count of 2 shows nothing and 3 shows it.
                if (!getBoolean(MyApp.appContext(), "hasShowTrendGuide", false) &&
                    getLong(MyApp.appContext(), "DownloadedCountAfterTrend", 0L) >= 3
                ) {
                    if (!RateDialog.isShowing()) {
                        activity.guideDeferred = false
                        activity.showGuide()
                    } else {
                        activity.guideDeferred = true
                    }
                }
            } else if (MyApp.isBoosterUnlocked()) {
                if (getBoolean(MyApp.appContext(), "hasShowBoosterGuide", false)) {
                    return@withContext
                }
                // The booster guide shows when the package is not installed, or when there are at
                // least 3 downloads since the booster.
                if (!MyApp.isPackageInstalled || getLong(MyApp.appContext(), "DownloadedCountAfterBooster", 0L) >= 3) {
                    if (!RateDialog.isShowing()) {
                        activity.guideDeferred = false
                        activity.showGuide()
                    } else {
                        activity.guideDeferred = true
                    }
                }
            }
        }
    }
}
