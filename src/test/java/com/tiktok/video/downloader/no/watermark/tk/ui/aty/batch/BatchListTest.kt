/*
 * Drives the batch screens under Robolectric against a local HTTP server. BatchListTest opens the
 * posts list for a username and feeds the web client by hand, first the page's finished load and
 * then its script's posts request. It then checks the listed posts, a single-post download
 * reaching state 4, the no-user view and what a tap on download-all opens. BatchSheetTest enqueues
 * two downloads through the download callback and builds the batch sheet from them plus an
 * unfinished entity, then checks the section order and that a finished row opens the player. Each
 * test starts the server and registers the media provider before any activity runs; teardown stops
 * the server and resets process state.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.aty.batch

import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.net.NetworkCapabilities
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.webkit.WebResourceRequest
import com.tiktok.video.downloader.no.watermark.tk.AppRunner
import com.tiktok.video.downloader.no.watermark.tk.AppRunner.waitFor
import com.tiktok.video.downloader.no.watermark.tk.adapter.RVBatchListAdapter
import com.tiktok.video.downloader.no.watermark.tk.bean.booster.common.Item
import com.tiktok.video.downloader.no.watermark.tk.data.database.SaverDatabase
import com.tiktok.video.downloader.no.watermark.tk.service.FreshProcess
import com.tiktok.video.downloader.no.watermark.tk.ui.dialog.BatchPremiumDialog
import com.tiktok.video.downloader.no.watermark.tk.ui.dialog.MultiLinksDownloadDialog
import com.tiktok.video.downloader.no.watermark.tk.ui.view.isLoggedIn
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.android.billingclient.api.Purchase
import com.billing.pay.BillingStore
import com.tiktok.video.downloader.no.watermark.tk.service.TikDownloadServiceTest.FakeMediaStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.server.LocalServer
import java.io.File
import java.net.URL
import com.tiktok.video.downloader.no.watermark.media.ui.view.TTMediaEntity
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.main.MainActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.dialog.BatchDownloadingDialog
import com.tiktok.video.downloader.no.watermark.tk.ui.view.BatchEntity
import com.tiktok.video.downloader.no.watermark.tk.ui.view.DownloadHelper
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.player.PlayerActivity
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppConfig4
import com.tiktok.video.downloader.no.watermark.media.ui.view.MediaFileHelper
import android.widget.TextView

/**
 * A user's posts page against the local server (TikTok's host routed to it by LocalServer.routeHosts).
 * Robolectric's WebView loads no page and runs no script, so the test tells the page's
 * web client what the page does: it finished loading, and its script asked for the posts list that
 * the served page names.
 */
@RunWith(RobolectricTestRunner::class)
class BatchListTest {

    /**
     * A new server is started for each test and stopped in tearDown.
     */
    private lateinit var server: LocalServer

    @Before
    fun setUp() {
        server = LocalServer.start()
        server.routeHosts()
        // The saved Uri of a download resolves through this provider; the first test later reads
        // the file from cacheDir/media by the Uri's id.
        Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
        // Goes online with the default transport; the off-Wi-Fi test calls this again with a
        // cellular transport.
        AppRunner.online()
    }

    @After
    fun tearDown() {
        server.stop()
        // Resetting process state and clearing testOwner keeps a sign-in or a paid answer from one
        // test out of the next.
        FreshProcess.reset()
        BillingStore.testOwner = null
    }

    // The user tab of the batch page opens the list with the typed username.
    private fun openList(user: String) = AppRunner.start(
        Intent(AppRunner.app, BatchListActivity::class.java).putExtra("FROM_USER_TO_LIST", user)
    ) as BatchListActivity

    /** The page the list loaded finishes; its script's posts request goes through the web client. */
    private fun pageLoads(list: BatchListActivity) {
        // The web view must exist once the activity has started, or the !! throws.
        val web = list.viewBinding.tikWeb.web!!
        val url = shadowOf(web).lastLoadedUrl
        val client = shadowOf(web).webViewClient
        // The finished load is sent before the posts request, in the order a real page would
        // produce them.
        client.onPageFinished(web, url)
        val html = URL(url).readText()
        Regex("fetch\\('([^']+)'").find(html)?.let { m ->
            client.shouldInterceptRequest(web, request(Uri.parse(url).buildUpon().encodedPath("").build().toString() + m.groupValues[1]))
        }
    }

    /**
     * Only the URL varies; the rest describes a plain GET that is not for the main frame and has
     * no headers.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = false
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = mapOf<String, String>()
    }

    @Test
    fun aUsersTwoPostsAreListedAndTheChosenOneIsDownloaded() {
        // Follows each started activity until MainActivity is reached, or until no further
        // activity starts.
        var activity: Activity? = AppRunner.launch()
        while (activity != null && activity.javaClass.simpleName != "MainActivity") activity = AppRunner.follow()
        // Lets the main screen settle before the list is opened on top of it.
        AppRunner.run(500)
        val list = openList("kitchen.kai")
        pageLoads(list)
        val adapter = list.viewBinding.rvPosts.adapter as RVBatchListAdapter
        // The adapter's data can hold rows that are not Item, so only Item entries count as posts.
        fun posts() = adapter.data.filterIsInstance<Item>()
        waitFor { posts().size == 2 }
        assertEquals(2, posts().size)

        val rv = list.viewBinding.rvPosts
        // Without a measure and layout the RecyclerView binds no holders, and
        // findViewHolderForAdapterPosition would return null.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 1920)
        val chosen = posts()[1]
        // The position comes from the full data list, because non-Item rows also take adapter
        // positions.
        rv.findViewHolderForAdapterPosition(adapter.data.indexOf(chosen))!!.itemView.performClick()
        val dao = SaverDatabase.getInstance(list).ttMediaDao()
        // The saved row is keyed by the post id plus "_2"; state 4 is what these tests treat as
        // finished, and 30 s allows for the download from the local server.
        waitFor(30_000) { dao.findByKey("${chosen.id}_2")?.state == 4 }
        val saved = dao.findByKey("${chosen.id}_2")!!
        assertEquals(4, saved.state)
        // The file name is the numeric id at the end of saveUri; a non-empty file shows that bytes
        // were written.
        val file = File(AppRunner.app.cacheDir, "media/${ContentUris.parseId(Uri.parse(saved.saveUri))}")
        assertTrue(file.length() > 0)

        // Downloading every post is for premium users (the billing stand-in answers unpaid).
        list.viewBinding.tvDownload.performClick()
        // The tap opens the premium dialog instead of starting any download.
        assertTrue(ShadowDialog.getLatestDialog() is BatchPremiumDialog)
    }

    @Test
    fun anUnknownUsernameShowsTheNoUserView() {
        val list = openList("nobody.here")
        // Error views show this refresh text, so its presence tells whether one of them is
        // visible.
        val refresh = list.getString(R.string.layout_tv_refresh)
        // While the posts load, no error view shows.
        assertFalse(AppRunner.visibleTexts(list).contains(refresh))
        pageLoads(list)
        waitFor { list.viewBinding.flEmpty.visibility == View.VISIBLE }
        val texts = AppRunner.visibleTexts(list)
        // Exactly one refresh text shows, so only one error view is visible: the no-user one, not
        // the network one.
        assertEquals(1, texts.count { it == refresh })
        assertTrue(texts.contains(list.getString(R.string.layout_tv_tip_no_user)))
        assertFalse(texts.contains(list.getString(R.string.layout_tv_tip_net_fail)))
        // The answer ends the loading: the loader stops, and once the loading timeout (15 s) has passed the answer still shows.
        assertEquals(View.GONE, list.viewBinding.llLoading.visibility)
        // Runs 16 s, past the 15 s loading timeout, to check that the no-user answer is not
        // replaced.
        AppRunner.run(16_000)
        assertTrue(AppRunner.visibleTexts(list).contains(list.getString(R.string.layout_tv_tip_no_user)))
    }

    @Test
    fun offWifiANewPremiumUserSignsInAndChoosesHowToDownloadAll() {
        // A cellular transport makes the device online but off Wi-Fi.
        AppRunner.online(NetworkCapabilities.TRANSPORT_CELLULAR)
        // The store reports a paid subscription.
        BillingStore.testOwner = BillingStore.Owner { type ->
            if (type != "subs") emptyList()
            else listOf(Purchase("{\"orderId\":\"GPA.4\",\"productId\":\"premium_yearly\",\"purchaseState\":0,\"purchaseToken\":\"sub-4\"}", ""))
        }
        val list = openList("kitchen.kai")
        pageLoads(list)
        waitFor { (list.viewBinding.rvPosts.adapter as RVBatchListAdapter).data.filterIsInstance<Item>().size == 2 }
        // The user starts signed out, so the download-all tap below must sign them in.
        assertFalse(MyApp.getInstance().isLoggedIn())

        list.viewBinding.tvDownload.performClick()
        // After 300 ms the sign-in has finished and the download-choice dialog shows, rather than
        // the premium dialog.
        AppRunner.run(300)
        assertTrue(MyApp.getInstance().isLoggedIn())
        assertTrue(ShadowDialog.getLatestDialog() is MultiLinksDownloadDialog)
    }
}

/** The batch sheet: a batch's rows under an unfinished and a completed header, each with its count. */
@RunWith(RobolectricTestRunner::class)
class BatchSheetTest {
    /**
     * Started per test; the media URLs below point at its base URL directly, so no host routing is
     * needed here.
     */
    private lateinit var server: LocalServer

    @Before fun startServer() {
        server = LocalServer.start()
        Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
        AppRunner.online()
    }
    @After fun stopServer() { server.stop(); FreshProcess.reset() }

    /**
     * A fixed screen size keeps the sheet's rows laying out the same on every run.
     */
    @Test @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun theSheetShowsItsSectionsAndATapOnAFinishedRowPlaysIt() {
        AppRunner.launch()
        // The cast assumes that the first activity followed after launch is MainActivity.
        val main = AppRunner.follow() as MainActivity
        // Two posts of the batch go to the download service as a batch hands them on; a third still waits.
        val done = listOf("7300000000000000401", "7300000000000000403").map { id ->
            TTMediaEntity().apply {
                // Each entity gets a URL served by the local server and an entityId built by
                // buildFileKey, so it can later be found with findByEntityId.
                awemeId = id; uniqueId = "sunny.trails"; downloadType = 2; fileType = "video/mp4"
                noWaterMarkUrl = "${server.baseUrl()}/media/video/$id.mp4"
                entityId = MediaFileHelper.buildFileKey(this)
            }
        }
        // DownloadHelper.callback must already be set once the main screen is up, otherwise the !!
        // throws.
        done.forEach { DownloadHelper.callback!!.enqueue(it) }
        val dao = SaverDatabase.getInstance(main).ttMediaDao()
        waitFor { done.all { dao.findByEntityId(it.entityId)?.state == 4 } }
        // This entity has state 1 and no URL and is never enqueued; it only appears in the sheet.
        val waiting = TTMediaEntity().apply { entityId = "waiting"; uniqueId = "kitchen.kai"; downloadType = 2; state = 1 }
        // Unfinished items are placed first, giving five rows: unfinished header (1),
        // @kitchen.kai, completed header (2), then two @sunny.trails rows.
        val sheet = BatchDownloadingDialog(main, BatchEntity(listOf(waiting) + done)) {}
        sheet.show()
        AppRunner.run(500)

        // Each row as the list shows it when scrolled to it.
        val rv = sheet.binding.rvList
        // Scrolling first makes the list bind a holder for rows that were off screen.
        fun row(i: Int): View { rv.scrollToPosition(i); AppRunner.run(100); return rv.findViewHolderForAdapterPosition(i)!!.itemView }
        // Header rows carry tv_title and item rows carry tv_user_name, so either one gives a row's
        // text.
        fun text(row: View) = (row.findViewById<TextView>(R.id.tv_title) ?: row.findViewById(R.id.tv_user_name))!!.text.toString()
        assertEquals(listOf(main.getString(R.string.unfinished_count, 1), "@kitchen.kai",
            main.getString(R.string.completed_count, 2), "@sunny.trails", "@sunny.trails"),
            sheet.adapter.data.indices.map { text(row(it)) })

        // Drains the activities already queued, so the next started activity seen is the one from
        // the tap.
        while (shadowOf(main).nextStartedActivity != null) Unit
        AppRunner.tap(row(4).findViewById<View>(R.id.tv_user_name)!!)
        var next: Intent? = null
        // Captures the first activity started after the tap.
        waitFor { shadowOf(main).nextStartedActivity?.also { next = it } != null }
        assertEquals(PlayerActivity::class.java.name, next?.component?.className)
        // The player's shared list and position point at the tapped entity, row 4 being the second
        // completed one.
        assertEquals(sheet.adapter.data[4].entityId, AppConfig4.list[AppConfig4.position].entityId)
    }
}
