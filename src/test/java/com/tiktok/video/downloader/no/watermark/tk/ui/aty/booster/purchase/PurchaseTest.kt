/*
 * Checks the booster coin shop under Robolectric, with a local server and a BillingStore.testOwner
 * hook that decides which purchases the store returns. PurchaseTest reaches the shop through a
 * follower exchange the user cannot afford, then buys with no purchase, with a paid pack, with the
 * same token again and with a new token, checking coins, toasts and result codes.
 * PurchaseWatchAdTest checks the daily watched-ad counter and its cap of five. PurchaseRecheckTest
 * seeds two pending purchases that share a token and checks that opening the booster tab credits
 * one and leaves the other pending.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.purchase

import com.android.billingclient.api.Purchase
import android.view.View
import android.view.ViewGroup
import com.billing.pay.BillingStore
import com.tiktok.video.downloader.no.watermark.media.ui.view.BottomSheetDialog2
import com.tiktok.video.downloader.no.watermark.media.ui.view.AdFailedDialog
import com.tiktok.video.downloader.no.watermark.media.ui.view.BoosterLabelEntity
import com.tiktok.video.downloader.no.watermark.media.ui.view.PurchaseInfo
import com.tiktok.video.downloader.no.watermark.tk.AppRunner
import com.tiktok.video.downloader.no.watermark.tk.data.database.BoosterDatabase
import java.text.SimpleDateFormat
import java.util.Date
import org.junit.Assert.assertTrue
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.databinding.ActivityBoosterPurchaseBinding
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.follow.ExchangeFollowerActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.booster.BoosterRunner
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.booster.BoosterRunner.coins
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.booster.BoosterRunner.waitFor
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.booster.followers.BoosterFollowersFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.LocalServer

@RunWith(RobolectricTestRunner::class)
class PurchaseTest {
    private lateinit var server: LocalServer

    @Before fun startServer() { server = LocalServer.start() }
    /**
     * Clears testOwner so a paid answer does not carry over to later tests.
     */
    @After fun stopServer() { BillingStore.testOwner = null; server.stop() }

    @Test
    fun unpaidCreditsNothingAPaidPackIsCreditedOnceAndItsTokenNotAgain() {
        // The shop, as reached from an exchange with too few coins.
        val main = BoosterRunner.boosterTab()
        // Picks the first coin option, which the exchange's confirm then cannot pay for, so the
        // too-few-coins dialog with its buy button shows.
        BoosterRunner.page(main, BoosterFollowersFragment::class.java).binding.rvFollowersCoin.getChildAt(0).performClick()
        val exchange = AppRunner.follow() as ExchangeFollowerActivity
        exchange.binding.tvConfirm.performClick()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.tv_buy_coins)!!.performClick()
        val shop = AppRunner.follow() as PurchaseActivity
        // The binding is cast to the shop's concrete binding to reach the pack list.
        val packs = (shop.binding as ActivityBoosterPurchaseBinding).rvCoinsPrice

        // With no testOwner set, a tap on the second pack ends in the failure toast and credits
        // nothing.
        packs.getChildAt(1).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(shop.getString(R.string.failed_please_try_again), ShadowToast.getTextOfLatestToast())
        assertEquals(0L, coins())

        // paid(n) answers every query with one purchase_500 purchase whose orderId and token
        // contain n, so paid(1) and paid(2) are distinct purchases.
        fun paid(n: Int) = BillingStore.Owner {
            listOf(Purchase("{\"orderId\":\"GPA.$n\",\"packageName\":\"${AppRunner.app.packageName}\",\"productId\":\"purchase_500\"," +
                "\"purchaseState\":0,\"purchaseToken\":\"token-$n\",\"quantity\":1}", ""))
        }
        // The success sheet's controls (OK, close), once it shows.
        fun sheetControl(i: Int): View {
            // Waits for the success sheet; design_bottom_sheet is the Material container, and its
            // first child holds the controls by index.
            waitFor { (ShadowDialog.getLatestDialog() as? BottomSheetDialog2)?.isShowing == true }
            val sheet = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(com.google.android.material.R.id.design_bottom_sheet)!!
            return (sheet.getChildAt(0) as ViewGroup).getChildAt(i)
        }
        BillingStore.testOwner = paid(1)
        packs.getChildAt(1).performClick()
        // 500 coins are credited once for the purchase_500 pack.
        waitFor { coins() > 0 }
        assertEquals(500L, coins())
        // Control 2 sets result code 203 and finishes the shop.
        AppRunner.tap(sheetControl(2))
        assertEquals(203, shadowOf(shop).resultCode)
        assertTrue(shop.isFinishing)
        // Clearing toasts lets the next wait see a new toast and not the one already shown.
        ShadowToast.reset()
        // The same owner answers again with token-1, which was already credited, so the shop
        // refuses it and the total stays 500.
        packs.getChildAt(1).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(shop.getString(R.string.failed_please_try_again), ShadowToast.getTextOfLatestToast())
        assertEquals(500L, coins())

        // A new token is credited again; control 1 of its sheet sets result code 202.
        BillingStore.testOwner = paid(2)
        packs.getChildAt(1).performClick()
        AppRunner.tap(sheetControl(1))
        assertEquals(202, shadowOf(shop).resultCode)
    }
}

@RunWith(RobolectricTestRunner::class)
class PurchaseWatchAdTest {
    private lateinit var server: LocalServer

    @Before fun startServer() { server = LocalServer.start() }
    @After fun stopServer() = server.stop()

    @Test
    fun withNoAdFillNothingIsCountedAndAfterFiveAdsTodayTheButtonSaysComeTomorrow() {
        // Reaches the shop the same way as PurchaseTest, through an exchange the user cannot
        // afford.
        val main = BoosterRunner.boosterTab()
        BoosterRunner.page(main, BoosterFollowersFragment::class.java).binding.rvFollowersCoin.getChildAt(0).performClick()
        val exchange = AppRunner.follow() as ExchangeFollowerActivity
        // Each call opens a new shop from the still-open exchange and waits 300 ms so the counter
        // is filled.
        fun shop(): ActivityBoosterPurchaseBinding {
            exchange.binding.tvConfirm.performClick()
            ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.tv_buy_coins)!!.performClick()
            val shop = AppRunner.follow() as PurchaseActivity
            AppRunner.run(300)
            return shop.binding as ActivityBoosterPurchaseBinding
        }
        var shop = shop()
        // The counter reads watched/limit, starting at (0/5).
        assertEquals("(0/5)", shop.tvWatchAdCount.text.toString())
        shop.tvWatchAd.performClick()
        AppRunner.run(300)
        // With no ad fill, the tap shows the ad-failed dialog, and neither the counter nor the
        // coins change.
        assertTrue(ShadowDialog.getLatestDialog() is AdFailedDialog)
        ShadowDialog.getLatestDialog().dismiss()
        assertEquals("(0/5)", shop.tvWatchAdCount.text.toString())
        assertEquals(0L, coins())

        // Five ads watched today (a filled ad counts one when it pays out).
        val today = SimpleDateFormat("yyyy/MM/dd").format(Date())
        BoosterDatabase.getInstance(AppRunner.app).musicDao().updateCount(BoosterLabelEntity(today).apply { count = 5 })
        (shop.root.context as android.app.Activity).finish()
        shop = shop()
        assertEquals("(5/5)", shop.tvWatchAdCount.text.toString())
        shop.tvWatchAd.performClick()
        // At (5/5) the tap only toasts the come-tomorrow message.
        assertEquals(AppRunner.app.getString(R.string.please_come_tomorrow), ShadowToast.getTextOfLatestToast())
    }
}

@RunWith(RobolectricTestRunner::class)
class PurchaseRecheckTest {
    private lateinit var server: LocalServer

    @Before fun startServer() { server = LocalServer.start() }
    @After fun stopServer() = server.stop()

    @Test
    fun unconfirmedPurchasesAreCheckedAgainOnTheBoosterTabAndATokenSeenBeforeIsRefused() {
        // Two purchases kept unconfirmed (the server was not reached), the second with the first's token.
        val dao = BoosterDatabase.getInstance(AppRunner.app).authorDao()
        // Both rows have status 2, 150 coins and the same token-7.
        for (id in listOf("GPA.7", "GPA.8")) dao.insert(PurchaseInfo(id).apply {
            productId = "purchase_150"; packageName = AppRunner.app.packageName; purchaseToken = "token-7"; coins = 150; status = 2
        })
        // Opening the booster tab starts the recheck of pending purchases.
        BoosterRunner.boosterTab()
        waitFor { coins() > 0 }
        // Extra time lets the second row be handled before the totals are read.
        AppRunner.run(1000)
        assertEquals(150L, coins())
        // Only GPA.8 stays pending: its repeated token was refused, so the total is 150 and not
        // 300.
        assertEquals(listOf("GPA.8"), dao.getPendingOrders()!!.map { it.orderId })
    }
}
