/*
 * Robolectric tests of the launch ad flow. An activity implementing SplashScreenHost becomes the
 * host and its flow starts once. The ProgressCheckRunnable check ends the splash wait at its first
 * run when the units have already failed, or once the timeout has passed. Each test fills the
 * AdInitializer object's fields through configure(), and tearDown clears the host so one test's
 * activity does not linger into the next.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdInitializerTest {

    /**
     * Host activity that only counts startAdFlow calls, so a test can tell whether the flow
     * started and how often.
     */
    class LaunchScreen : Activity(), SplashScreenHost {
        var flows = 0
        override fun startAdFlow() {
            flows++
        }
    }

    /**
     * Tracker that records how many times reset was called and the last progress value, instead of
     * drawing anything.
     */
    class Tracker : ProgressTracker() {
        var resets = 0
        var shown = 0f
        override fun reset() {
            resets++
        }

        override fun setProgress(progress: Float) {
            shown = progress
        }

        override fun getElapsedMillis(): Long = 0L
    }

    /**
     * Stores config, context and init callback on the AdInitializer object, so each test calls
     * this before using it.
     */
    private fun configure(): AdManagerConfig {
        val builder = AdManagerConfig.Builder()
        builder.timeout = 5000
        builder.showOnLaunch = true
        builder.adConfig = AdConfig().apply { enabled = true; adUnit = AdKey("inter") }
        builder.splashConfig = SplashConfig().apply { adUnitId = AdKey("open"); fallbackAdUnitId = AdKey("open2") }
        val config = AdManagerConfig(builder)
        AdInitializer.context = ApplicationProvider.getApplicationContext<Application>()
        AdInitializer.config = config
        AdInitializer.initCallback = InitCallback(AdInitializer, AdInitTask(), ApplicationProvider.getApplicationContext())
        return config
    }

    @After
    fun tearDown() {
        AdInitializer.host = null
    }

    @Test
    fun launchScreenBecomesHostAndItsAdFlowStartsOnce() {
        configure()
        AdInitializer.initialize()
        // setup() drives the activity through create, start and resume; host registration and the
        // single flow start are expected by then.
        val controller = Robolectric.buildActivity(LaunchScreen::class.java).setup()
        val screen = controller.get()

        assertEquals(1, screen.flows)
        assertTrue(AdInitializer.ready.get())
        assertTrue(AdInitializer.host === screen)

        // A pause and resume must not start the flow a second time.
        controller.pause().resume()
        assertEquals(1, screen.flows)

        // Destroying the activity is expected to clear AdInitializer.host.
        controller.pause().stop().destroy()
        assertEquals(null, AdInitializer.host)
    }

    @Test
    fun withNoAdTheLaunchGoesOnAtTheFirstCheck() {
        val config = configure()
        // every load of the no-fill stand-in has failed by the time of the first check
        config.adConfig.adUnit.status = 2
        config.splashConfig.adUnitId.status = 2
        val tracker = Tracker()
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(ProgressCheckRunnable(SplashAdCallback(AdInitializer, tracker), System.currentTimeMillis(), 5000L, handler), 1000L)

        // Advancing 1000 ms runs exactly the delayed first check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertEquals(1, tracker.resets)
        // Ten more seconds cover the whole 5000 ms timeout; resets staying at 1 shows that the
        // check does not reset again after it has settled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10000))
        assertEquals(1, tracker.resets)
    }

    @Test
    fun whileAnAdLoadsTheLaunchWaitsUntilTheTimeout() {
        val config = configure()
        config.splashConfig.adUnitId.status = 0
        val tracker = Tracker()
        val callback = SplashAdCallback(AdInitializer, tracker)
        val handler = Handler(Looper.getMainLooper())
        val start = System.currentTimeMillis()
        // Run directly with start set to now. The elapsed time is below the 5000 ms timeout and
        // the splash unit is at status 0, so the check is expected not to settle and progress
        // stays below 1.
        ProgressCheckRunnable(callback, start, 5000L, handler).run()
        assertEquals(0, tracker.resets)
        assertFalse(callback.isSettled())
        assertTrue(tracker.shown < 1f)

        // Moving start 5000 ms back makes the elapsed time at least the 5000 ms timeout, so the
        // check resets once and shows progress 1.
        ProgressCheckRunnable(callback, start - 5000L, 5000L, handler).run()
        assertEquals(1, tracker.resets)
        assertEquals(1f, tracker.shown)
    }
}
