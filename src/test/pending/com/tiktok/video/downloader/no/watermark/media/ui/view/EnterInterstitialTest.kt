package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.app.Activity
import android.app.Application
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The enter interstitial with no ad to show (the stand-in SDK never fills): the caller hears "not
 * shown" at once and goes on, and a load of the unit is started that fails and is retried later.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EnterInterstitialTest {
    private val unit = AdKey("enter-unit")

    @Before
    fun setUp() {
        val builder = AdManagerConfig.Builder()
        builder.adConfig = AdConfig().apply {
            enabled = true
            adUnit = unit
        }
        AdInitializer.context = Robolectric.setupActivity(Activity::class.java).application
        AdInitializer.config = AdManagerConfig(builder)
    }

    @After
    fun tearDown() {
        AdDisplayManager.getInstance().cancelPendingLoad(unit)
        AdInitializer.context = null
    }

    @Test
    fun noAdReportsNotShownAndRetriesTheLoad() {
        val activity = Robolectric.setupActivity(Activity::class.java)
        val results = ArrayList<Boolean>()
        val config = AdConfigManager.getInstance()

        config.showAd(activity, TimedAdRequest(config.getConfig().placementId, "Inter_Enter", false), object : AdResultCallback {
            override fun onResult(shown: Boolean) {
                results.add(shown)
            }
        })

        assertEquals(listOf(false), results)
        assertTrue(AdDisplayManager.getInstance().pendingRunnables.containsKey(unit))
    }
}
