package com.tiktok.video.downloader.no.watermark.tk.ui.fragment.booster

import com.tiktok.video.downloader.no.watermark.media.ui.view.AppSession
import com.tiktok.video.downloader.no.watermark.tk.AppRunner
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.booster.BoosterRunner.coins
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.booster.BoosterRunner.waitFor
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.booster.earn.BoosterEarnFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.LocalServer

@RunWith(RobolectricTestRunner::class)
class BoosterEarnTest {
    private lateinit var server: LocalServer

    @Before fun startServer() { server = LocalServer.start() }
    @After fun stopServer() = server.stop()

    @Test
    fun aTaskOfAnotherUserIsDoneForItsCoins() {
        val main = BoosterRunner.boosterTab(2)
        val earn = BoosterRunner.page(main, BoosterEarnFragment::class.java)
        earn.binding.usernameInput.setText("kitchen.kai")
        earn.binding.tvHandleTask.performClick()
        waitFor { earn.boosterViewModel.currentStep() == 2 }
        // A like task of another user, worth 4 coins, is shown with its countdown.
        val task = earn.boosterViewModel.taskLiveData.value!!
        assertEquals("sunny.trails", task.nickname)
        assertEquals(2, task.type)
        assertTrue(AppRunner.visibleTexts(main).containsAll(listOf("+4", "Like", "Skip")))
        earn.binding.tvConfirm.performClick()
        waitFor { coins() == 4L }
        assertEquals(4L, coins())
        assertEquals(AppSession.currentUser!!.uniqueId, "kitchen.kai")
    }
}
