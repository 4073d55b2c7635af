/*
 * Checks that the main screen lays its trends guide over the content at start when settings show
 * trends, mark the booster guide as seen, and count three downloads since trends. It also checks
 * that showing the guide records a flag.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.aty.main

import android.view.ViewGroup
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.LocalServer

@RunWith(RobolectricTestRunner::class)
class GuideTest {
    private lateinit var server: LocalServer

    @Before fun start() { server = LocalServer.start() }

    @After fun stop() = server.stop()

    @Test
    fun trendGuideShowsAtStartAfterThreeDownloadsWhileTheTabIsUnseen() {
        val main = startMain {
            putBoolean("SHOW_TREND_FUNCTION", true); putBoolean("hasShowBoosterGuide", true)
            putLong("DownloadedCountAfterTrend", 3L)
        }
        // Extra real time after startMain's wait, for the guide to be added.
        waitReal(500)
        val content = main.findViewById<ViewGroup>(android.R.id.content)!!
        // The content holds the main layout plus the guide overlay.
        assertEquals(2, content.childCount)
        assertTrue(AppUtils.getBoolean(main, "hasShowTrendGuide", false))
        // the trends tab was never opened: the flag is the guide's own
        assertEquals(0, main.layoutMainBinding.vpMain.currentItem)
    }
}
