/*
 * Checks the forced update prompt on the splash screen. A config set on the UpdateManager
 * singleton before the launch makes the splash show an UpdateAppDialog. Its button opens the store
 * page, while the dialog stays up and no further screen starts. stop() clears the config because
 * the singleton outlives the test.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.aty.main

import com.tiktok.video.downloader.no.watermark.media.ui.view.AppUtils
import com.tiktok.video.downloader.no.watermark.media.ui.view.UpdateAppDialog
import com.tiktok.video.downloader.no.watermark.media.ui.view.UpdateConfig
import com.tiktok.video.downloader.no.watermark.media.ui.view.UpdateManager
import com.tiktok.video.downloader.no.watermark.tk.AppRunner
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.server.LocalServer

@RunWith(RobolectricTestRunner::class)
class UpdatePromptTest {
    private lateinit var server: LocalServer

    @Before fun start() { server = LocalServer.start() }

    @After fun stop() {
        server.stop()
        UpdateManager.getInstance().config = null
    }

    @Test
    fun updatePromptShowsWhenThisVersionIsBelowTheLowestServed() {
        // The rule the remote settings would give: version codes below 2 must update.
        UpdateManager.getInstance().config = UpdateConfig(true, "", 2)
        // Launched by hand: the prompt holds the app on the splash, so startMain's follow to the
        // main screen would not happen.
        AppUtils.getEditor(AppRunner.app).putLong("LauncherCount", 1L).commit()
        val splash = launchApp() as SplashActivity
        // 3000 ms of looper time for the splash to load settings and show the dialog.
        AppRunner.run(3000)
        // The shown dialogs may include others, so this picks the one owned by this splash, and
        // single() asserts there is exactly one.
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<UpdateAppDialog>().single { it.activity === splash }
        assertTrue(dialog.isShowing)
        assertEquals(splash.getString(R.string.upgrade_to_new_version), dialog.titleView.text.toString())
        // Drops earlier intents, so the store intent is the next one.
        clearStarted()
        dialog.clickableView.performClick()
        assertEquals("market://details?id=${splash.packageName}", nextIntent()!!.dataString)
        // The update is forced: the dialog stays and the app does not go on.
        assertTrue(dialog.isShowing)
        // Null means nothing else was started after the store intent.
        assertNull(nextIntent())
    }
}
