package com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.tiktok.video.downloader.no.watermark.media.ui.view.ApiRepository
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.bean.trend.entity.Tag
import com.tiktok.video.downloader.no.watermark.tk.bean.trend.entity.Video
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.trends.videos.TrendsVideoActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends.videos.TrendsVideosRankFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.LocalServer

/**
 * The trends pages against the local server (held in src/test/pending until MyApp and the trends
 * pages compile): lists in the server's order, another sort label, the day cache, a failing server.
 */
@RunWith(RobolectricTestRunner::class)
class TrendsPagesTest {

    private lateinit var server: LocalServer

    @Before
    fun startServer() {
        server = LocalServer.start()
        ApiRepository.context = ApplicationProvider.getApplicationContext()
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /** The rows the list shows once the request has come back (placeholders are item type 0). */
    private fun shownRows(list: RecyclerView): List<Any> {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            @Suppress("UNCHECKED_CAST")
            val rows = (list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<Any, *>).data
                .filter { it is Video || it is Tag }
            if (rows.isNotEmpty()) return rows
            Thread.sleep(50)
        }
        return emptyList()
    }

    private fun rankingPage(): TrendsVideosRankFragment {
        val activity = Robolectric.buildActivity(
            TrendsVideoActivity::class.java,
            Intent().putExtra("TO_RANK", true)
        ).setup().get()
        return activity.supportFragmentManager.fragments.filterIsInstance<TrendsVideosRankFragment>().first()
    }

    @Test
    fun videoRankingShowsTheServersListInItsOrder() {
        val page = rankingPage()
        val shown = shownRows(page.requireView().findViewById(R.id.rv_rank_list)).map { (it as Video).awemeId }
        val served = runBlocking { ApiRepository.hotVideoList("PLAY", "ALL", "20") }!!.data.videos!!.map { it.awemeId }
        assertTrue(served.isNotEmpty())
        assertEquals(served, shown)
    }

    @Test
    fun anotherSortLabelShowsTheOtherOrder() {
        val page = rankingPage()
        val list = page.requireView().findViewById<RecyclerView>(R.id.rv_rank_list)
        val byViews = shownRows(list).map { (it as Video).awemeId }
        TrendsVideosRankFragment.OrderSelectListener(page).onOrderSelected("DIGG")
        val byLikes = shownRows(list).map { (it as Video).awemeId }
        val served = runBlocking { ApiRepository.hotVideoList("DIGG", "ALL", "20") }!!.data.videos!!.map { it.awemeId }
        assertEquals(served, byLikes)
        assertNotEquals(byViews, byLikes)
    }

    @Test
    fun aSecondVisitTheSameDayIsAnsweredFromTheCache() {
        val first = runBlocking { fetchRankTags("", "PLAY") }
        server.stop()
        val second = runBlocking { fetchRankTags("", "PLAY") }
        server = LocalServer.start()
        assertTrue(!first.isNullOrEmpty())
        assertEquals(first, second)
    }

    @Test
    fun aFailingServerShowsNoListAndCachesNothing() {
        server.stop()
        assertNull(runBlocking { fetchTrendTags("", "W1") })
        server = LocalServer.start()
        assertTrue(!runBlocking { fetchTrendTags("", "W1") }.isNullOrEmpty())
    }
}
