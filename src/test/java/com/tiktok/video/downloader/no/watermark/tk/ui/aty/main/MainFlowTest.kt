/*
 * Exercises the main screen's flows under Robolectric against a local stub server: tabs, the
 * first-launch tutorial and storage prompt, launch-count offers, back handling and the exit
 * dialog, the rate popup, the network-driven retry count, toolbar counters, and analytics when the
 * app stops. Each test builds its start state through settings passed to startMain, static MyApp
 * flags or database rows. It then acts on the activity or its dialogs and reads back views,
 * settings, recorded intents, toasts and log lines. Static objects such as MyApp, RateDialog and
 * TikLikeAnalytics keep their values across tests, and startMain resets only some of them.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.aty.main

import android.Manifest
import android.content.Context
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.InitializationProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppUtils
import com.tiktok.video.downloader.no.watermark.media.ui.view.ExitAppDialog
import com.tiktok.video.downloader.no.watermark.media.ui.view.GlobalDataManager
import com.tiktok.video.downloader.no.watermark.media.ui.view.RateDialog
import com.tiktok.video.downloader.no.watermark.media.ui.view.StoragePermDialog
import com.tiktok.video.downloader.no.watermark.media.ui.view.TTMediaEntity
import com.tiktok.video.downloader.no.watermark.media.ui.view.ThreeDaysFreeDialog
import com.tiktok.video.downloader.no.watermark.media.ui.view.TikLikeAnalytics
import com.tiktok.video.downloader.no.watermark.tk.AppRunner
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.data.database.SaverDatabase
import com.tiktok.video.downloader.no.watermark.tk.databinding.Dialog3daysFreeBinding
import com.tiktok.video.downloader.no.watermark.tk.databinding.DialogStoragePermBinding
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.how.HowActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.premium.PremiumActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import stubs.server.LocalServer

@RunWith(RobolectricTestRunner::class)
class MainFlowTest {
    private lateinit var server: LocalServer

    @Before fun start() { server = LocalServer.start() }

    @After fun stop() = server.stop()

    /**
     * Reads the messages logged under this tag; the analytics test matches them as a name plus a
     * bracketed value.
     */
    private fun events() = ShadowLog.getLogsForTag("MobclickAgent").map { it.msg }

    @Test
    fun tabsFollowTheUnlockedPages() {
        val main = startMain { putBoolean("SHOW_TREND_FUNCTION", true); putBoolean("hasShowBoosterGuide", true) }
        val tabs = main.layoutMainBinding.tabView
        // With these settings three tabs show; the toolbar title follows the selected page.
        assertEquals(3, tabs.tabCount)
        tabs.getTabAt(1)!!.select()
        AppRunner.run(300)
        assertEquals(1, main.layoutMainBinding.vpMain.currentItem)
        assertEquals(main.getString(R.string.tbooster), main.layoutMainBinding.toolBarView.binding.tvTitle.text.toString())
        tabs.getTabAt(2)!!.select()
        AppRunner.run(300)
        assertEquals(2, main.layoutMainBinding.vpMain.currentItem)
        // Two tab selections leave the stored count at 1, so not every selection adds to it.
        assertEquals(1L, AppUtils.getLong(main, "ChangeTabCount", 0L))
    }

    @Test
    fun firstLaunchShowsTheTutorialAndThenAsksForStorageOnce() {
        val main = startMain(launchesBefore = 0L)
        val how = AppRunner.follow() as HowActivity
        AppRunner.run(300)
        // A back press leaves the tutorial with result 404.
        how.onBackPressed()
        assertEquals(404, shadowOf(how).resultCode)
        // The flag is set only once the main screen receives the tutorial's result.
        assertFalse(AppUtils.getBoolean(main, "_09_to_03_show_perm_main", false))
        // Robolectric does not deliver activity results by itself, so the 404 is handed to main by
        // hand with the tutorial's intent.
        shadowOf(main).receiveResult(how.intent, 404, null)
        AppRunner.run(300)
        assertTrue(AppUtils.getBoolean(main, "_09_to_03_show_perm_main", false))
    }

    @Test
    fun thirdLaunchOffersPremium() {
        startMain(launchesBefore = 2L)
        // With two earlier launches this is the third, and the premium screen follows within 2000
        // ms.
        assertTrue(AppRunner.follow(2000) is PremiumActivity)
    }

    @Test
    fun storagePermissionIsAskedOnceWhenTheOtherAppIsInstalled() {
        val main = startMain(launchesBefore = 3L)
        // The package manager and the MyApp flag are both set, since startMain cleared the flag.
        shadowOf(main.packageManager).installPackage(PackageInfo().apply { packageName = "com.video.downloader.no.watermark.tiktok" })
        MyApp.isPackageInstalled = true
        // Clearing the flag makes the prompt due again.
        AppUtils.getEditor(main).putBoolean("_09_to_03_show_perm_main", false).commit()
        main.requestMainPermission()
        // The prompt is a chain: the free-trial dialog first, and its OK leads to the storage
        // dialog, whose OK requests the permissions.
        val free = ShadowDialog.getLatestDialog() as ThreeDaysFreeDialog
        (free.binding as Dialog3daysFreeBinding).tvOk.performClick()
        val perm = ShadowDialog.getLatestDialog() as StoragePermDialog
        (perm.binding as DialogStoragePermBinding).tvOk.performClick()
        val request = shadowOf(main).lastRequestedPermission
        assertEquals(
            listOf(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO),
            request.requestedPermissions.toList()
        )
        // Grants the permissions, then delivers the result; IntArray(3) is three zeros, each
        // PERMISSION_GRANTED.
        shadowOf(AppRunner.app).grantPermissions(*request.requestedPermissions)
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(3))
        // Real time for the work that follows the grant before the finished flag is read.
        waitReal(1000)
        assertTrue(MyApp.permissionRequestFinished)
        main.requestMainPermission()
        // A second request shows no new dialog: the latest is still the earlier one.
        assertTrue(ShadowDialog.getLatestDialog() === perm)
    }

    @Test
    fun backShowsTheExitDialogWithItsOptions() {
        val main = startMain { putBoolean("SHOW_BOOSTER_FUNCTION", true); putBoolean("hasShowBoosterGuide", true) }
        main.onBackPressed()
        var dialog = ShadowDialog.getLatestDialog() as ExitAppDialog
        assertTrue(dialog.isShowing)
        // Collects the text of the dialog root's direct TextView children.
        val words = dialog.binding.root.let { r -> (0 until r.childCount).map { r.getChildAt(it) } }
            .filterIsInstance<android.widget.TextView>().map { it.text.toString() }
        assertTrue(words.toString(), words.containsAll(listOf("Cancel", "Website", "More apps", "Exit")))
        // clPart2 closes the dialog and moves the pager to page 1.
        dialog.binding.clPart2.performClick()
        AppRunner.run(300)
        assertFalse(dialog.isShowing)
        assertEquals(1, main.layoutMainBinding.vpMain.currentItem)
        clearStarted()
        main.onBackPressed()
        dialog.binding.iv2.performClick()
        // The exit dialog's site link carries its own medium, unlike the drawer's.
        assertEquals("https://www.videosaver.example/en/?utm_source=${main.packageName}&utm_medium=exit_banner", nextIntent()!!.dataString)
        main.onBackPressed()
        dialog = ShadowDialog.getLatestDialog() as ExitAppDialog
        // iv4 finishes the main screen.
        dialog.binding.iv4.performClick()
        assertTrue(main.isFinishing)
    }

    @Test
    fun theExitDialogsPageRowsShowAWordAndOpenTheirPages() {
        val main = startMain { putBoolean("SHOW_TREND_FUNCTION", true); putBoolean("SHOW_BOOSTER_FUNCTION", true); putBoolean("hasShowBoosterGuide", true) }
        main.onBackPressed()
        AppRunner.run(300)
        val b = (ShadowDialog.getLatestDialog() as ExitAppDialog).binding
        // Each page row must be laid out with a height and be shown, and must hold exactly one
        // TextView; the words come back in row order.
        val words = listOf(b.clPart1, b.clPart2, b.clTrends, b.clInslike, b.clPart3).map { row ->
            assertTrue(row.height > 0 && row.isShown)
            (0 until row.childCount).map { row.getChildAt(it) }.filterIsInstance<TextView>().single().text.toString()
        }
        assertEquals(listOf("Home", "Booster", "Trends", "Likes", "Website"), words)
        b.clTrends.performClick()
        AppRunner.run(300)
        // The trends row moves the pager to page 2.
        assertEquals(2, main.layoutMainBinding.vpMain.currentItem)
    }

    @Test
    fun backTwiceWithinThreeSecondsLeaves() {
        val main = startMain()
        main.onBackPressed()
        // The first press only toasts. A second press within the window finishes, which works
        // because startMain set the last back time to 0.
        assertEquals(main.getString(R.string.click_again_and_exit), ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun rateAfterTheFirstDownloadOpensTheStore() {
        val main = startMain()
        AppUtils.getEditor(main).putLong("DownloadedCount", 2L).commit()
        // Worked counts: at 2 downloads no popup shows, and at 3 and at 1 it does. Once rated, 3
        // shows nothing.
        main.showRatePopup(true)
        assertFalse(RateDialog.isShowing())
        AppUtils.getEditor(main).putLong("DownloadedCount", 3L).commit()
        main.showRatePopup(true)
        assertTrue(RateDialog.isShowing())
        RateDialog.currentDialog!!.dismiss()
        AppUtils.getEditor(main).putLong("DownloadedCount", 1L).commit()
        main.showRatePopup(true)
        assertTrue(RateDialog.isShowing())
        clearStarted()
        // The popup's background opens the store page and stores the rated flag.
        RateDialog.currentDialog!!.binding.ivExpiredBg.performClick()
        assertEquals("market://details?id=${main.packageName}", nextIntent()!!.dataString)
        assertTrue(AppUtils.getBoolean(main, "social_rated", false))
        AppUtils.getEditor(main).putLong("DownloadedCount", 3L).commit()
        main.showRatePopup(true)
        assertFalse(RateDialog.isShowing())
    }

    @Test
    fun guideOwedDuringTheRatePopupShowsWhenItCloses() {
        val main = startMain { putBoolean("SHOW_TREND_FUNCTION", true); putBoolean("hasShowBoosterGuide", true); putLong("DownloadedCount", 1L) }
        main.guideDeferred = true // what MainTabsCoroutine leaves when a guide is due while the rate popup is up
        main.showRatePopup(true)
        // Clicking tvDesc closes the popup, after which the owed guide is laid over the content.
        RateDialog.currentDialog!!.binding.tvDesc.performClick()
        AppRunner.run(300)
        val content = main.findViewById<ViewGroup>(android.R.id.content)!!
        // The overlay is the last child of the content.
        val overlay = content.getChildAt(content.childCount - 1) as ViewGroup
        assertTrue(main.guideBlocked)
        assertTrue(AppUtils.getBoolean(main, "hasShowTrendGuide", false))
        // Tapping the overlay moves to the trends page, lifts the block and removes the overlay,
        // leaving one child.
        overlay.getChildAt(0).performClick()
        AppRunner.run(300)
        assertEquals(2, main.layoutMainBinding.vpMain.currentItem)
        assertFalse(main.guideBlocked)
        assertEquals(1, content.childCount)
    }

    @Test
    fun networkTypeSetsTheRetryCount() {
        val main = startMain()
        val cm = main.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The app registers exactly one network callback at start.
        val callback = shadowOf(cm).networkCallbacks.single()
        fun caps(vararg transports: Int) = ShadowNetworkCapabilities.newInstance().also { c ->
            transports.forEach { shadowOf(c).addTransportType(it) }
        }
        val network = ShadowNetwork.newInstance(7)
        for ((transports, count) in listOf(intArrayOf(NetworkCapabilities.TRANSPORT_CELLULAR) to 1,
                intArrayOf(NetworkCapabilities.TRANSPORT_VPN, NetworkCapabilities.TRANSPORT_WIFI) to 2,
                intArrayOf(NetworkCapabilities.TRANSPORT_VPN) to 3, intArrayOf() to 0)) {
            // Each row replaces the capabilities of the same network, so the retry count follows
            // the latest change, ending at 0 with no transport.
            callback.onCapabilitiesChanged(network, caps(*transports))
            AppRunner.run(200)
            assertEquals(count, GlobalDataManager.retryCount)
        }
    }

    @Test
    fun badgeCountsUnseenDownloadsAndCoinsComeFromSettings() {
        // The row is inserted before the launch so the badge reads it when the main screen starts;
        // its state is one the badge counts as unseen.
        SaverDatabase.getInstance(AppRunner.app).ttMediaDao().insert(TTMediaEntity().apply { entityId = "a"; state = 4 })
        // Coins are read from the DEVICE_COINS setting.
        val main = startMain { putLong("DEVICE_COINS", 150L) }
        val bar = main.layoutMainBinding.toolBarView.binding
        assertEquals("1", bar.tvNewCount.text.toString())
        assertEquals("150", bar.tvCoins.text.toString())
    }

    @Test
    fun timeSpentInTrendsIsSentWhenTheAppStops() {
        // Android creates the manifest's providers when the process starts; Robolectric leaves it to the test.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${AppRunner.app.packageName}.androidx-startup")
        // Launched by hand, not by startMain, so the provider is set up first; this sets the
        // launch count startMain would.
        AppUtils.getEditor(AppRunner.app).putLong("LauncherCount", 1L).commit()
        val splash = launchApp()
        val main = AppRunner.follow() as MainActivity
        AppRunner.run(500)
        // The process lifecycle reaches RESUMED only because the startup provider set up
        // ProcessLifecycleOwner.
        assertEquals(Lifecycle.State.RESUMED, ProcessLifecycleOwner.get().lifecycle.currentState)
        MyApp.trendEnabled = true
        MyApp.adsEnabled = false
        TikLikeAnalytics.startTimeMs = 45_000L
        // totalTimeMs of 60 000 is sent as videos_time [60s].
        TikLikeAnalytics.totalTimeMs = 60_000L
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        // The process lifecycle counts started activities, so both the splash and main must be
        // paused and stopped for it to leave RESUMED.
        for (a in listOf(splash, main)) {
            instrumentation.callActivityOnPause(a)
            instrumentation.callActivityOnStop(a)
        }
        // ProcessLifecycleOwner moves to CREATED only after a short delay, so the looper runs for
        // 1000 ms.
        AppRunner.run(1000)
        assertEquals(Lifecycle.State.CREATED, ProcessLifecycleOwner.get().lifecycle.currentState)
        assertTrue(events().toString(), events().containsAll(listOf("videos_time [60s]", "topics_time [90s]")))
        // After sending, the start time is reset to 0.
        assertEquals(0L, TikLikeAnalytics.startTimeMs)
        // The flag is static, so it is put back for later tests.
        MyApp.trendEnabled = false
    }
}
