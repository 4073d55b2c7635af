package com.tiktok.video.downloader.no.watermark.tk.ui.fragment.booster

import com.tiktok.video.downloader.no.watermark.media.ui.view.AppUtils
import com.tiktok.video.downloader.no.watermark.tk.AppRunner
import com.tiktok.video.downloader.no.watermark.tk.data.database.BoosterDatabase
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.follow.ExchangeFollowerActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.booster.BoosterRunner.coins
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.booster.BoosterRunner.waitFor
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.booster.followers.BoosterFollowersFragment
import com.tiktok.video.downloader.no.watermark.media.ui.view.InsufficientCountDialog
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.follow.CreateFollowSuccessActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.booster.order.BoosterOrderFragment
import org.robolectric.Shadows.shadowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.server.LocalServer

@RunWith(RobolectricTestRunner::class)
class BoosterExchangeTest {
    private lateinit var server: LocalServer

    @Before fun startServer() { server = LocalServer.start() }
    @After fun stopServer() = server.stop()

    @Test
    fun exchange() {
        val main = BoosterRunner.boosterTab()
        BoosterRunner.page(main, BoosterFollowersFragment::class.java).binding.rvFollowersCoin.getChildAt(0).performClick()
        val exchange = AppRunner.follow() as ExchangeFollowerActivity
        exchange.binding.etInput.setText("kitchen.kai")
        exchange.binding.llNext.performClick()
        waitFor { exchange.viewModel.userProfileData.value != null }
        exchange.binding.tvConfirm.performClick()
        // Too few coins: the dialog that leads to earning or buying them, and no order.
        assertTrue(ShadowDialog.getLatestDialog() is InsufficientCountDialog)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        ShadowDialog.getLatestDialog().dismiss()
        AppUtils.getEditor(AppRunner.app).putLong("DEVICE_COINS", 1000).commit()
        exchange.binding.tvConfirm.performClick()
        val success = AppRunner.follow() as CreateFollowSuccessActivity
        assertEquals(980L, coins())
        val order = BoosterDatabase.getInstance(AppRunner.app).videoDao().getAll().single()
        // Check progress: back on the booster tab, its Orders page lists the order.
        success.binding.tvCheckProgress.performClick()
        shadowOf(exchange).receiveResult(success.intent, shadowOf(success).resultCode, null)
        AppRunner.run(300)
        shadowOf(main).receiveResult(exchange.intent, shadowOf(exchange).resultCode, null)
        waitFor { BoosterRunner.booster(main).binding.vpBooster.currentItem == 3 }
        val orders = BoosterRunner.page(main, BoosterOrderFragment::class.java)
        waitFor { orders.adapter.data.isNotEmpty() }
        println("ORDER " + order + " TEXTS " + AppRunner.visibleTexts(main) + " ITEM " + BoosterRunner.booster(main).binding.vpBooster.currentItem)
        assertTrue(AppRunner.visibleTexts(main).contains("kitchen.kai"))
    }
}
