/*
 * Adds a DualFragment over the main screen that BatchPageBase opens, then calls its web view's
 * script callbacks directly, as the page's script would. A report of playback shows the download
 * button. A video id opens the download sheet naming the post's author. A found link opens the
 * sheet again, and a download without watermark from it must store one finished row for that video
 * id.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.fragment.batch

import com.tiktok.video.downloader.no.watermark.tk.AppRunner
import com.tiktok.video.downloader.no.watermark.tk.AppRunner.waitFor
import com.tiktok.video.downloader.no.watermark.tk.data.database.SaverDatabase
import com.tiktok.video.downloader.no.watermark.tk.ui.dialog.DownloadDialog
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.dual.DualFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The dual page, hosted in the main screen as the batch page is: the page's script reports a video. */
@RunWith(RobolectricTestRunner::class)
class DualPageTest : BatchPageBase() {

    @Test
    fun aVideoTheFeedReportsIsDownloadedFromTheSheet() {
        val (main, _) = openBatchPage()
        val dual = DualFragment()
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, dual).commitNow()
        AppRunner.run(500)
        val web = dual.getTikWeb()!!
        // "YES" is the value passed for a playing video. The download button must be shown after
        // it.
        web.onPlayingVideo("YES")
        AppRunner.run(200)
        assertTrue(dual.binding.ivDownload.isShown)

        // A video id the page hands on: the sheet names the post's author.
        web.returnVideoId("7300000000000000401")
        waitFor { DownloadDialog.currentDialog?.isShowing == true }
        assertEquals("@sunny.trails", DownloadDialog.currentDialog!!.binding.tvUserName.text.toString())
        // The first sheet is dismissed, so the next wait only passes once the link's sheet is
        // showing.
        DownloadDialog.currentDialog!!.dismiss()

        web.onFindVideoLink("https://vm.tiktok.com/t/ZMsun01/")
        waitFor { DownloadDialog.currentDialog?.isShowing == true }
        DownloadDialog.currentDialog!!.binding.cbRemoveWatermark.isChecked = true
        DownloadDialog.currentDialog!!.binding.tvDownloadVideo.performClick()
        val dao = SaverDatabase.getInstance(main).ttMediaDao()
        fun done() = dao.getAll().orEmpty().filter { it.awemeId == "7300000000000000401" && it.state == 4 }
        // Allows up to 40_000 for a row in state 4, then requires exactly one, so the video is not
        // saved twice.
        waitFor(40_000) { done().isNotEmpty() }
        assertEquals(1, done().size)
    }
}
