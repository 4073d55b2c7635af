package com.tiktok.video.downloader.no.watermark.tk.ui.fragment.booster

import android.net.ConnectivityManager
import androidx.fragment.app.Fragment
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppUtils
import com.tiktok.video.downloader.no.watermark.tk.AppRunner
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.main.MainActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.booster.earn.BoosterEarnFragment
import org.robolectric.Shadows.shadowOf

/** The booster tab as a user reaches it: the app started with the booster turned on, the tab tapped. */
object BoosterRunner {

    /** Turns the booster on as the app stores it, starts the app, reports the network and opens the tab. */
    fun boosterTab(page: Int = 0): MainActivity {
        // The booster's first-run guide, laid over the screen until tapped away, was seen before.
        AppUtils.getEditor(AppRunner.app).putBoolean("SHOW_BOOSTER_FUNCTION", true).putBoolean("hasShowBoosterGuide", true).commit()
        AppRunner.launch()
        val main = AppRunner.follow() as MainActivity
        AppRunner.run(500)
        // The first-show screens (how-to) that MainActivity starts are left aside.
        while (shadowOf(AppRunner.app).nextStartedActivity != null) continue
        // Android tells a newly registered callback about the connected network.
        AppRunner.online()
        val cm = AppRunner.app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(cm.activeNetwork!!) }
        AppRunner.run(500)
        main.layoutMainBinding.tabView.getTabAt(1)!!.view.performClick()
        AppRunner.run(500)
        booster(main).binding.tabBooster.getTabAt(page)!!.view.performClick()
        AppRunner.run(500)
        return main
    }

    fun booster(main: MainActivity): BoosterFragment =
        main.supportFragmentManager.fragments.filterIsInstance<BoosterFragment>().single()

    fun <T : Fragment> page(main: MainActivity, cls: Class<T>): T =
        booster(main).childFragmentManager.fragments.filterIsInstance(cls).single()

    /** Runs the app until [done] holds (server calls take real time), at most 20 s. */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            AppRunner.run(100)
            Thread.sleep(20)
        }
    }

    /** The Earn page after logging in as [name], its first task shown. */
    fun earnLoggedIn(name: String): BoosterEarnFragment {
        val earn = page(boosterTab(2), BoosterEarnFragment::class.java)
        earn.binding.usernameInput.setText(name)
        earn.binding.tvHandleTask.performClick()
        waitFor { earn.boosterViewModel.currentStep() == 2 }
        return earn
    }

    fun coins(): Long = AppUtils.getLong(AppRunner.app, "DEVICE_COINS", 0)
}
