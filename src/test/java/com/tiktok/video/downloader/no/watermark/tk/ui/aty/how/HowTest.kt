/*
 * Drives the tutorial screens under Robolectric against a local stub server. Each test reaches a
 * screen either by following the app's own start or by starting it directly, runs the looper so
 * the pagers settle, then reads and clicks views through the activity's binding. It checks three
 * things: that a page change moves the selected dot, that switching the coin guide between its two
 * pagers resets the dots, and which result code each screen leaves when it closes.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.aty.how

import android.app.Activity
import android.content.Intent
import com.tiktok.video.downloader.no.watermark.tk.AppRunner
import com.tiktok.video.downloader.no.watermark.tk.databinding.ActivityPermissionGuideBinding
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.PermissionGuideActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.main.startMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.LocalServer

@RunWith(RobolectricTestRunner::class)
class HowTest {
    private lateinit var server: LocalServer

    @Before fun start() { server = LocalServer.start() }
    @After fun stop() = server.stop()

    @Test
    fun tutorialPagesMoveTheDotsAndGotItCloses() {
        // With no earlier launches this is the first launch, at which the main screen opens the
        // tutorial by itself, so follow() yields HowActivity.
        startMain(launchesBefore = 0L)
        val how = AppRunner.follow() as HowActivity
        // 300 ms of looper time lets the pager lay out and the dot state settle before it is read.
        AppRunner.run(300)
        val b = how.binding
        // The back icon stays hidden when the tutorial opens at first launch; opened from the
        // drawer it is shown (see DrawerTest).
        assertFalse(b.ivBack.isShown)
        assertEquals(2, b.vpHow.adapter!!.count)
        assertTrue(b.ivPoint1.isSelected && !b.ivPoint2.isSelected)
        // The dots follow currentItem at once, with no looper run, so the page-change handling
        // updates them directly.
        b.vpHow.currentItem = 1
        assertTrue(!b.ivPoint1.isSelected && b.ivPoint2.isSelected)
        b.tvGotIt.performClick()
        assertTrue(how.isFinishing)
        // Got it finishes without setting a result, so the code stays RESULT_CANCELED. A back
        // press leaves 404 instead (see MainFlowTest).
        assertEquals(Activity.RESULT_CANCELED, shadowOf(how).resultCode)
    }

    @Test
    fun coinsGuideSwitchesBetweenLikeAndFollowPages() {
        startMain()
        // This screen is started directly, not followed, so startMain only supplies the app state.
        val how = AppRunner.start(Intent(AppRunner.app, HowToGetActivity::class.java)) as HowToGetActivity
        AppRunner.run(300)
        val b = how.binding
        assertTrue(b.tvLike.isSelected && b.vpHowLike.isShown && !b.vpHowFollow.isShown)
        assertEquals(3, b.vpHowLike.adapter!!.count)
        b.vpHowLike.currentItem = 2
        // Like page 2 is the third dot; exactly one dot is selected.
        assertTrue(b.ivPoint3.isSelected && !b.ivPoint1.isSelected)
        b.tvFollow.performClick()
        assertTrue(b.tvFollow.isSelected && b.vpHowFollow.isShown && !b.vpHowLike.isShown)
        // The two pagers share one row of dots, so switching to follow resets the selection to the
        // first dot.
        assertTrue(b.ivPoint1.isSelected && !b.ivPoint3.isSelected)
        b.vpHowFollow.currentItem = 1
        assertTrue(b.ivPoint2.isSelected)
        b.tvGotIt.performClick()
        assertTrue(how.isFinishing)
    }

    @Test
    fun permissionGuideButtonClosesOnceStorageIsAllowed() {
        startMain()
        // Clicking c finishes the guide and sets RESULT_OK for whoever started it.
        val guide = AppRunner.start(Intent(AppRunner.app, PermissionGuideActivity::class.java))
        ((guide as PermissionGuideActivity).binding as ActivityPermissionGuideBinding).c.performClick()
        assertTrue(guide.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(guide).resultCode)
    }
}
