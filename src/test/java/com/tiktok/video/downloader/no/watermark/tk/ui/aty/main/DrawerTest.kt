/*
 * Checks each drawer entry on the main screen by clicking its view and reading what the app asked
 * for: the next intent Robolectric recorded, the latest toast or dialog, or a stored setting. The
 * file also holds the helpers the other tests in this package use. startMain resets static app
 * flags, commits stored settings, launches through launchApp, follows to MainActivity and waits
 * real time. clearStarted drains recorded intents, so a test sees only what its own clicks start.
 * Settings must be committed before the launch, because the launch count chosen here decides what
 * the splash and main screen do on start.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.aty.main

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.webkit.WebView
import androidx.core.view.GravityCompat
import com.tiktok.video.downloader.no.watermark.media.ui.view.AdInitializer
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppUtils
import com.tiktok.video.downloader.no.watermark.media.ui.view.ClickHelper
import com.tiktok.video.downloader.no.watermark.media.ui.view.SimpleDialog
import com.tiktok.video.downloader.no.watermark.tk.AppRunner
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.databinding.ActivityMainBinding
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.how.HowActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.premium.PremiumActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.LocalServer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Starts the app from its launcher and follows it to the main screen. [launchesBefore] is the
 * launch count stored by earlier runs (the splash adds this one); [prefs] are settings stored before.
 */
internal fun startMain(launchesBefore: Long = 1L, prefs: SharedPreferences.Editor.() -> Unit = {}): MainActivity {
    // These flags live on the class and outlive a test, so each start turns them off; tests that
    // need them on set prefs or the flag afterwards.
    MyApp.boosterEnabled = false
    MyApp.trendEnabled = false
    MyApp.isPackageInstalled = false
    // With the last back time at 0, the first back press of a test counts as the first of the
    // double-press exit (see backTwiceWithinThreeSecondsLeaves).
    ClickHelper.lastBackTime = 0L
    // commit writes synchronously, so the splash reads these values. For example, 0 makes this the
    // first launch (the tutorial opens), and 2 makes it the third (the premium screen opens).
    AppUtils.getEditor(AppRunner.app).apply { putLong("LauncherCount", launchesBefore); prefs() }.commit()
    launchApp()
    val main = AppRunner.follow() as MainActivity
    // Real time, not only looper time, so database and settings work on IO threads finishes before
    // the test acts.
    waitReal(1000)
    return main
}

/** Runs the main looper while [millis] of real time pass (work on the IO threads waits real time). */
internal fun waitReal(millis: Long) {
    val end = System.currentTimeMillis() + millis
    // The looper runs in 50 ms steps, so results posted back to the main thread are handled as
    // they arrive rather than all at the end.
    while (System.currentTimeMillis() < end) AppRunner.run(50)
}

/**
 * Robolectric makes a new app object for each test but keeps the classes of the last one: the ad
 * layer is pointed at this test's app, as in a new process, before the launcher starts.
 */
internal fun launchApp(): Activity {
    // The host is cleared and the private following flag is reset through reflection, so no state
    // from the last test's app object carries into initialize().
    AdInitializer.host = null
    val following = AdInitializer::class.java.getDeclaredField("following").also { it.isAccessible = true }
    (following.get(null) as AtomicBoolean).set(false)
    AdInitializer.initialize()
    return AppRunner.launch()
}

/** The next activity the app asked for, after dropping those asked for before. */
internal fun nextIntent(): Intent? = shadowOf(AppRunner.app).nextStartedActivity

/**
 * nextStartedActivity removes each recorded intent as it returns it, so looping until null empties
 * the queue.
 */
internal fun clearStarted() {
    while (nextIntent() != null) Unit
}

@RunWith(RobolectricTestRunner::class)
class DrawerTest {
    private lateinit var server: LocalServer
    private lateinit var main: MainActivity

    @Before fun start() {
        server = LocalServer.start()
        main = startMain()
        // Drops the intents from the splash-to-main start, so nextIntent() in a test returns what
        // its click started.
        clearStarted()
    }

    @After fun stop() = server.stop()

    /**
     * A getter, so the binding is read from the current main activity each time.
     */
    private val drawer get() = main.layoutDrawerBinding

    @Test
    fun premiumOpensThePremiumScreen() {
        drawer.ivPreBg.performClick()
        assertEquals(PremiumActivity::class.java.name, nextIntent()!!.component!!.className)
    }

    @Test
    fun websiteOpensTheSiteInABrowser() {
        drawer.tvWeb.performClick()
        val intent = nextIntent()!!
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The query carries the package name and a medium naming the drawer; the exit dialog's
        // link uses a different medium (see MainFlowTest).
        assertEquals("https://www.videosaver.example/en/?utm_source=${main.packageName}&utm_medium=sidebar_explore", intent.dataString)
    }

    @Test
    fun feedbackWritesAMailOrSaysNoMailAppIsThere() {
        drawer.tvFeedback.performClick()
        val intent = nextIntent()!!
        assertEquals(Intent.ACTION_SENDTO, intent.action)
        assertEquals("mailto:", intent.dataString)
        assertEquals("feedback@appmaker.example", intent.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        // Only the end of the mail body is checked.
        assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("_35\r\nMy Feedback:"))
        // With checkActivities(true), Robolectric fails a start that no installed activity
        // resolves, so the second click must fall back to the no-mail-app toast.
        shadowOf(AppRunner.app).checkActivities(true)
        drawer.tvFeedback.performClick()
        assertEquals(main.getString(R.string.social_email_not_found), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun howToOpensTheTutorialWithItsBackButton() {
        drawer.tvHow.performClick()
        val how = AppRunner.follow() as HowActivity
        AppRunner.run(300)
        // Opened from the drawer, the tutorial shows its back icon, unlike at first launch.
        assertTrue(how.binding.ivBack.isShown)
        how.binding.ivBack.performClick()
        assertTrue(how.isFinishing)
        // 404 is what a back press leaves at first launch, and the main screen answers it by
        // asking for storage; leaving by the back icon must not leave that code.
        assertFalse(shadowOf(how).resultCode == 404)
    }

    @Test
    fun privacyShowsThePolicyPageInADialog() {
        drawer.tvPrivacy.performClick()
        AppRunner.run(200)
        // The policy page is the dialog's content view, a WebView whose last loaded URL
        // Robolectric records.
        val dialog = ShadowDialog.getLatestDialog() as SimpleDialog
        assertTrue(dialog.isShowing)
        val page = dialog.builder.contentView as WebView
        assertEquals("https://www.videosaver.example/PrivacyPolicy.html", shadowOf(page).lastLoadedUrl)
        // The positive button dismisses the dialog after the looper runs.
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        AppRunner.run(200)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun moreAppsOpensTheStoreOrSaysNoStoreIsThere() {
        drawer.llMore.performClick()
        // The store app is asked to search by publisher.
        assertEquals("market://search?q=pub:Demo Apps", nextIntent()!!.dataString)
        // The same check as for feedback: with no store app installed, the second click shows a
        // toast instead.
        shadowOf(AppRunner.app).checkActivities(true)
        drawer.llMore.performClick()
        assertEquals(main.getString(R.string.social_google_play_not_found), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun shareSendsTheStoreLink() {
        drawer.tvShare.performClick()
        val chooser = nextIntent()!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The shared text is the app's message, a newline, then the store page for this package.
        assertEquals(
            main.getString(R.string.you_can_save_video) + "\nhttps://play.google.com/store/apps/details?id=${main.packageName}",
            send.getStringExtra(Intent.EXTRA_TEXT)
        )
    }

    @Test
    fun wifiOnlySwitchIsStoredWhileTheDrawerIsOpen() {
        val drawerLayout = (main.binding as ActivityMainBinding).drawerLayout
        drawerLayout.openDrawer(GravityCompat.START, false)
        assertTrue(drawerLayout.isDrawerOpen(GravityCompat.START))
        // The stored setting defaults to true, so the switch starts checked.
        assertTrue(drawer.swWifi.isChecked)
        drawer.llWifi.performClick()
        // A default of true is passed, so reading false proves the click wrote the value.
        assertFalse(AppUtils.getBoolean(main, "Download_Only_WIFI", true))
        drawerLayout.closeDrawer(GravityCompat.START, false)
        // With the drawer closed, toggling the switch is not stored: the setting stays false.
        drawer.swWifi.toggle()
        assertFalse(AppUtils.getBoolean(main, "Download_Only_WIFI", true))
    }
}
