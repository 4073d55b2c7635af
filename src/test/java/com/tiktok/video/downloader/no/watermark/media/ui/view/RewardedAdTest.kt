/*
 * Robolectric test of RewardedAdProvider.loadRewardedAd when no rewarded ad fills. The callback
 * records each event as a string and the whole list is compared, so order matters and any reward
 * event fails the test. tearDown cancels the unit's pending load and clears AdInitializer.context.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.app.Activity
import android.app.Dialog
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * A rewarded ad asked for with no ad ready (the stand-in SDK never fills): the loading dialog
 * closes, the screen hears the no-fill failure and the close without a show, and no reward.
 */
@RunWith(RobolectricTestRunner::class)
class RewardedAdTest {
    private val unit = AdKey("reward-unit")

    @After
    fun tearDown() {
        RewardedAdProvider.INSTANCE.cancelPendingLoad(unit)
        AdInitializer.context = null
    }

    @Test
    fun noAdClosesTheDialogAndReportsTheFailure() {
        AdInitializer.context = ApplicationProvider.getApplicationContext()
        AdInitializer.config = AdManagerConfig(AdManagerConfig.Builder())
        val activity = Robolectric.setupActivity(Activity::class.java)
        // Passed in the request so the provider can close it; the test never shows it itself.
        val dialog = Dialog(activity)
        val events = ArrayList<String>()

        RewardedAdProvider.INSTANCE.loadRewardedAd(activity, AdRequestParams(unit, "Reward_Task", dialog), object : RewardedAdAdapter() {
            override fun onAdFailed(error: AdError2) {
                events.add("failed ${error.code}")
            }

            override fun onRewardEarned(item: RewardItem) {
                events.add("reward")
            }

            override fun onAdClosed(shown: Boolean) {
                events.add("closed $shown")
            }
        })

        // The list is already filled when loadRewardedAd returns: first the failure with the
        // no-fill code, then the close with shown false.
        assertEquals(listOf("failed ${AdRequest.ERROR_CODE_NO_FILL}", "closed false"), events)
        assertFalse(dialog.isShowing)
    }
}
