package com.tiktok.video.downloader.no.watermark.tk.ui.fragment.booster

import android.content.Intent
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppUtils
import com.tiktok.video.downloader.no.watermark.tk.bean.booster.common.Item
import com.tiktok.video.downloader.no.watermark.tk.databinding.ActivityBoosterPostsBinding
import com.tiktok.video.downloader.no.watermark.tk.databinding.ActivityExchangeLikesBinding
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.like.CreateLikeSuccessActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.like.ExchangeLikeActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.like.PostsActivity
import com.tiktok.video.downloader.no.watermark.tk.AppRunner
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.data.database.BoosterDatabase
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.follow.ExchangeFollowerActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.booster.BoosterRunner.coins
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.booster.BoosterRunner.waitFor
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.booster.followers.BoosterFollowersFragment
import com.tiktok.video.downloader.no.watermark.media.ui.view.InsufficientCountDialog
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.follow.CreateFollowSuccessActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.booster.order.BoosterOrderFragment
import org.robolectric.Shadows.shadowOf
import androidx.test.platform.app.InstrumentationRegistry
import androidx.fragment.app.FragmentActivity
import com.tiktok.video.downloader.no.watermark.media.ui.view.BoosterOrderItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.Config
import stubs.server.LocalServer

@RunWith(RobolectricTestRunner::class)
class BoosterExchangeTest {
    private lateinit var server: LocalServer

    @Before fun startServer() { server = LocalServer.start() }
    @After fun stopServer() = server.stop()

    @Test @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun tooFewCoinsShowTheDialogEnoughCreateAnOrderThatOrdersShows() {
        val main = BoosterRunner.boosterTab()
        BoosterRunner.page(main, BoosterFollowersFragment::class.java).binding.rvFollowersCoin.getChildAt(0).performClick()
        val exchange = AppRunner.follow() as ExchangeFollowerActivity
        // A name that TikTok doesn't know is told, and the find step stays.
        exchange.binding.etInput.setText("no.such.name")
        AppRunner.tap(exchange.binding.llNext)
        val notFound = main.getString(R.string.cannot_find_on_tk)
        waitFor { ShadowToast.getTextOfLatestToast() == notFound }
        assertEquals(notFound, ShadowToast.getTextOfLatestToast())
        exchange.binding.etInput.setText("kitchen.kai")
        // The account is found first, with a finger on Next; Confirm shows once it is.
        assertTrue(exchange.binding.llNext.isShown && !exchange.binding.tvConfirm.isShown)
        AppRunner.tap(exchange.binding.llNext)
        waitFor { exchange.viewModel.userProfileData.value != null }
        assertTrue(exchange.binding.llUserInfo.isShown && exchange.binding.tvConfirm.isShown && !exchange.binding.llNext.isShown)
        exchange.binding.tvConfirm.performClick()
        // Too few coins: the dialog that leads to earning or buying them, and no order.
        assertTrue(ShadowDialog.getLatestDialog() is InsufficientCountDialog)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Laid out on the next frame, then closed with a tap on its close control.
        AppRunner.run(100)
        AppRunner.tap(dialog.findViewById(R.id.tv_close)!!)
        assertFalse(dialog.isShowing)
        AppUtils.getEditor(AppRunner.app).putLong("DEVICE_COINS", 1000).commit()
        exchange.binding.tvConfirm.performClick()
        val success = AppRunner.follow() as CreateFollowSuccessActivity
        assertEquals(980L, coins())
        val order = BoosterDatabase.getInstance(AppRunner.app).videoDao().getAll().single()
        // Back on the booster tab, its Orders page lists the order.
        success.finish()
        exchange.finish()
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(main); callActivityOnResume(main) }
        // FragmentActivity resumes its fragments in onPostResume, which Android calls after onResume.
        FragmentActivity::class.java.getDeclaredMethod("onPostResume").apply { isAccessible = true }.invoke(main)
        waitFor { BoosterRunner.booster(main).binding.tabBooster.tabCount == 4 }
        // The toolbar shows the balance left after the order (read off the main thread).
        val toolbarCoins = main.layoutMainBinding.toolBarView.binding.tvCoins
        waitFor { toolbarCoins.text.toString() == "980" }
        assertEquals("980", toolbarCoins.text.toString())
        BoosterRunner.booster(main).binding.tabBooster.getTabAt(3)!!.view.performClick()
        AppRunner.run(500)
        val orders = BoosterRunner.page(main, BoosterOrderFragment::class.java)
        waitFor { orders.adapter.data.isNotEmpty() }
        assertEquals(order.taskId, orders.adapter.data.filterIsInstance<BoosterOrderItem>().single().taskId)
        assertTrue(AppRunner.visibleTexts(main).contains("kitchen.kai"))
    }
}

@RunWith(RobolectricTestRunner::class)
class BoosterLikesExchangeTest {
    private lateinit var server: LocalServer

    @Before fun startServer() { server = LocalServer.start() }
    @After fun stopServer() = server.stop()

    @Test
    fun coinsForLikesOnAChosenPostCreateALikeOrder() {
        BoosterRunner.earnLoggedIn("kitchen.kai")
        AppUtils.getEditor(AppRunner.app).putLong("DEVICE_COINS", 1000).commit()
        // Nothing in the app starts the posts screen: it is opened by intent.
        val posts = AppRunner.start(Intent(AppRunner.app, PostsActivity::class.java)) as PostsActivity
        val post = posts.adapter.data[0] as Item
        (posts.binding as ActivityBoosterPostsBinding).rvPosts.getChildAt(0).performClick()
        val exchange = AppRunner.follow() as ExchangeLikeActivity
        // The post's like count, as the posts list read it.
        assertEquals(post.stats!!.diggCount.toString(), (exchange.binding as ActivityExchangeLikesBinding).tvLikeCount.text.toString())
        (exchange.binding as ActivityExchangeLikesBinding).rvLikes.getChildAt(0).performClick()
        assertTrue(AppRunner.follow(20_000) is CreateLikeSuccessActivity)
        val order = BoosterDatabase.getInstance(AppRunner.app).videoDao().getAll().single()
        assertEquals(2, order.task!!.type)
        assertEquals(post.id, order.task!!.postId)
        assertEquals(984L, coins())
    }
}

// A phone's screen: the default test screen is shorter than the booster's placeholder views.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class BoosterTiersTest {
    private lateinit var server: LocalServer

    @Before fun startServer() { server = LocalServer.start() }
    @After fun stopServer() = server.stop()

    @Test
    fun theBoosterPagerAndTheFollowersTierListTakeTheRoomLeft() {
        val main = BoosterRunner.boosterTab()
        val booster = BoosterRunner.booster(main).binding
        val page = BoosterRunner.page(main, BoosterFollowersFragment::class.java).binding
        // The pager reaches the bottom of the booster page; the tier list, the title at the bottom of its page.
        assertEquals(booster.root.height, booster.vpBooster.bottom)
        assertEquals(page.root.height - page.titleText.height, page.rvFollowersCoin.bottom)
        assertEquals(page.rvFollowersCoin.adapter!!.itemCount, page.rvFollowersCoin.childCount)
    }
}
