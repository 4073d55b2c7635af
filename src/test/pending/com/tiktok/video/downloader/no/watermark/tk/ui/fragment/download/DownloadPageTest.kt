// Kept outside the test source root until the app's cluster (MyApp, BaseActivity, MainActivity and
// the download page) compiles; then this file moves to src/test/java.
package com.tiktok.video.downloader.no.watermark.tk.ui.fragment.download

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.tiktok.video.downloader.no.watermark.media.ui.view.ParseErrorDialog
import com.tiktok.video.downloader.no.watermark.media.ui.view.TTMediaEntity
import com.tiktok.video.downloader.no.watermark.tk.AppRunner
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.data.database.SaverDatabase
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.how.HowActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.dialog.DownloadDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.LocalServer

/**
 * The download page through the app's own screens, against the local server: TikTok's hosts are
 * routed to it through the JVM's HTTP proxy setting, the third-party page and the media files come
 * from it through the settings LocalServer.start() sets.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadPageTest {

    private lateinit var server: LocalServer

    @Before
    fun setUp() {
        server = LocalServer.start()
        val port = server.baseUrl().substringAfterLast(':')
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", port)
    }

    @After
    fun tearDown() {
        System.clearProperty("http.proxyHost")
        System.clearProperty("http.proxyPort")
        server.stop()
    }

    /** Splash, then the main screen with the download page in front. */
    private fun openDownloadPage(): Pair<Activity, DownloadFragment> {
        var activity: Activity? = AppRunner.launch()
        while (activity != null && activity.javaClass.simpleName != "MainActivity") {
            activity = AppRunner.follow()
        }
        val main = activity as FragmentActivity
        AppRunner.run(500)
        val page = main.supportFragmentManager.fragments.filterIsInstance<DownloadFragment>().first()
        return main to page
    }

    private fun submit(page: DownloadFragment, text: String) {
        page.binding.etInput.setText(text)
        page.binding.tvDownload.performClick()
    }

    private fun waitFor(millis: Long = 20_000, done: () -> Boolean) {
        var waited = 0L
        while (!done() && waited < millis) {
            AppRunner.run(200)
            waited += 200
        }
    }

    private fun rowOf(page: DownloadFragment, downloadType: Int): TTMediaEntity? =
        page.mRVDownloadAdapter.data.firstOrNull { it.downloadType == downloadType }

    @Test
    fun videoLinkOpensTheSheetAndDownloadsTheVideo() {
        val (_, page) = openDownloadPage()
        submit(page, "http://vm.tiktok.com/t/ZMsun01/")
        waitFor { DownloadDialog.currentDialog?.isShowing == true }
        val sheet = DownloadDialog.currentDialog!!
        assertEquals(0, sheet.ttMedia.videoType)

        sheet.binding.cbRemoveWatermark.isChecked = true
        sheet.binding.tvDownloadVideo.performClick()
        waitFor { rowOf(page, 2)?.state == 4 }

        val row = rowOf(page, 2)!!
        assertEquals(4, row.state)
        val saved = SaverDatabase.getInstance(page.requireContext()).ttMediaDao().findByKey(row.entityId)
        assertNotNull(saved)
        assertTrue(saved!!.fileSize > 0)
    }

    @Test
    fun twoChosenImagesOfAnImagePostGiveTwoFiles() {
        val (_, page) = openDownloadPage()
        submit(page, "http://vm.tiktok.com/t/ZMsun02/")
        waitFor { DownloadDialog.currentDialog?.isShowing == true }
        val sheet = DownloadDialog.currentDialog!!
        assertEquals(1, sheet.ttMedia.videoType)

        val images = sheet.binding.rvImages
        images.measure(0, 0); images.layout(0, 0, 1080, 1920)
        for (i in 0 until 2) {
            images.findViewHolderForAdapterPosition(i)!!.itemView
                .findViewById<View>(R.id.cb_select).performClick()
        }
        sheet.binding.tvDownload.performClick()
        waitFor { page.mRVDownloadAdapter.data.count { it.downloadType == 4 && it.state == 4 } == 2 }

        val done = page.mRVDownloadAdapter.data.filter { it.downloadType == 4 && it.state == 4 }
        assertEquals(2, done.size)
        assertEquals(2, done.map { it.entityId }.toSet().size)
    }

    @Test
    fun emptyFieldOpensTheHowToPage() {
        val (main, page) = openDownloadPage()
        submit(page, "")
        AppRunner.run(200)
        val next = shadowOf(main).nextStartedActivity
        assertEquals(HowActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("SHOW_BACK_BUTTON", false))
    }

    @Test
    fun linkTheServerDoesNotKnowShowsTheParseErrorDialog() {
        val (_, page) = openDownloadPage()
        submit(page, "http://vm.tiktok.com/t/ZMnothing/")
        waitFor { ShadowDialog.getLatestDialog() is ParseErrorDialog }
        assertTrue(ShadowDialog.getLatestDialog() is ParseErrorDialog)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
