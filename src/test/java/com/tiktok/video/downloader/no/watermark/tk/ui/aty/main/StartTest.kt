/*
 * Checks a plain launch with no preset settings. The launcher opens the splash, which hands off to
 * the main screen, whose pager opens on the download page with its fragment visible. It calls
 * AppRunner.launch directly, skipping startMain's resets.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.aty.main

import com.tiktok.video.downloader.no.watermark.tk.AppRunner
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.splash.SplashActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.download.DownloadFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.LocalServer

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private lateinit var server: LocalServer

    @Before fun startServer() { server = LocalServer.start() }
    @After fun stopServer() = server.stop()

    @Test
    fun launcherGoesFromSplashToTheDownloadPage() {
        val splash = AppRunner.launch()
        assertTrue(splash is SplashActivity)
        val main = AppRunner.follow() as MainActivity
        // 500 ms of looper time for the fragments to attach and show.
        AppRunner.run(500)
        assertEquals(0, main.layoutMainBinding.viewPager.currentItem)
        // single() also asserts that exactly one DownloadFragment is attached.
        val page = main.supportFragmentManager.fragments.filterIsInstance<DownloadFragment>().single()
        assertTrue(page.isVisible)
    }
}
