/*
 * Opens the trends players and checks what they play. A tapped topic video opens the topic player
 * on that video. The video player, started by intent over a list put into VideoListHolder, plays
 * the first video and handles its guide and top bar. A ranking row opens the web player on the
 * video's share page, and that page downloads the video through the download sheet. tap scrolls a
 * row into view first, because findViewHolderForAdapterPosition finds only rows that are laid out.
 * Each class reuses TrendsRun's reset state and local server.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.tiktok.video.downloader.no.watermark.tk.AppRunner
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.bean.trend.topic.TopicItem
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.trends.topics.TrendsTopicActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.trends.topics.TrendsTopicPlayerActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import android.content.Intent
import com.tiktok.video.downloader.no.watermark.media.ui.view.ApiRepository
import com.tiktok.video.downloader.no.watermark.media.ui.view.VideoListHolder
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.trends.videos.TrendsVideoPlayerActivity
import kotlinx.coroutines.runBlocking
import com.tiktok.video.downloader.no.watermark.media.ui.view.LabelRepository
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.trends.videos.TrendsWebPlayerActivity
import android.provider.MediaStore
import android.view.View
import com.tiktok.video.downloader.no.watermark.tk.data.database.SaverDatabase
import com.tiktok.video.downloader.no.watermark.tk.service.TikDownloadServiceTest.FakeMediaStore
import org.robolectric.Robolectric
import com.tiktok.video.downloader.no.watermark.tk.ui.dialog.DownloadDialog
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.tiktok.video.downloader.no.watermark.tk.databinding.ActivityTrendsPlayerBinding

/** Taps row [i] of [list], scrolled into view first. */
internal fun tap(list: RecyclerView, i: Int) {
    list.scrollToPosition(i)
    // Running the app lets the scroll lay out row i; the !! fails if it is still not laid out.
    AppRunner.run(200)
    list.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
}

@RunWith(RobolectricTestRunner::class)
class TrendsTopicPlayerTest : TrendsRun() {
    @Test
    fun aTopicVideoOpensThePlayerOnThatVideo() {
        val trends = trendsTab()
        trends.requireView().findViewById<TabLayout>(R.id.tab_trends)!!.getTabAt(4)!!.view.performClick()
        val bubbles = trends.page(4).requireView().findViewById<ViewGroup>(R.id.topics_view)!!
        // Polls up to 300 rounds while no topic bubbles exist; once they appear, the remaining
        // rounds do nothing.
        repeat(300) { if (bubbles.childCount == 0) { AppRunner.run(100); Thread.sleep(40) } }
        // a topic with two videos, so the second can be chosen
        (0 until bubbles.childCount).map { bubbles.getChildAt(it) as TextView }.first { it.text == "Food and drinks" }.performClick()
        val topic = followTo<TrendsTopicActivity>()
        val list = topic.findViewById<RecyclerView>(R.id.rv_list)!!
        fun items() = (list.adapter as BaseQuickAdapter<*, *>).data.filterIsInstance<TopicItem>()
        // Waits in the same way for at least two videos, since index 1 is tapped.
        repeat(100) { if (items().size < 2) { AppRunner.run(100); Thread.sleep(40) } }
        val items = items()
        tap(list, 1)
        val player = followTo<TrendsTopicPlayerActivity>()
        AppRunner.run(1000)
        // The player must open at the tapped index.
        assertEquals(1, player.currentPosition)
        // The player's current media item must be the second video's playAddr.
        assertEquals(items[1].playAddr, player.player.currentMediaItem!!.localConfiguration!!.uri.toString())
    }
}

/** Nothing in the tree fills VideoListHolder: the player is opened by intent over a served list. */
@RunWith(RobolectricTestRunner::class)
class TrendsVideoPlayerTest : TrendsRun() {
    @Test @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun theVideoPlayerPlaysTheFirstVideoOfItsList() {
        val videos = runBlocking { ApiRepository.hotVideoList("PLAY", "ALL", "20")!!.data.videos!! }
        // The list is set before the start so the activity finds it when created.
        VideoListHolder.videos = videos
        val player = AppRunner.start(Intent(AppRunner.app, TrendsVideoPlayerActivity::class.java)) as TrendsVideoPlayerActivity
        AppRunner.run(1000)
        // The expected URL is noWaterMarkUrl when present, otherwise waterMarkUrl.
        assertEquals(videos[0].noWaterMarkUrl ?: videos[0].waterMarkUrl,
            player.player.currentMediaItem!!.localConfiguration!!.uri.toString())

        // A touch closes the swipe guide; the top bar hides after 2 s, a touch on the video brings it back.
        val screen = player.binding as ActivityTrendsPlayerBinding
        assertTrue(screen.clAnimGuide.isShown)
        AppRunner.tap(screen.clAnimGuide)
        // Waiting 2.5 s passes the 2 s after which the top bar hides.
        AppRunner.run(2500)
        assertFalse(screen.ivBack.isShown || screen.clAnimGuide.isShown)
        // The touch goes to the player view of adapter position 0, which must bring back the back
        // button.
        AppRunner.tap(player.mAdapter.getViewByPosition(0, R.id.player_view)!!)
        assertTrue(screen.ivBack.isShown)
        AppRunner.tap(screen.ivBack)
        // Back must finish the activity.
        assertTrue(player.isFinishing)
    }
}

@RunWith(RobolectricTestRunner::class)
class TrendsWebPlayerTest : TrendsRun() {
    @Test
    fun aRankingRowOpensItsVideoPageInTheWebPlayerWhichDownloadsIt() {
        // The same download setup as the songs test: hosts routed to the local server, the fake
        // MediaStore and an online app.
        server.routeHosts()
        Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
        AppRunner.online()
        val videos = runBlocking { ApiRepository.hotVideoList("PLAY", "ALL", "20")!!.data.videos!! }
        val page = rankingPage().requireView()
        assertTrue(videos in waitForRows(page, videos))
        page.findViewById<RecyclerView>(R.id.rv_rank_list)!!.getChildAt(0).performClick()
        val web = followTo<TrendsWebPlayerActivity>()
        AppRunner.run(500)
        // The web view must load the share URL built from the first video's author uniqueId and
        // awemeId.
        val url = LabelRepository.buildShareUrl(videos[0].authorUniqueId, videos[0].awemeId!!)
        assertEquals(url, shadowOf(web.tikWeb.web!!).lastLoadedUrl)

        // Its download button reads that https page (the local server's TLS); the sheet downloads the video.
        web.findViewById<View>(R.id.iv_download)!!.performClick()
        AppRunner.waitFor { DownloadDialog.currentDialog?.isShowing == true }
        DownloadDialog.currentDialog!!.binding.tvDownloadVideo.performClick()
        val dao = SaverDatabase.getInstance(web).ttMediaDao()
        // Records for that video are counted only at state 4. Exactly one is expected, so the
        // download is saved once.
        fun done() = dao.getAll().orEmpty().filter { it.awemeId == videos[0].awemeId && it.state == 4 }
        AppRunner.waitFor { done().isNotEmpty() }
        assertEquals(1, done().size)
    }
}
