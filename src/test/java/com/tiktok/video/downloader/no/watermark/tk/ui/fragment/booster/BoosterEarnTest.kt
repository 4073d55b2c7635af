/*
 * Drives the booster's Earn page through its task flow against the local server. The tests cover
 * doing a like task for coins, skipping until no task is left, the ad task, and a follow task that
 * opens the TikTok app and pays only once the server records the follow. They also cover the case
 * where TikTok is not installed and a pause and resume of the main screen. Every test waits on the
 * view model's currentStep(): 2 while a task is shown and 4 when none is left. Task types follow
 * the tests' own comments: 1 is a follow, 2 a like and 3 an ad. coins() reads the balance, and
 * each class starts and stops its own server.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.fragment.booster

import com.tiktok.video.downloader.no.watermark.media.ui.view.AdFailedDialog
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppSession
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppUtils
import com.tiktok.video.downloader.no.watermark.tk.AppRunner
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.booster.BoosterRunner.coins
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.booster.BoosterRunner.waitFor
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.booster.earn.BoosterEarnFragment
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import androidx.fragment.app.FragmentActivity
import androidx.test.platform.app.InstrumentationRegistry
import com.tiktok.video.downloader.no.watermark.media.ui.view.TaskFailedDialog
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.main.MainActivity
import org.robolectric.Shadows.shadowOf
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
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class BoosterEarnTest {
    private lateinit var server: LocalServer

    @Before fun startServer() { server = LocalServer.start() }
    @After fun stopServer() = server.stop()

    @Test
    fun aTaskOfAnotherUserIsDoneForItsCoins() {
        // Page 2 of the booster pager is the Earn page, the same index BoosterReturnTest checks.
        val main = BoosterRunner.boosterTab(2)
        val earn = BoosterRunner.page(main, BoosterEarnFragment::class.java)
        // Here the account name is typed on the page itself instead of going through earnLoggedIn.
        earn.binding.usernameInput.setText("kitchen.kai")
        AppRunner.tap(earn.binding.tvHandleTask)
        waitFor { earn.boosterViewModel.currentStep() == 2 }
        // A like task of another user, worth 4 coins, is shown with its countdown.
        val task = earn.boosterViewModel.taskLiveData.value!!
        assertEquals("sunny.trails", task.nickname)
        // Type 2 is a like task. Its reward, its word and the skip button must all be among the
        // visible texts.
        assertEquals(2, task.type)
        assertTrue(AppRunner.visibleTexts(main).containsAll(listOf("+4", "Like", "Skip")))
        AppRunner.tap(earn.binding.tvConfirm)
        // Confirming the like pays the task's 4 coins and keeps kitchen.kai as the session user.
        waitFor { coins() == 4L }
        assertEquals(4L, coins())
        assertEquals(AppSession.currentUser!!.uniqueId, "kitchen.kai")
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class BoosterSkipTest {
    private lateinit var server: LocalServer

    @Before fun startServer() { server = LocalServer.start() }
    @After fun stopServer() = server.stop()

    @Test
    fun aSkippedTaskIsReportedAndTheNextOneComes() {
        val earn = BoosterRunner.earnLoggedIn("kitchen.kai")
        // The first task is kept so the wait can tell a new task from the same one shown again.
        val first = earn.boosterViewModel.taskLiveData.value!!
        earn.binding.tvSkip.performClick()
        waitFor { earn.boosterViewModel.currentStep() == 2 && earn.boosterViewModel.taskLiveData.value!!.taskId != first.taskId }
        assertTrue(earn.boosterViewModel.taskLiveData.value!!.taskId != first.taskId)
        // Skipping pays nothing.
        assertEquals(0L, coins())
        // Skipped to the last: with no task left, the no-task part shows in the task's place.
        val vm = earn.boosterViewModel
        // Allows at most 40 skips. Each waits for step 4, or for step 2 with a different task id,
        // so a skip that only redraws the same task does not pass the wait. Once step 4 is
        // reached, the remaining rounds return at once.
        repeat(40) {
            if (vm.currentStep() == 4) return@repeat
            val id = vm.taskLiveData.value?.taskId
            AppRunner.tap(earn.binding.tvSkip)
            waitFor { vm.currentStep() == 4 || vm.currentStep() == 2 && vm.taskLiveData.value?.taskId != id }
        }
        assertTrue(earn.binding.ivHandleTask.isShown && "No tasks for now" in AppRunner.visibleTexts(earn.requireActivity()))
        // A finger on the refresh asks again; the eighth task, an ad, comes from the device itself.
        AppUtils.getEditor(AppRunner.app).putLong("TASK_COUNT", 8).commit()
        AppRunner.tap(earn.binding.ivHandleTask)
        waitFor { vm.currentStep() == 2 }
        // With TASK_COUNT at 8, the refresh brings a type 3 task, and the refresh image hides
        // again once a task shows.
        assertEquals(3, vm.taskLiveData.value!!.type)
        assertFalse(earn.binding.ivHandleTask.isShown)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class BoosterAdTaskTest {
    private lateinit var server: LocalServer

    @Before fun startServer() { server = LocalServer.start() }
    @After fun stopServer() = server.stop()

    @Test
    fun theEighthTaskIsAnAdWithNoFillItOffersToTryAgainCreditsNothingAndGoesOn() {
        // TASK_COUNT 5 makes the first task shown the fifth, so three skips reach the eighth, the
        // ad.
        AppUtils.getEditor(AppRunner.app).putLong("TASK_COUNT", 5).commit()
        val earn = BoosterRunner.earnLoggedIn("kitchen.kai")
        val vm = earn.boosterViewModel
        fun shown() = AppRunner.visibleTexts(earn.requireActivity())
        // A like task shows its word and no follow target, whatever task came before.
        fun aLikeIsShown() = vm.taskLiveData.value?.type == 2 && "Like" in shown() &&
            !earn.binding.tvTaskUniqueid.isShown && !earn.binding.ivTaskAvatar.isShown
        // The fifth task is skipped, the sixth (a follow) shows its account, the seventh is a like.
        AppRunner.tap(earn.binding.tvSkip)
        waitFor { vm.currentStep() == 2 && vm.taskLiveData.value?.type == 1 }
        // A follow task must show the account to follow and the follow hint.
        assertTrue(earn.binding.tvTaskUniqueid.isShown && "How to follow" in shown())
        AppRunner.tap(earn.binding.tvSkip)
        waitFor { vm.currentStep() == 2 && vm.taskLiveData.value?.type == 2 }
        assertTrue(aLikeIsShown())
        AppRunner.tap(earn.binding.tvSkip)
        waitFor { vm.currentStep() == 2 && vm.taskLiveData.value?.type == 3 }
        // The ad task shows no @account, like word or follow hint, and its reward reads +5.
        assertTrue(shown().none { it.startsWith("@") || it == "Like" || it == "How to follow" })
        assertEquals("+5", earn.binding.tvRewardCount.text.toString())
        // Confirming asks for an ad. With no fill, AdFailedDialog must be showing after the short
        // run.
        AppRunner.tap(earn.binding.tvConfirm)
        AppRunner.run(500)
        assertTrue(ShadowDialog.getShownDialogs().any { it is AdFailedDialog && it.isShowing })
        // No ad, no reward: the page goes on with the next task from the server.
        waitFor { vm.currentStep() == 2 && vm.taskLiveData.value?.type == 2 }
        assertTrue(aLikeIsShown())
        assertEquals(0L, coins())
    }
}

@RunWith(RobolectricTestRunner::class)
class BoosterFollowTaskTest {
    private lateinit var server: LocalServer

    @Before fun startServer() { server = LocalServer.start() }
    @After fun stopServer() = server.stop()

    @Test
    fun aFollowTaskCountsDownAndIsCreditedOnceTheFollowShowsOnTheAccountsPages() {
        // The device has the TikTok app, which opens the task's account.
        shadowOf(AppRunner.app.packageManager).installPackage(PackageInfo().apply { packageName = "com.zhiliaoapp.musically" })
        val earn = BoosterRunner.earnLoggedIn("kitchen.kai")
        val vm = earn.boosterViewModel
        earn.binding.tvSkip.performClick()
        waitFor { vm.currentStep() == 2 && vm.taskLiveData.value?.type == 1 }
        val task = vm.taskLiveData.value!!
        // Waits 2_500 ms of real time so the countdown ticks several times. 60 minus 2 to 5 ticks
        // gives the 55..58 range asserted below.
        val shown = System.currentTimeMillis()
        waitFor { System.currentTimeMillis() - shown >= 2_500 }
        // The same task, counted down a second a tick from its full 60 s.
        assertEquals(task.taskId, vm.taskLiveData.value!!.taskId)
        // The timer value is the assertion's message, so a failure shows what it was.
        assertTrue("${vm.timerLiveData.value}", vm.timerLiveData.value in 55..58)

        val main = earn.requireActivity()
        // tikTok() waits for the next start for result and takes it off the queue, so each call
        // returns a new intent.
        fun tikTok(): Intent {
            waitFor { shadowOf(main).peekNextStartedActivityForResult() != null }
            return shadowOf(main).nextStartedActivityForResult.intent
        }
        // Earlier starts for result are drained, so tikTok() returns the one the confirm makes.
        while (shadowOf(main).nextStartedActivityForResult != null) continue
        earn.binding.tvConfirm.performClick()
        // Back from TikTok without following: not credited.
        var open = tikTok()
        // The opened intent points at the web profile of the task's account.
        assertEquals("https://www.tiktok.com/@${task.nickname}", open.dataString)
        // RESULT_CANCELED comes back both times. Whether coins are paid depends on the server's
        // follow record, not on the result code.
        shadowOf(main).receiveResult(open, Activity.RESULT_CANCELED, null)
        waitFor { (ShadowDialog.getLatestDialog() as? TaskFailedDialog)?.isShowing == true }
        assertEquals(0L, coins())
        // Tried again and followed in TikTok: the pages show it and the task's 5 coins come.
        (ShadowDialog.getLatestDialog() as TaskFailedDialog).binding.tryAgain.performClick()
        open = tikTok()
        // The follow is recorded on the server before the result returns, so the check made on
        // return finds it and pays the 5 coins.
        server.follow("kitchen.kai", task.nickname!!)
        shadowOf(main).receiveResult(open, Activity.RESULT_CANCELED, null)
        waitFor { coins() == 5L }
        assertEquals(5L, coins())
    }
}

@RunWith(RobolectricTestRunner::class)
class BoosterNoTikTokTest {
    private lateinit var server: LocalServer

    @Before fun startServer() { server = LocalServer.start() }
    @After fun stopServer() = server.stop()

    @Test
    fun withoutTheTikTokAppAFollowTaskSaysSoAndStaysOpen() {
        val earn = BoosterRunner.earnLoggedIn("kitchen.kai")
        val vm = earn.boosterViewModel
        earn.binding.tvSkip.performClick()
        waitFor { vm.currentStep() == 2 && vm.taskLiveData.value?.type == 1 }
        // Toasts are reset so the wait sees only the toast that the confirm makes.
        ShadowToast.reset()
        earn.binding.tvConfirm.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(earn.getString(R.string.no_tiktok_tips), ShadowToast.getTextOfLatestToast())
        // Without the app the task stays open: still step 2, with both confirm and skip enabled.
        assertEquals(2, vm.currentStep())
        assertTrue(earn.binding.tvConfirm.isEnabled && earn.binding.tvSkip.isEnabled)
    }
}

@RunWith(RobolectricTestRunner::class)
class BoosterReturnTest {
    private lateinit var server: LocalServer

    @Before fun startServer() { server = LocalServer.start() }
    @After fun stopServer() = server.stop()

    @Test
    fun aReturnToTheMainScreenKeepsTheEarnPageAndItsTask() {
        val earn = BoosterRunner.earnLoggedIn("kitchen.kai")
        val main = earn.requireActivity() as MainActivity
        // Another screen covered the main screen and closed: it pauses and resumes (fragments in onPostResume).
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(main); callActivityOnResume(main) }
        // onPostResume is protected, so it is looked up on FragmentActivity and made accessible
        // before it is invoked on the main screen.
        FragmentActivity::class.java.getDeclaredMethod("onPostResume").apply { isAccessible = true }.invoke(main)
        val back = System.currentTimeMillis()
        // Waits 1_500 ms of real time for anything the resume schedules, before checking that
        // nothing moved.
        waitFor { System.currentTimeMillis() - back >= 1_500 }
        // The main pager must stay on item 1 and the booster pager on 2, the Earn page. The page
        // must be resumed and still at step 2.
        assertEquals(1, main.layoutMainBinding.vpMain.currentItem)
        assertEquals(2, BoosterRunner.booster(main).binding.vpBooster.currentItem)
        assertTrue(earn.isResumed)
        assertEquals(2, earn.boosterViewModel.currentStep())
    }
}
