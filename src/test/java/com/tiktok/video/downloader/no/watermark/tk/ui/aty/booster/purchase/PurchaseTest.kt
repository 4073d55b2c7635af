package com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.purchase

import com.android.billingclient.api.Purchase
import com.billing.pay.BillingStore
import com.tiktok.video.downloader.no.watermark.tk.AppRunner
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.LocalServer

@RunWith(RobolectricTestRunner::class)
class PurchaseTest {
    private lateinit var server: LocalServer

    @Before fun startServer() { server = LocalServer.start() }
    @After fun stopServer() { BillingStore.testOwner = null; server.stop() }

    @Test
    fun unpaidCreditsNothingAPaidPackIsCreditedOnceAndItsTokenNotAgain() {
        // The shop, as reached from an exchange with too few coins.
        val main = BoosterRunner.boosterTab()
        BoosterRunner.page(main, BoosterFollowersFragment::class.java).binding.rvFollowersCoin.getChildAt(0).performClick()
        val exchange = AppRunner.follow() as ExchangeFollowerActivity
        exchange.binding.tvConfirm.performClick()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.tv_buy_coins)!!.performClick()
        val shop = AppRunner.follow() as PurchaseActivity
        val packs = (shop.binding as ActivityBoosterPurchaseBinding).rvCoinsPrice

        packs.getChildAt(1).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(shop.getString(R.string.failed_please_try_again), ShadowToast.getTextOfLatestToast())
        assertEquals(0L, coins())

        BillingStore.testOwner = BillingStore.Owner {
            listOf(Purchase("{\"orderId\":\"GPA.1\",\"packageName\":\"${AppRunner.app.packageName}\",\"productId\":\"purchase_500\"," +
                "\"purchaseState\":0,\"purchaseToken\":\"token-1\",\"quantity\":1}", ""))
        }
        packs.getChildAt(1).performClick()
        waitFor { coins() > 0 }
        assertEquals(500L, coins())
        ShadowToast.reset()
        packs.getChildAt(1).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(shop.getString(R.string.failed_please_try_again), ShadowToast.getTextOfLatestToast())
        assertEquals(500L, coins())
    }
}
