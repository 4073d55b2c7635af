/*
 * Drives the booster's Earn and Likes pages against the local server to check how a typed username
 * is looked up and logged in. Each class starts a LocalServer before every test and stops it
 * after. A test reaches its page through BoosterRunner.boosterTab with a page index, types into
 * the username field and taps the confirm control. It then polls with waitFor until the view
 * model, AppSession or the post adapter shows the server's reply. The login test puts a wrong
 * value in the tiksaver.BS system property to get a refused attempt, then restores the kept value
 * and retries on the same page.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.fragment.booster

import com.tiktok.video.downloader.no.watermark.media.ui.view.AppSession
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppUtils
import com.tiktok.video.downloader.no.watermark.tk.AppRunner
import com.tiktok.video.downloader.no.watermark.tk.data.database.BoosterDatabase
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.booster.BoosterRunner.waitFor
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.booster.earn.BoosterEarnFragment
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.booster.likes.BoosterLikesFragment
import com.tiktok.video.downloader.no.watermark.tk.bean.booster.common.Item
import com.tiktok.video.downloader.no.watermark.tk.R
import org.robolectric.shadows.ShadowToast
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.like.ExchangeLikeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.LocalServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class BoosterLoginTest {
    /**
     * Assigned anew in startServer, so each test gets its own server instance.
     */
    private lateinit var server: LocalServer

    @Before fun startServer() { server = LocalServer.start() }
    @After fun stopServer() = server.stop()

    /**
     * Reads the stored users from the database on every call, so each assert sees what the login
     * wrote up to that moment.
     */
    private fun accounts() = BoosterDatabase.getInstance(AppRunner.app).topicDao().getAllUsers()

    @Test
    fun aWrongSignatureIsRefusedTheRightOneLogsInAndSavesTheAccount() {
        // Page index 2 is the Earn page, the same index BoosterRunner.earnLoggedIn opens.
        val main = BoosterRunner.boosterTab(2)
        val earn = BoosterRunner.page(main, BoosterEarnFragment::class.java)
        // Kept so the real value can be put back after the refused attempt.
        val secret = System.getProperty("tiksaver.BS")
        System.setProperty("tiksaver.BS", "not-the-secret")
        earn.binding.usernameInput.setText("@Pixel.Paws")
        AppRunner.tap(earn.binding.tvHandleTask)
        // The flag turning false only marks that the lookup ended, whichever way it went, so the
        // asserts below run after the reply.
        waitFor { earn.boosterViewModel.findingLiveData.value == false }
        // The server refuses the login: no salt, no session.
        assertNull(AppSession.currentUser)
        // This holds both when no account row was stored and when a row was stored without salt.
        assertTrue(accounts().none { !it.salt.isNullOrEmpty() })

        System.setProperty("tiksaver.BS", secret)
        // The page keeps its typed handle after the refusal, so a second tap on the same control
        // retries with the restored property.
        AppRunner.tap(earn.binding.tvHandleTask)
        // The session is set first, then the uid and the unique id are stored: wait for the last.
        waitFor { AppSession.currentUser != null && AppSession.uniqueId.isNotEmpty() }
        // single() also fails if the refused attempt left a second stored row.
        val saved = accounts().single()
        // The handle typed with a leading @ and capitals is stored without the @ and in lower
        // case.
        assertEquals("pixel.paws", saved.uniqueId)
        assertTrue(saved.salt!!.isNotEmpty())
        assertEquals("pixel.paws", AppUtils.getStringPref(AppRunner.app, "UNIQUE_ID", ""))
        // Lets the page's label catch up with the stored id before it is read.
        AppRunner.run(300)
        assertEquals("pixel.paws", earn.binding.tvUniqueId.text.toString())
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class BoosterNameNotFoundTest {
    private lateinit var server: LocalServer

    @Before fun startServer() { server = LocalServer.start() }
    @After fun stopServer() = server.stop()

    @Test
    fun aNameNotFoundIsToldAndAGoodNameAfterItShowsItsPosts() {
        // Page index 1 is the Likes page.
        val main = BoosterRunner.boosterTab(1)
        val likes = BoosterRunner.page(main, BoosterLikesFragment::class.java)
        likes.binding.usernameInput.setText("no.such.name")
        AppRunner.tap(likes.binding.tvConfirm)
        val notFound = main.getString(R.string.cannot_find_on_tk)
        waitFor { ShadowToast.getTextOfLatestToast() == notFound }
        assertEquals(notFound, ShadowToast.getTextOfLatestToast())
        // A name the server can't find leaves no session behind.
        assertNull(AppSession.currentUser)

        likes.binding.usernameInput.setText("kitchen.kai")
        AppRunner.tap(likes.binding.tvConfirm)
        // The adapter can hold entries that are not Item (the filters below drop them), so the
        // wait is for at least one Item.
        waitFor { likes.postAdapter.data.any { it is Item } }
        assertEquals("kitchen.kai", AppSession.currentUser!!.uniqueId)
        // The grid keeps the same posts, in the same order, as the session's profile.
        assertEquals(AppSession.currentUser!!.userProfile!!.posts!!.map { it.id },
            likes.postAdapter.data.filterIsInstance<Item>().map { it.id })
        assertTrue(likes.postAdapter.data.filterIsInstance<Item>().isNotEmpty())
        // The account row shows in place of the username row, here and on the Earn page.
        assertTrue(likes.binding.clPostInfo.isShown && !likes.binding.usernameInput.isShown)
        // The Earn page reads the same session, so it shows the id without a login of its own.
        assertEquals("kitchen.kai", BoosterRunner.page(main, BoosterEarnFragment::class.java).binding.tvUniqueId.text.toString())
        // The grid shows rows of posts, and a tap on the first one chooses it for likes.
        AppRunner.run(300)
        assertTrue(likes.binding.rvPosts.childCount >= 6)
        AppRunner.tap(likes.binding.rvPosts.getChildAt(0))
        // The main activity starts ExchangeLikeActivity for a result; the shadow only records the
        // intent, and no activity is created.
        assertEquals(ExchangeLikeActivity::class.java.name, shadowOf(main).nextStartedActivityForResult.intent.component!!.className)
    }
}
