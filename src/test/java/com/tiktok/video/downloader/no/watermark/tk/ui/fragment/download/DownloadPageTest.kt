/*
 * Runs the main screen's download page end to end against the local server. Text is typed or
 * pasted into the field and the download button is tapped. Each test then waits for the download
 * sheet, a dialog, a toast, or rows in the page's adapter and database. setUp routes hosts to the
 * server and registers FakeMediaStore under the MediaStore authority before any test saves media.
 * tearDown stops the server and resets FreshProcess. openDownloadPage, submit, paste, rowView and
 * rowOf are the shared steps: open the page, feed it text, and find a row by its download type or
 * a row's view by adapter position.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.fragment.download

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentUris
import android.content.Intent
import android.net.Uri
import com.tiktok.video.downloader.no.watermark.media.ui.view.NetworkErrorDialog
import com.tiktok.video.downloader.no.watermark.media.ui.view.PrivateLinkDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import android.view.View
import android.widget.CheckBox
import androidx.fragment.app.FragmentActivity
import android.provider.MediaStore
import com.tiktok.video.downloader.no.watermark.tk.service.FreshProcess
import com.tiktok.video.downloader.no.watermark.tk.service.TikDownloadServiceTest.FakeMediaStore
import org.robolectric.Robolectric
import com.tiktok.video.downloader.no.watermark.media.ui.view.ParseErrorDialog
import com.tiktok.video.downloader.no.watermark.media.ui.view.TTMediaEntity
import com.tiktok.video.downloader.no.watermark.tk.AppRunner
import com.tiktok.video.downloader.no.watermark.tk.AppRunner.waitFor
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.data.database.SaverDatabase
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.how.HowActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.player.PlayerActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.dialog.DownloadDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.server.LocalServer

/**
 * The download page through the app's own screens, against the local server: TikTok's hosts are
 * routed to it (LocalServer.routeHosts), the third-party page and the media files come
 * from it through the settings LocalServer.start() sets.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadPageTest {

    /**
     * Reassigned in anUnfinishedDownloadIsCancelledFromTheList, so tearDown stops whichever server
     * is current at the end.
     */
    private lateinit var server: LocalServer

    @Before
    fun setUp() {
        server = LocalServer.start()
        // Host routing is set on the server started here; a server started later in a test gets no
        // routing unless routeHosts is called on it.
        server.routeHosts()
        Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
    }

    @After
    fun tearDown() {
        server.stop()
        FreshProcess.reset()
    }

    /** Splash, then the main screen with the download page in front. */
    private fun openDownloadPage(online: Boolean = true): Pair<Activity, DownloadFragment> {
        // Offline runs skip this call, and offlineTheNetworkDialogShows relies on that.
        if (online) AppRunner.online()
        // Follows each started activity from the splash until one named MainActivity; a null from
        // follow also ends the loop.
        var activity: Activity? = AppRunner.launch()
        while (activity != null && activity.javaClass.simpleName != "MainActivity") {
            activity = AppRunner.follow()
        }
        val main = activity as FragmentActivity
        AppRunner.run(500)
        // The first start's how-to page is left behind: only what the page starts from here counts.
        while (shadowOf(main).nextStartedActivity != null) Unit
        val page = main.supportFragmentManager.fragments.filterIsInstance<DownloadFragment>().first()
        return main to page
    }

    private fun submit(page: DownloadFragment, text: String) {
        page.binding.etInput.setText(text)
        // No wait follows the tap; each caller waits for its own outcome.
        page.binding.tvDownload.performClick()
    }

    /** Copies [link] and taps the paste button, as a user pastes. */
    private fun paste(page: DownloadFragment, link: String) {
        AppRunner.app.getSystemService(ClipboardManager::class.java)!!
            .setPrimaryClip(ClipData.newPlainText("", link))
        // The text reaches the field only by way of the clipboard, as a user's paste would.
        page.binding.ivClearPaste.performClick()
        // Gives the page time to read the clip before the caller asserts.
        AppRunner.run(300)
    }

    /** The view [id] of the list's row at [position], scrolled to where the screen shows it. */
    private fun rowView(page: DownloadFragment, position: Int, id: Int): View {
        // Scrolling first makes a holder exist, because findViewHolderForAdapterPosition returns
        // null for a position that isn't laid out.
        page.binding.rvDownload.scrollToPosition(position)
        AppRunner.run(100)
        // position is an adapter position, so callers add headerLayoutCount to the data index.
        return page.binding.rvDownload.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)!!
    }

    /**
     * Returns the first data entry with that download type, or null when there is none.
     */
    private fun rowOf(page: DownloadFragment, downloadType: Int): TTMediaEntity? =
        page.mRVDownloadAdapter.data.firstOrNull { it.downloadType == downloadType }

    /** [view] lies inside [box] where the screen shows them. */
    private fun inside(view: View, box: View): Boolean {
        // getLocationInWindow fills [x, y], and only y is compared: a box at y 200 with height 400
        // ends at 600, so a 60-tall view at y 550 ends at 610 and is not inside.
        val v = IntArray(2).also { view.getLocationInWindow(it) }
        val b = IntArray(2).also { box.getLocationInWindow(it) }
        return view.isShown && v[1] >= b[1] && v[1] + view.height <= b[1] + box.height
    }

    // A phone's screen: the list runs from below the field and paste button down to the views at the page's bottom;
    // below the ad row it shows more than one row with its buttons.
    @Test @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun theDownloadListTakesThePageBelowItsControls() {
        val dao = SaverDatabase.getInstance(AppRunner.app).ttMediaDao()
        // Three stored rows of type 2 and state 5, with createTime 1 to 3, give the list more than
        // one row to scroll through.
        for (i in 1..3) dao.insertMedia(TTMediaEntity().apply { entityId = "paused$i"; uniqueId = "user$i"; downloadType = 2; state = 5; createTime = i.toLong() })
        val page = openDownloadPage().second.binding
        assertEquals(page.ivClearPaste.bottom, page.rvDownload.top)
        // With a root 1000 high and bottom views 100, 40 and 2 high, the list must end at 858.
        assertEquals(page.root.height - page.tvDownload.height - page.messageText.height - page.dividerView.height, page.rvDownload.bottom)
        // Scrolling to the last item fills the list with data rows; the test then counts the rows
        // whose four controls all lie fully inside it.
        page.rvDownload.scrollToPosition(page.rvDownload.adapter!!.itemCount - 1)
        AppRunner.run(100)
        val rows = (0 until page.rvDownload.childCount).map { page.rvDownload.getChildAt(it) }
        assertTrue(rows.count { row -> listOf(R.id.tv_user_name, R.id.iv_download_status, R.id.iv_link, R.id.iv_delete)
            .all { id -> row.findViewById<View>(id)?.let { inside(it, page.rvDownload) } == true } } > 1)
    }

    @Test @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun videoLinkOpensTheSheetAndDownloadsTheVideoItsRowOpensThePlayer() {
        val (_, page) = openDownloadPage()
        submit(page, "https://vm.tiktok.com/t/ZMsun01/")
        waitFor { DownloadDialog.currentDialog?.isShowing == true }
        val sheet = DownloadDialog.currentDialog!!
        // This link's post has videoType 0; the image post further down has 1.
        assertEquals(0, sheet.ttMedia.videoType)
        assertTrue(sheet.ttMedia.musicUrl.endsWith(".mp3"))

        // As the sheet opens, a finger on Video saves the file without watermark (type 2).
        AppRunner.tap(sheet.binding.tvDownloadVideo)
        // State 4 is taken as the finished state here; the cancel test waits for state 5 instead.
        waitFor { rowOf(page, 2)?.state == 4 }

        val row = rowOf(page, 2)!!
        assertEquals(4, row.state)
        val saved = SaverDatabase.getInstance(page.requireContext()).ttMediaDao().findByKey(row.entityId)
        assertNotNull(saved)
        assertTrue(saved!!.fileSize > 0)
        // The file is named by the numeric id at the end of saveUri, so its length shows that
        // bytes were written.
        val file = File(AppRunner.app.cacheDir, "media/${ContentUris.parseId(Uri.parse(saved.saveUri))}")
        assertTrue(file.length() > 0)

        // A finger on the finished row's name opens the player on its file, a page as tall as the list; a finger on the
        // video shows its texts, with the seek bar, on screen.
        val position = page.mRVDownloadAdapter.headerLayoutCount + page.mRVDownloadAdapter.data.indexOf(row)
        AppRunner.tap(rowView(page, position, R.id.tv_user_name))
        val player = AppRunner.follow() as PlayerActivity
        AppRunner.run(500)
        AppRunner.tap(player.mAdapter.getViewByPosition(player.currentPosition, R.id.video_cover)!!)
        assertEquals(row.entityId, player.mAdapter.data[player.currentPosition].entityId)
        // Each player item is exactly as tall as the player's list.
        assertEquals(player.binding.rvPlayer.height, player.binding.rvPlayer.findViewHolderForAdapterPosition(player.currentPosition)!!.itemView.height)
        for (id in listOf(R.id.tv_user_name, R.id.sb_progress)) {
            assertTrue(inside(player.mAdapter.getViewByPosition(player.currentPosition, id)!!, player.binding.rvPlayer))
        }
    }

    @Test
    fun anUnfinishedDownloadIsCancelledFromTheList() {
        val (_, page) = openDownloadPage()
        submit(page, "https://vm.tiktok.com/t/ZMkai01/")
        waitFor { DownloadDialog.currentDialog?.isShowing == true }
        // The media host goes away before the download: it can't finish.
        server.stop()
        server = LocalServer.start()
        DownloadDialog.currentDialog!!.binding.tvDownloadVideo.performClick()
        // Re-reads the adapter on each call; entries with videoType 3 are skipped.
        fun row() = page.mRVDownloadAdapter.data.firstOrNull { it.videoType != 3 }
        waitFor { row()?.state == 5 }
        val id = row()!!.entityId

        val position = page.mRVDownloadAdapter.headerLayoutCount + page.mRVDownloadAdapter.data.indexOf(row())
        AppRunner.tap(rowView(page, position, R.id.iv_delete))
        // Confirms the delete dialog that the row's delete tap opens.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_yes)!!.performClick()
        waitFor { row() == null }
        assertNull(row())
        // The entity is removed from the database as well as from the list.
        assertNull(SaverDatabase.getInstance(page.requireContext()).ttMediaDao().findByKey(id))
    }

    @Test
    fun aDouyinLinkToAPrivateAccountsPostShowsThePrivateDialog() {
        val (_, page) = openDownloadPage()
        submit(page, "https://v.douyin.com/t/ZMqui01/")
        var shown: PrivateLinkDialog? = null
        // also keeps a reference to the dialog while the predicate tests it, so shown holds it
        // after the loop.
        waitFor { (ShadowDialog.getLatestDialog() as? PrivateLinkDialog)?.also { shown = it } != null }
        assertNotNull(shown)
    }

    @Test
    fun offlineTheNetworkDialogShows() {
        val (_, page) = openDownloadPage(online = false)
        submit(page, "https://vm.tiktok.com/t/ZMsun01/")
        // No wait is needed: the dialog is checked right after the click, with nothing run in
        // between.
        assertTrue(ShadowDialog.getLatestDialog() is NetworkErrorDialog)
    }

    @Test
    fun textWithoutALinkShowsTheLinkError() {
        val (main, page) = openDownloadPage()
        submit(page, "some words")
        // Checked right after the click as well, with nothing run before it.
        assertEquals(main.getString(R.string.please_input_tk_link), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun pasteFillsTheFieldFromTheClipboard() {
        val (_, page) = openDownloadPage()
        paste(page, "https://vm.tiktok.com/t/ZMkai01/")
        assertEquals("https://vm.tiktok.com/t/ZMkai01/", page.binding.etInput.text.toString())
    }

    @Test
    fun aPastedLinksSheetNamesTheVideosAuthor() {
        val (_, page) = openDownloadPage()
        paste(page, "https://vm.tiktok.com/t/ZMsun01/")
        page.binding.tvDownload.performClick()
        waitFor { DownloadDialog.currentDialog?.isShowing == true }
        // The sheet shows the author's handle with an @ in front.
        assertEquals("@sunny.trails", DownloadDialog.currentDialog!!.binding.tvUserName.text.toString())
    }

    @Test
    fun aLinkSharedToTheAppOpensTheSheet() {
        val (main, page) = openDownloadPage()
        val share = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "https://vm.tiktok.com/t/ZMsun03/")
        // onNewIntent is protected in Activity, so it is called by reflection; the shared text
        // both fills the field and opens the sheet.
        Activity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java).apply { isAccessible = true }.invoke(main, share)
        waitFor { DownloadDialog.currentDialog?.isShowing == true }
        assertEquals("7300000000000000403", DownloadDialog.currentDialog!!.ttMedia.awemeId)
        assertEquals("https://vm.tiktok.com/t/ZMsun03/", page.binding.etInput.text.toString())
    }

    @Test @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun twoChosenImagesOfAnImagePostGiveTwoFiles() {
        val (_, page) = openDownloadPage()
        submit(page, "https://vm.tiktok.com/t/ZMsun02/")
        waitFor { DownloadDialog.currentDialog?.isShowing == true }
        val sheet = DownloadDialog.currentDialog!!
        // videoType 1 marks an image post.
        assertEquals(1, sheet.ttMedia.videoType)
        // A finger on the music row chooses its music, and a second one leaves it out.
        repeat(2) { AppRunner.tap(sheet.binding.clMusicRoot); assertEquals(it == 0, sheet.binding.musicSelect.isChecked) }

        // A finger on an image's picture chooses it.
        for (i in 0 until 2) {
            // Image positions 0 and 1 are chosen, which gives two files.
            val cell = sheet.binding.rvImages.findViewHolderForAdapterPosition(i)!!.itemView
            AppRunner.tap(cell.findViewById<View>(R.id.siv_cover)!!)
            assertTrue(cell.findViewById<CheckBox>(R.id.cb_select)!!.isChecked)
        }
        sheet.binding.tvDownload.performClick()
        // Each chosen image becomes its own row of download type 4; the wait is for both to reach
        // state 4.
        waitFor { page.mRVDownloadAdapter.data.count { it.downloadType == 4 && it.state == 4 } == 2 }

        val done = page.mRVDownloadAdapter.data.filter { it.downloadType == 4 && it.state == 4 }
        assertEquals(2, done.size)
        // Distinct entityIds show two separate files, not one row counted twice.
        assertEquals(2, done.map { it.entityId }.toSet().size)
    }

    @Test
    fun emptyFieldOpensTheHowToPage() {
        val (main, page) = openDownloadPage()
        submit(page, "")
        // Lets the page start its next activity before the shadow is read.
        AppRunner.run(200)
        val next = shadowOf(main).nextStartedActivity
        assertEquals(HowActivity::class.java.name, next.component!!.className)
        // The extra's default is false, so the assert passes only if the page put true.
        assertTrue(next.getBooleanExtra("SHOW_BACK_BUTTON", false))
    }

    @Test
    fun linkTheServerDoesNotKnowShowsTheParseErrorDialog() {
        val (_, page) = openDownloadPage()
        // The server has no post for this link, so the page shows the parse error dialog.
        submit(page, "https://vm.tiktok.com/t/ZMnothing/")
        var shown: ParseErrorDialog? = null
        waitFor { (ShadowDialog.getLatestDialog() as? ParseErrorDialog)?.also { shown = it } != null }
        assertNotNull(shown)
    }
}
