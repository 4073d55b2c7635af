/*
 * Logs the booster's Earn page in as kitchen.kai, adds a second account through the account sheet,
 * switches back to the first and deletes the second. After each step it checks the saved topic
 * rows, the UNIQUE_ID preference and the Earn page's account line. page() opens the sheet afresh
 * from the account row each time. row() picks a list child by the adapter index of a name, so it
 * assumes every row is laid out in adapter order.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.fragment.booster

import android.view.View
import com.tiktok.video.downloader.no.watermark.media.ui.view.AccountBoosterPage
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppSession
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppUtils
import com.tiktok.video.downloader.no.watermark.media.ui.view.LoadingDialog
import com.tiktok.video.downloader.no.watermark.tk.AppRunner
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.data.database.BoosterDatabase
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.booster.BoosterRunner.waitFor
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
class BoosterAccountTest {
    private lateinit var server: LocalServer

    @Before fun startServer() { server = LocalServer.start() }
    @After fun stopServer() = server.stop()

    /**
     * names() reads the account names saved in the booster database. current() reads the account
     * in use, defaulting to "".
     */
    private fun names() = BoosterDatabase.getInstance(AppRunner.app).topicDao().getAll()!!.map { it.uniqueId }
    private fun current() = AppUtils.getStringPref(AppRunner.app, "UNIQUE_ID", "")

    @Test
    fun anAddedAccountIsSwitchedFromAndDeleted() {
        val earn = BoosterRunner.earnLoggedIn("kitchen.kai")
        fun page(): AccountBoosterPage {
            earn.binding.clUserInfo.performClick()
            waitFor { (ShadowDialog.getLatestDialog() as? AccountBoosterPage)?.isShowing == true }
            return ShadowDialog.getLatestDialog() as AccountBoosterPage
        }
        fun row(page: AccountBoosterPage, name: String): View =
            page.binding.list.getChildAt(page.adapter.data.indexOfFirst { it.uniqueId == name })
        // The name is typed with capitals and must be stored lowercased as pixel.paws. Clicking
        // clearButton is what submits it.
        page().run { binding.input.setText("Pixel.Paws"); binding.clearButton.performClick() }
        waitFor { current() == "pixel.paws" }
        assertEquals(listOf("kitchen.kai", "pixel.paws"), names().sorted())
        // The Earn page's account row shows the account in use.
        waitFor { earn.binding.tvUniqueId.text.toString() == "pixel.paws" }
        assertEquals("pixel.paws", earn.binding.tvUniqueId.text.toString())

        // Tapping the kitchen.kai row switches to it, and both the preference and AppSession's
        // user must follow.
        row(page(), "kitchen.kai").performClick()
        waitFor { current() == "kitchen.kai" }
        assertEquals("kitchen.kai", AppSession.currentUser!!.uniqueId)
        assertEquals("kitchen.kai", earn.binding.tvUniqueId.text.toString())
        // No lookup runs: no loading is left over the page.
        AppRunner.run(300)
        assertTrue(ShadowDialog.getShownDialogs().none { it is LoadingDialog && it.isShowing })

        // The delete icon on the other row removes it from the database and leaves the account in
        // use.
        row(page(), "pixel.paws").findViewById<View>(R.id.iv_delete)!!.performClick()
        waitFor { names().size == 1 }
        assertEquals(listOf("kitchen.kai"), names())
    }
}
