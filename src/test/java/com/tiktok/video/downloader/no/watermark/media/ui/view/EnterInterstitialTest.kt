/*
 * setUp installs an enabled ad config for one unit on AdInitializer and clears
 * AdLoader.enterAdShown. Each test then builds an AppConfig singleton, in the VIP case after
 * putting a premium purchase into BillingStore.testOwner, and calls showEnter. tearDown cancels
 * any load scheduled for the unit and clears the shared context, purchase source and singleton, so
 * no state reaches other tests.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.Purchase
import com.billing.pay.BillingStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The enter interstitial MainActivity asks for (AdLoader.showEnterInterstitial): with no ad to show
 * (the stand-in SDK never fills) the caller hears "not shown" at once and goes on, and the unit's
 * load is started, fails and is retried later; a VIP user gets no ad and no load.
 */
@RunWith(RobolectricTestRunner::class)
class EnterInterstitialTest {
    /**
     * One key is shared by setup, the checks and tearDown, so the pending-load lookup and its
     * cancel address the same unit.
     */
    private val unit = AdKey("enter-unit")

    private fun buildBilling() {
        val builder = AppConfig.Builder()
        builder.premiumSkus = arrayListOf("premium_monthly", "premium_yearly")
        builder.validProcessor = ValidProcessor("")
        AppConfig.singleton = AppConfig(builder, ApplicationProvider.getApplicationContext())
    }

    @Before
    fun setUp() {
        val builder = AdManagerConfig.Builder()
        builder.adConfig = AdConfig().apply {
            enabled = true
            adUnit = unit
        }
        AdInitializer.context = ApplicationProvider.getApplicationContext()
        AdInitializer.config = AdManagerConfig(builder)
        AdLoader.enterAdShown = false
    }

    @After
    fun tearDown() {
        AdDisplayManager.getInstance().cancelPendingLoad(unit)
        AdInitializer.context = null
        BillingStore.testOwner = null
        AppConfig.singleton = null
    }

    /**
     * results is read right after showEnterInterstitial returns, so the expected [false] also
     * shows that the callback fires before the call returns.
     */
    private fun showEnter(): List<Boolean> {
        val activity = Robolectric.setupActivity(Activity::class.java)
        val results = ArrayList<Boolean>()
        AdLoader.showEnterInterstitial(activity, object : AdCallbackAdapter() {
            override fun onAdMuted(muted: Boolean) {
                results.add(muted)
            }
        })
        return results
    }

    @Test
    fun noAdReportsNotShownAndRetriesTheLoad() {
        buildBilling()

        assertEquals(listOf(false), showEnter())
        // The flag is set even though no ad appeared.
        assertTrue(AdLoader.enterAdShown)
        assertTrue(AdDisplayManager.getInstance().pendingRunnables.containsKey(unit))
    }

    @Test
    fun vipGetsNoAdAndNoLoad() {
        // Set before buildBilling so that the newly built AppConfig sees a paid premium purchase.
        BillingStore.testOwner = BillingStore.Owner {
            listOf(Purchase("{\"orderId\":\"o1\",\"productId\":\"premium_yearly\",\"purchaseState\":0,\"purchaseToken\":\"t\"}", ""))
        }
        buildBilling()

        assertEquals(listOf(false), showEnter())
        assertFalse(AdLoader.enterAdShown)
        assertFalse(AdDisplayManager.getInstance().pendingRunnables.containsKey(unit))
        assertEquals(-1, unit.status)
    }
}
