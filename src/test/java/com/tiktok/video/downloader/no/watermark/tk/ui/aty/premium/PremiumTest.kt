/*
 * Checks how a store subscription changes the premium offer and the booster ad slot, and how the
 * premium screen's continue and restore buttons handle unpaid and paid plans. Each test runs the
 * whole app under Robolectric against a LocalServer that is started before the test and stopped
 * after it. BillingStore.testOwner decides which purchases the store reports for each purchase
 * type. Both classes set it back to null in @After, so a paid owner set in one test does not reach
 * the next.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.aty.premium

import android.view.View
import com.android.billingclient.api.Purchase
import com.billing.pay.BillingStore
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppUtils
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppConfig
import com.tiktok.video.downloader.no.watermark.tk.AppRunner
import com.tiktok.video.downloader.no.watermark.tk.R
import org.junit.Assert.assertFalse
import org.robolectric.shadows.ShadowToast
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.main.MainActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.booster.BoosterRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.LocalServer

@RunWith(RobolectricTestRunner::class)
class PremiumTest {
    private lateinit var server: LocalServer

    @Before fun startServer() { server = LocalServer.start() }
    @After fun stopServer() { BillingStore.testOwner = null; server.stop() }

    @Test
    fun premiumRemovesTheAdSlotAndTheOfferOnTheThirdLaunch() {
        // The owner answers only the "subs" type, with one yearly subscription. Any other type
        // gets an empty list, so the app sees a subscriber and nothing else.
        BillingStore.testOwner = BillingStore.Owner { type ->
            if (type != "subs") emptyList()
            else listOf(Purchase("{\"orderId\":\"GPA.2\",\"productId\":\"premium_yearly\",\"purchaseState\":0,\"purchaseToken\":\"sub-1\"}", ""))
        }
        // LauncherCount is stored as 2 before launch and must read 3 after it, so this startup
        // counts as the third launch.
        AppUtils.getEditor(AppRunner.app).putLong("LauncherCount", 2).putBoolean("SHOW_BOOSTER_FUNCTION", true).commit()
        AppRunner.launch()
        val main = AppRunner.follow() as MainActivity
        AppRunner.run(1500)
        // Pulls every activity start recorded during startup into a list of class names.
        // generateSequence stops at the first null, so none stay queued.
        val started = generateSequence { shadowOf(AppRunner.app).nextStartedActivity }.map { it.component?.className }.toList()
        assertEquals(3L, AppUtils.getLong(AppRunner.app, "LauncherCount", 0))
        // A subscriber must not be sent to PremiumActivity on this launch.
        assertTrue(started.none { it == PremiumActivity::class.java.name })
        // Tab 1 brings up the booster page, whose push ad slot must be GONE for a subscriber.
        main.layoutMainBinding.tabView.getTabAt(1)!!.view.performClick()
        AppRunner.run(500)
        assertEquals(View.GONE, BoosterRunner.booster(main).binding.inPushAds.visibility)
    }
}

@RunWith(RobolectricTestRunner::class)
class PremiumButtonsTest {
    private lateinit var server: LocalServer

    @Before fun startServer() { server = LocalServer.start() }
    @After fun stopServer() { BillingStore.testOwner = null; server.stop() }

    @Test
    fun anUnpaidMonthlyPlanFailsRestoreFindsAPaidOne() {
        AppRunner.launch()
        val main = AppRunner.follow() as MainActivity
        AppRunner.run(500)
        // Empties the queue of recorded starts, so the next start the test reads is the one the
        // drawer click makes.
        while (shadowOf(AppRunner.app).nextStartedActivity != null) continue
        main.layoutDrawerBinding.ivPreBg.performClick()
        val premium = AppRunner.follow() as PremiumActivity
        // No testOwner is set, so the store reports no purchase. Continuing on the monthly plan
        // must end in the failure toast and leave the user not VIP.
        premium.binding.monSub.performClick()
        premium.binding.tvContinue.performClick()
        BoosterRunner.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(premium.getString(R.string.failed_please_try_again), ShadowToast.getTextOfLatestToast())
        assertFalse(AppConfig.getInstance().isVip())

        // A paid monthly subscription is now reported. Restore must find it and make the user VIP
        // without another purchase attempt.
        BillingStore.testOwner = BillingStore.Owner { type ->
            if (type != "subs") emptyList()
            else listOf(Purchase("{\"orderId\":\"GPA.3\",\"productId\":\"premium_monthly\",\"purchaseState\":0,\"purchaseToken\":\"sub-3\"}", ""))
        }
        premium.binding.ivRestore.performClick()
        BoosterRunner.waitFor { AppConfig.getInstance().isVip() }
        assertTrue(AppConfig.getInstance().isVip())
    }
}
