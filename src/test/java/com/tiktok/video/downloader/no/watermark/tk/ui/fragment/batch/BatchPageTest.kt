/*
 * Hosts the batch page inside the main screen and drives its two tabs: links pasted from the
 * clipboard, and a username that opens that user's post list. Before each test, BatchPageBase
 * starts the local server, installs FakeMediaStore as the MediaStore provider and sets the network
 * transport. The transport defaults to Wi-Fi, and BatchOnMobileDataTest passes cellular instead.
 * openBatchPage relies on that setup: it walks from the splash to MainActivity, drains the starts
 * queued so far and adds a BatchFragment. Download results are read from the SaverDatabase media
 * DAO.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.fragment.batch

import android.content.ClipData
import android.content.ClipboardManager
import android.net.NetworkCapabilities
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.tiktok.video.downloader.no.watermark.tk.AppRunner
import com.tiktok.video.downloader.no.watermark.tk.AppRunner.waitFor
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.data.database.SaverDatabase
import com.tiktok.video.downloader.no.watermark.tk.databinding.FragmentBatchBinding
import com.tiktok.video.downloader.no.watermark.tk.service.FreshProcess
import com.tiktok.video.downloader.no.watermark.tk.service.TikDownloadServiceTest.FakeMediaStore
import com.tiktok.video.downloader.no.watermark.tk.ui.dialog.MultiLinksDownloadDialog
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.batch.multi.BatchMultiFragment
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.batch.user.BatchUserFragment
import com.tiktok.video.downloader.no.watermark.media.ui.view.FindUsernameDialog
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.LocalServer

/**
 * The batch page, hosted in the main screen's fragment manager as Android hosts a fragment (the
 * app itself opens it nowhere), against the local server.
 */
abstract class BatchPageBase(private val transport: Int = NetworkCapabilities.TRANSPORT_WIFI) {
    /**
     * Assigned in setUp and stopped in tearDown, so it is valid only while a test runs.
     */
    lateinit var server: LocalServer

    @Before
    fun setUp() {
        server = LocalServer.start()
        server.routeHosts()
        // Registers FakeMediaStore under the MediaStore authority, so the app's media writes reach
        // it and not a real provider.
        Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
        // The constructor's transport decides what kind of network the app sees during the test.
        AppRunner.online(transport)
    }

    @After
    fun tearDown() {
        server.stop()
        FreshProcess.reset()
    }

    /** Splash, then the main screen with the batch page on top. */
    fun openBatchPage(): Pair<FragmentActivity, BatchFragment> {
        var activity = AppRunner.launch()
        // Follows started activities until MainActivity, however many screens the splash passes
        // through. follow() must not return null here, or the !! throws.
        while (activity.javaClass.simpleName != "MainActivity") activity = AppRunner.follow()!!
        val main = activity as FragmentActivity
        AppRunner.run(500)
        // Drains the starts the main screen made while settling, so later nextStartedActivity
        // calls see only starts the test causes. The loop body does nothing.
        while (shadowOf(main).nextStartedActivity != null) Unit
        val page = BatchFragment()
        // commitNow adds the page synchronously over the content view, so its binding exists once
        // the run below lets its child fragments settle.
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        AppRunner.run(500)
        return main to page
    }

    /** The words that [view] shows. */
    fun words(view: View): List<String> = when {
        // A view that is not shown yields nothing and hides its whole subtree. Texts are gathered
        // depth first in child order and blank ones are dropped. For example, a shown group
        // holding a shown "Paste" and a hidden label gives ["Paste"].
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { words(view.getChildAt(it)) }
        else -> emptyList()
    }
}

@RunWith(RobolectricTestRunner::class)
class BatchPageTest : BatchPageBase() {

    @Test
    fun threeCopiedLinksGiveThreeRowsAndThreeDownloads() {
        val (main, page) = openBatchPage()
        val tabs = (page.binding as FragmentBatchBinding).tabLayout
        // The page must show exactly two tabs, multi links then user, in that order.
        assertEquals(listOf(main.getString(R.string.multi_links), main.getString(R.string.user)),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val multi = page.childFragmentManager.fragments.filterIsInstance<BatchMultiFragment>().first()

        // Nothing copied yet.
        multi.binding.d.performClick()
        AppRunner.run(300)
        assertEquals(main.getString(R.string.please_copy_links_first), ShadowToast.getTextOfLatestToast())

        // Four links are separated by a newline, spaces and a plain word. All four become rows and
        // the word "and" does not.
        AppRunner.app.getSystemService(ClipboardManager::class.java)!!.setPrimaryClip(ClipData.newPlainText("",
            "https://vm.tiktok.com/t/ZMsun01/\nhttps://vm.tiktok.com/t/ZMkai02/ https://vm.tiktok.com/t/ZMsun03/ and https://vm.tiktok.com/t/ZMkai01/"))
        multi.binding.d.performClick()
        waitFor { multi.mAdapter.data.size == 4 }
        // One row is cleared again.
        val rows = multi.binding.e
        // The list is measured and laid out by hand, so findViewHolderForAdapterPosition has
        // holders to return.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        // Clearing position 1 removes ZMkai02. Three links stay in their pasted order, and the
        // count reads "3 " plus the links label.
        rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.iv_clear)!!.performClick()
        assertEquals(listOf("https://vm.tiktok.com/t/ZMsun01/", "https://vm.tiktok.com/t/ZMsun03/", "https://vm.tiktok.com/t/ZMkai01/"), multi.mAdapter.data)
        assertEquals("3 " + main.getString(R.string.links), multi.binding.m.text.toString())

        // Download all, without watermark.
        multi.binding.j.performClick()
        AppRunner.run(300)
        MultiLinksDownloadDialog.currentInstance!!.binding.tvWithoutWm.performClick()
        val dao = SaverDatabase.getInstance(main).ttMediaDao()
        // The aweme ids the test expects for the three remaining links.
        val ids = setOf("7300000000000000401", "7300000000000000403", "7300000000000000404")
        // done() keeps rows for those ids with state 4 and downloadType 2, the values this test
        // takes as a finished download without watermark.
        fun done() = dao.getAll().orEmpty().filter { it.awemeId in ids && it.state == 4 && it.downloadType == 2 }
        // Downloads take longer than the default wait, so up to 60_000 is allowed. The checks
        // after it also require that no other row was saved and that the page's list is empty.
        waitFor(60_000) { done().size == 3 }
        assertEquals(3, done().size)
        assertEquals(3, dao.getAll()!!.size)
        assertEquals(0, multi.mAdapter.data.size)
    }

    @Test
    fun theMultiLinksPageFillsThePagerAndItsPasteAndDownloadControlsTakeATap() {
        val (main, page) = openBatchPage()
        val batch = page.binding as FragmentBatchBinding
        // The pager starts right under the tab row and reaches the page's bottom, so it fills all
        // the space left.
        assertEquals(batch.tabLayout.bottom, batch.viewPager.top)
        assertEquals(batch.root.height, batch.viewPager.bottom)
        val multi = page.childFragmentManager.fragments.filterIsInstance<BatchMultiFragment>().first()
        // Each control must show exactly its own label. words() ignores hidden and blank texts, so
        // the check fails if the label is hidden or another text is visible.
        assertEquals(listOf(main.getString(R.string.layout_l)), words(multi.binding.d))
        assertEquals(listOf(main.getString(R.string.layout_tv_download)), words(multi.binding.j))

        AppRunner.app.getSystemService(ClipboardManager::class.java)!!
            .setPrimaryClip(ClipData.newPlainText("", "https://vm.tiktok.com/t/ZMsun01/ https://vm.tiktok.com/t/ZMkai01/"))
        // AppRunner.tap is used instead of performClick, so the control must take a touch as a
        // finger gives it.
        AppRunner.tap(multi.binding.d)
        waitFor { multi.mAdapter.data.size == 2 }
        assertEquals(2, multi.mAdapter.data.size)
        AppRunner.tap(multi.binding.j)
        AppRunner.run(300)
        // The latest dialog must be the sheet that offers the download choice.
        val choice = ShadowDialog.getLatestDialog()
        assertTrue(choice is MultiLinksDownloadDialog)
        // Closed again: the sheet is kept in a static field, and the next show() closes one still showing.
        choice.dismiss()
    }
}

@RunWith(RobolectricTestRunner::class)
class BatchUserPageTest : BatchPageBase() {

    @Test
    fun aPastedUsernameOpensTheUsersPosts() {
        val (main, page) = openBatchPage()
        (page.binding as FragmentBatchBinding).tabLayout.getTabAt(1)!!.select()
        AppRunner.run(300)
        val user = page.childFragmentManager.fragments.filterIsInstance<BatchUserFragment>().first()

        // With an empty input, the download button only shows a toast and starts nothing.
        user.binding.tvDownload.performClick()
        assertEquals(main.getString(R.string.please_input_username), ShadowToast.getTextOfLatestToast())
        user.binding.tvHelp.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is FindUsernameDialog)

        // The clipboard text has spaces around it. Pasting trims them but keeps the leading @.
        AppRunner.app.getSystemService(ClipboardManager::class.java)!!.setPrimaryClip(ClipData.newPlainText("", " @sunny.trails "))
        user.binding.ivClearPaste.performClick()
        assertEquals("@sunny.trails", user.binding.etInput.text.toString())
        user.binding.tvDownload.performClick()
        // Download starts BatchListActivity and passes the name without its @ in
        // FROM_USER_TO_LIST.
        val next = shadowOf(main).nextStartedActivity
        assertEquals("com.tiktok.video.downloader.no.watermark.tk.ui.aty.batch.BatchListActivity", next.component!!.className)
        assertEquals("sunny.trails", next.getStringExtra("FROM_USER_TO_LIST"))

        // The button now clears the typed name.
        user.binding.ivClearPaste.performClick()
        assertEquals("", user.binding.etInput.text.toString())
    }
}

@RunWith(RobolectricTestRunner::class)
class BatchOnMobileDataTest : BatchPageBase(NetworkCapabilities.TRANSPORT_CELLULAR) {

    /**
     * The base is built with cellular transport here. Both pasted links must be saved with state
     * -2 instead of being downloaded.
     */
    @Test
    fun withWifiOnlyOnMobileDataTheLinksAreNotDownloaded() {
        val (main, page) = openBatchPage()
        val multi = page.childFragmentManager.fragments.filterIsInstance<BatchMultiFragment>().first()
        AppRunner.app.getSystemService(ClipboardManager::class.java)!!
            .setPrimaryClip(ClipData.newPlainText("", "https://vm.tiktok.com/t/ZMsun01/ https://vm.tiktok.com/t/ZMsun03/"))
        multi.binding.d.performClick()
        waitFor { multi.mAdapter.data.size == 2 }
        multi.binding.j.performClick()
        AppRunner.run(300)
        MultiLinksDownloadDialog.currentInstance!!.binding.tvWithWm.performClick()
        val dao = SaverDatabase.getInstance(main).ttMediaDao()
        // Waits until both rows reach -2, then requires that the table holds exactly those two
        // rows.
        waitFor { dao.getAll().orEmpty().count { it.state == -2 } == 2 }
        assertEquals(listOf(-2, -2), dao.getAll()!!.map { it.state })
    }
}
