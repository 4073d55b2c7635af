/*
 * Drives the trends tab under Robolectric against a local stub server: rankings and sort menus,
 * the same-day cache, the error layout, songs and their download, hashtags, creators, page order,
 * the overview lists and topic paging. TrendsRun sets this up. Its @Before resets the singletons
 * that live for the process and starts a LocalServer. trendsTab launches the app on a later day
 * and selects the last main tab. The other helpers pick pages, follow activity starts and poll
 * lists until given rows appear. Expected rows are fetched straight from ApiRepository in
 * runBlocking and compared with adapter data, so both sides read the same server.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.liulishuo.okdownload.OkDownload
import com.tiktok.video.downloader.no.watermark.media.ui.view.AdInitializer
import com.tiktok.video.downloader.no.watermark.media.ui.view.ApiRepository
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppUtils
import com.tiktok.video.downloader.no.watermark.tk.AppRunner
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.bean.trend.entity.BaseTrendsEntity
import com.tiktok.video.downloader.no.watermark.tk.bean.trend.entity.Music
import com.tiktok.video.downloader.no.watermark.tk.bean.trend.entity.User
import com.tiktok.video.downloader.no.watermark.tk.data.database.SaverDatabase
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.main.MainActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.trends.videos.TrendsVideoActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends.videos.TrendsVideosRankFragment
import kotlinx.coroutines.runBlocking
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import com.tiktok.video.downloader.no.watermark.tk.bean.trend.topic.TopicItem
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.trends.creators.TrendsCreatorProfileActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.trends.topics.TrendsTopicActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.trends.tags.TrendsTagsActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.trends.tags.TrendsTagsProfileActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends.tags.TrendsTagsRankFragment
import android.content.ClipboardManager
import android.widget.TextView
import org.robolectric.shadows.ShadowToast
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.trends.songs.TrendsSongsActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends.songs.TrendsSongsRankFragment
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends.songs.TrendsSongsTrendFragment
import com.tiktok.video.downloader.no.watermark.media.ui.view.AudioPlayerManager
import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore
import com.tiktok.video.downloader.no.watermark.tk.service.TikDownloadServiceTest.FakeMediaStore
import com.tiktok.video.downloader.no.watermark.tk.ui.dialog.DownloadDialog
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.robolectric.Robolectric
import java.io.File
import java.net.URL
import java.nio.file.Files
import com.google.gson.JsonParser
import android.os.SystemClock
import android.view.MotionEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.LocalServer
import java.util.concurrent.atomic.AtomicBoolean
import androidx.fragment.app.Fragment
import android.widget.PopupWindow
import android.graphics.Bitmap
import android.graphics.Canvas
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends.creators.TrendsCreatorsFragment
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends.songs.TrendsSongsFragment
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends.tags.TrendsTagsFragment
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends.topics.TrendsTopicsFragment
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends.videos.TrendsVideosFragment

/** The trends tab from the app's start, against the local server. The app keeps state for its
 *  process, so a test that launches it more than once in a JVM gets its own class. */
abstract class TrendsRun {
    protected lateinit var server: LocalServer

    @Before fun startServer() {
        // Robolectric makes a new Application per test in one JVM: what the app keeps for its
        // process (download engine, ad start state) is put back as a new process has it.
        OkDownload::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
        SaverDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        AdInitializer.host = null
        AdInitializer.ready.set(false)
        (AdInitializer::class.java.getDeclaredField("following").apply { isAccessible = true }
            .get(null) as AtomicBoolean).set(false)
        // A fresh server for each test.
        server = LocalServer.start()
    }
    @After fun stopServer() = server.stop()

    /** Starts the app as on a day after the first launch (the app then shows trends), opens the trends tab. */
    protected fun trendsTab(): TrendsFragment {
        AppUtils.putString(AppRunner.app, "first_launcher_date", "2000/01/01")
        AppRunner.launch()
        val main = AppRunner.follow() as MainActivity
        AppRunner.run(300)
        val tabs = main.layoutMainBinding.tabView
        // The trends tab is the last of the main tabs, reached through tabCount - 1.
        tabs.getTabAt(tabs.tabCount - 1)!!.view.performClick()
        AppRunner.run(300)
        // single() fails unless the tab added exactly one TrendsFragment.
        return main.supportFragmentManager.fragments.filterIsInstance<TrendsFragment>().single()
    }

    /** The page of tab [i]: the pager adds its pages in no fixed order. */
    protected fun TrendsFragment.page(i: Int): Fragment = childFragmentManager.fragments.single {
        // i indexes the fixed class list: 0 videos, 1 creators, 2 songs, 3 hashtags, 4 topics.
        // single() fails if that page is not created yet or exists twice.
        it.javaClass == listOf(TrendsVideosFragment::class.java, TrendsCreatorsFragment::class.java,
            TrendsSongsFragment::class.java, TrendsTagsFragment::class.java, TrendsTopicsFragment::class.java)[i]
    }

    /** The next started activity of type [T]; others the app starts meanwhile (the how-to) are passed by. */
    protected inline fun <reified T> followTo(): T {
        // Looks at no more than three started activities and returns the first of type T; after
        // three misses the test fails with the type's name.
        repeat(3) { val a = AppRunner.follow(); if (a is T) return a }
        throw AssertionError("no " + T::class.java.simpleName)
    }

    /**
     * Collects the RecyclerViews of the tree depth-first. A RecyclerView ends its branch, so lists
     * nested inside one are not searched.
     */
    protected fun lists(v: View): List<RecyclerView> = when (v) {
        is RecyclerView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { lists(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The rows each list shows, once one of them shows [rows]. */
    protected fun waitForRows(root: View, rows: List<Any>): List<List<Any>> {
        var shown = emptyList<List<Any>>()
        // Up to 500 looks, each pumping the app and sleeping 40 ms before the next.
        repeat(500) {
            shown = lists(root).filter { it.childCount > 0 }
                .map { (it.adapter as BaseQuickAdapter<*, *>).data.filterIsInstance<BaseTrendsEntity>() }
            // A list must equal rows whole and in order. For example, passing take(3) matches only
            // a list that holds exactly those three rows.
            if (rows in shown) return shown
            AppRunner.run(100)
            Thread.sleep(40)
        }
        // After the last look, what was shown is returned and the caller's `in` assertion fails.
        return shown
    }

    /** The sort control [control] shows the word [word] of its sort; a finger's tap on it opens its menu (answered). */
    protected fun sortMenu(control: View, word: Int): PopupWindow {
        val type = control.findViewById<TextView>(R.id.filter_type)!!
        // The sort word is checked before the tap, so a page that starts on another sort fails
        // here.
        assertTrue(type.isShown && type.text.toString() == AppRunner.app.getString(word))
        // Robolectric draws no frames; the screen is drawn once, as a device does, so that a pager's
        // scroll to the page takes effect before the finger comes.
        control.rootView.run { draw(Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888))) }
        AppRunner.tap(control)
        // latestPopupWindow is the last popup shown anywhere in the app; callers dismiss it or
        // click an item in it.
        return shadowOf(AppRunner.app).latestPopupWindow!!.also { assertTrue(it.isShowing) }
    }

    protected fun rankingPage(): TrendsVideosRankFragment {
        val videos = trendsTab().page(0)
        // The ranking's "view all" opens the videos activity, whose ranking fragment is returned.
        videos.requireView().findViewById<View>(R.id.tv_rank_view_all)!!.performClick()
        val activity = followTo<TrendsVideoActivity>()
        return activity.supportFragmentManager.fragments.filterIsInstance<TrendsVideosRankFragment>().single()
    }

}

@RunWith(RobolectricTestRunner::class)
class TrendsPagesTest : TrendsRun() {
    @Test @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun anotherSortLabelShowsTheOtherOrder() {
        val page = rankingPage()
        val (byViews, byLikes) = runBlocking {
            // The two orders the page can ask for, fetched the same way with sort keys PLAY and
            // DIGG.
            listOf("PLAY", "DIGG").map { ApiRepository.hotVideoList(it, "ALL", "20")!!.data.videos!! }
        }
        // The orders must differ, or switching the sort could not be seen.
        assertNotEquals(byViews, byLikes)
        assertTrue(byViews in waitForRows(page.requireView(), byViews))
        // Video rows lay out as rows: the ranking shows several.
        assertTrue(page.requireView().findViewById<RecyclerView>(R.id.rv_rank_list)!!.childCount > 4)
        val menu = sortMenu(page.requireView().findViewById(R.id.ll_rank_filter)!!, R.string.views)
        // Choosing likes must reload the list in the DIGG order and change the control's word.
        menu.contentView.findViewById<View>(R.id.tv_likes)!!.performClick()
        assertTrue(byLikes in waitForRows(page.requireView(), byLikes))
        assertEquals(AppRunner.app.getString(R.string.likes), page.requireView().findViewById<TextView>(R.id.filter_type)!!.text.toString())
    }

    @Test
    fun aSecondVisitTheSameDayIsAnsweredFromTheCache() {
        val served = runBlocking { ApiRepository.hotVideoList("PLAY", "ALL", "20")!!.data.videos!! }
        val trends = trendsTab()
        // Waiting for the overview's three rows makes sure the first answer has arrived before the
        // server goes down.
        waitForRows(trends.page(0).requireView(), served.take(3))
        // With the server stopped, the ranking can only show rows from what the app stored on the
        // first visit.
        server.stop()
        val videos = trends.page(0)
        videos.requireView().findViewById<View>(R.id.tv_rank_view_all)!!.performClick()
        val page = followTo<TrendsVideoActivity>().supportFragmentManager.fragments
            .filterIsInstance<TrendsVideosRankFragment>().single()
        assertTrue(served in waitForRows(page.requireView(), served))
        // A new server is stored so that @After has a running one to stop.
        server = LocalServer.start()
    }

    @Test
    fun aServerErrorShowsTheErrorLayout() {
        // Stopping the server first makes the ranking's request fail.
        server.stop()
        val page = rankingPage()
        var error: View? = null
        // Polls up to 200 times. page.view is read with ?. so a view not made yet is polled again
        // rather than thrown on; return@repeat only skips the rest of that round.
        repeat(200) {
            error = page.view?.findViewById(R.id.tv_error)
            if (error?.isShown == true) return@repeat
            AppRunner.run(100)
            Thread.sleep(40)
        }
        assertTrue(error!!.isShown)
        // The server is restarted for @After.
        server = LocalServer.start()
    }

    /** Opens the songs ranking from the trends tab; answers the server's songs and the page, once it lists them. */
    private fun songRanking(): Pair<List<Music>, TrendsSongsRankFragment> {
        val trends = trendsTab()
        val songs = runBlocking { ApiRepository.hotMusicList("PLAY", "ALL", "", "20", "20")!!.data.musics!! }
        // Tab 2 is songs; its ranking's "view all" opens the songs activity.
        trends.requireView().findViewById<TabLayout>(R.id.tab_trends)!!.getTabAt(2)!!.view.performClick()
        trends.page(2).requireView().findViewById<View>(R.id.tv_rank_view_all)!!.performClick()
        val page = followTo<TrendsSongsActivity>().supportFragmentManager.fragments
            .filterIsInstance<TrendsSongsRankFragment>().single()
        // The ranking must list the whole served list in order before anything is tapped.
        assertTrue(songs in waitForRows(page.requireView(), songs))
        return songs to page
    }

    @Test @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun songRankingListsTheServersSongsAndPlaysOne() {
        val (songs, page) = songRanking()
        val list = page.requireView().findViewById<RecyclerView>(R.id.rv_music_list)!!
        assertTrue(list.childCount > 1)
        // The menu is only opened to prove it works, then dismissed so it does not cover the rows.
        sortMenu(page.requireView().findViewById(R.id.ll_filter)!!, R.string.views).dismiss()
        val row = list.getChildAt(0)
        row.findViewById<View>(R.id.iv_play)!!.performClick()
        AppRunner.run(300)
        // After the play tap, both the audio player and the page's view model hold the first
        // song's play URL.
        assertEquals(songs[0].playUrl, AudioPlayerManager.currentUrl)
        assertEquals(songs[0].playUrl, page.viewModel.playingUrl.value)
        // The trending songs' sort control takes a finger's tap too.
        page.requireActivity().findViewById<TabLayout>(R.id.tl_songs)!!.getTabAt(1)!!.view.performClick()
        // Time for the pager to switch to tab 1 and create its trending fragment, which is looked
        // up next.
        AppRunner.run(700)
        val trending = page.parentFragmentManager.fragments.filterIsInstance<TrendsSongsTrendFragment>().single()
        sortMenu(trending.requireView().findViewById(R.id.ll_filter)!!, R.string.views).dismiss()
    }

    @Test
    fun aSongsDownloadOpensTheSheetWhoseMusicSavesThatSongsFile() {
        // Downloads need the hosts sent to the local server, a MediaStore provider to save into,
        // and the app online.
        server.routeHosts()
        // FakeMediaStore is registered under MediaStore.AUTHORITY, so the app's MediaStore calls
        // reach it.
        Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
        AppRunner.online()
        val (songs, page) = songRanking()
        page.requireView().findViewById<RecyclerView>(R.id.rv_music_list)!!.getChildAt(0)
            .findViewById<View>(R.id.iv_download_status)!!.performClick()
        AppRunner.waitFor { DownloadDialog.currentDialog?.isShowing == true }
        val sheet = DownloadDialog.currentDialog!!.binding
        // The sheet opens on the tapped song and shows its title.
        assertEquals(songs[0].title, sheet.tvDesc.text.toString())
        sheet.tvDownloadMusic.performClick()
        val dao = SaverDatabase.getInstance(AppRunner.app).ttMediaDao()
        // The saved record is looked up by the song's id with the "_3" suffix and counts only at
        // state 4; takeIf gives null until then.
        fun saved() = dao.findByEntityId(songs[0].musicId + "_3")?.takeIf { it.state == 4 }
        AppRunner.waitFor { saved() != null }
        // The bytes are read from cacheDir/media, in a file named by the id that
        // ContentUris.parseId takes from the end of saveUri, which is where this test expects
        // FakeMediaStore to keep them.
        val file = File(AppRunner.app.cacheDir, "media/" + ContentUris.parseId(Uri.parse(saved()!!.saveUri)))
        // The saved file must equal what the song's play URL serves, so the sheet saved that
        // song's own file.
        assertArrayEquals(URL(songs[0].playUrl).readBytes(), file.readBytes())
    }

    @Test @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun aHashtagRowOpensItsProfileWhoseTitleCopies() {
        val trends = trendsTab()
        val tags = runBlocking { ApiRepository.hotTagList("PLAY", "", "20", "20")!!.data.tags!! }
        // Tab 3 is hashtags.
        trends.requireView().findViewById<TabLayout>(R.id.tab_trends)!!.getTabAt(3)!!.view.performClick()
        // The hashtags page names its views the other way round: this "view all" opens the ranking.
        trends.page(3).requireView().findViewById<View>(R.id.tv_trending_view_all)!!.performClick()
        val page = followTo<TrendsTagsActivity>().supportFragmentManager.fragments
            .filterIsInstance<TrendsTagsRankFragment>().single()
        assertTrue(tags in waitForRows(page.requireView(), tags))
        // Hashtag rows lay out as rows: the ranking shows all five.
        assertTrue(page.requireView().findViewById<RecyclerView>(R.id.rv_rank_list)!!.childCount > 4)
        sortMenu(page.requireView().findViewById(R.id.ll_rank_filter)!!, R.string.views).dismiss()
        page.requireView().findViewById<RecyclerView>(R.id.rv_rank_list)!!.getChildAt(0).performClick()
        val profile = followTo<TrendsTagsProfileActivity>()
        val title = profile.findViewById<TextView>(R.id.atv_title)!!
        // The profile title puts "#" before the tag, and a click copies the bare title and shows
        // the copied toast.
        assertEquals("#" + tags[0].title, title.text.toString())
        title.performClick()
        val clip = profile.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text
        assertEquals(tags[0].title, clip.toString())
        assertEquals(profile.getString(R.string.text_copied), ShadowToast.getTextOfLatestToast())
    }
}

@RunWith(RobolectricTestRunner::class)
class TrendsCreatorTest : TrendsRun() {
    @Test @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun aCreatorRowOpensTheCreatorsProfile() {
        val trends = trendsTab()
        // Sorted by FAN. The creators page is matched against the whole list, not the first three.
        val users = runBlocking { ApiRepository.hotAuthorList("", "FAN", "ALL", "20", "20")!!.data.users!! }
        trends.requireView().findViewById<TabLayout>(R.id.tab_trends)!!.getTabAt(1)!!.view.performClick()
        val page = trends.page(1).requireView()
        val shown = waitForRows(page, users)
        // The failure message lists the uniqueId of each row of every shown list.
        assertTrue("rows shown: " + shown.map { rows -> rows.map { (it as? User)?.uniqueId } }, users in shown)
        sortMenu(page.findViewById(R.id.ll_rank_filter)!!, R.string.followers).dismiss()
        page.findViewById<RecyclerView>(R.id.rv_list)!!.getChildAt(0).performClick()
        val profile = followTo<TrendsCreatorProfileActivity>()
        AppRunner.run(500)
        val title = profile.findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar)!!.title
        // The profile's collapsing title is "@ " followed by the creator's uniqueId.
        assertEquals("@ " + users[0].uniqueId, title.toString())
    }
}

@RunWith(RobolectricTestRunner::class)
class TrendsOrderTest : TrendsRun() {
    /**
     * Native graphics gives the tab titles real text layouts, which the line and ellipsis checks
     * read.
     */
    @Test @Config(qualifiers = "w360dp-h640dp-xhdpi") @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun eachPageShowsTheServersListInItsOrder() {
        val trends = trendsTab()
        // Rows are listed in tab order 0 to 3. Creators match the whole list; the other overviews
        // are matched on their first three rows, so each must show exactly three.
        val served = runBlocking {
            listOf(
                ApiRepository.hotVideoList("PLAY", "ALL", "20")!!.data.videos!!.take(3),
                ApiRepository.hotAuthorList("", "FAN", "ALL", "20", "20")!!.data.users!!,
                ApiRepository.hotMusicList("PLAY", "ALL", "", "20", "20")!!.data.musics!!.take(3),
                ApiRepository.hotTagList("PLAY", "", "20", "20")!!.data.tags!!.take(3),
            )
        }
        // Each tab is selected and must show its served rows in the server's order.
        served.forEachIndexed { tab, rows ->
            assertTrue(rows.isNotEmpty())
            trends.requireView().findViewById<TabLayout>(R.id.tab_trends)!!
                .getTabAt(tab)!!.view.performClick()
            val page = trends.page(tab).requireView()
            assertTrue("tab $tab", rows in waitForRows(page, rows))
        }
        // Each tab's title reads whole on one line.
        val tabs = trends.requireView().findViewById<TabLayout>(R.id.tab_trends)!!
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tab_title)!! }
            .forEach { assertTrue(it.text.toString(), it.lineCount == 1 && it.layout.getEllipsisCount(0) == 0) }
    }

}

@RunWith(RobolectricTestRunner::class)
class TrendsOverviewTest : TrendsRun() {
    /** The videos and songs pages: the ranking list shows the ranking, the trending list the
     *  trending rows; a song row shows its list's count. */
    @Test @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun eachOverviewListShowsItsOwnRows() {
        val trends = trendsTab()
        // The songs lists are asked for the current country's code, where the videos use "ALL".
        val code = ApiRepository.getCurrentCountryCode()
        val served = runBlocking {
            listOf(
                ApiRepository.hotVideoList("PLAY", "ALL", "20")!!.data.videos!!,
                ApiRepository.risingVideoList("H24", "20")!!.data.videos!!,
                ApiRepository.hotMusicList("PLAY", code, "", "20", "20")!!.data.musics!!,
                ApiRepository.risingMusicList(code, "", "W1", "20", "20")!!.data.musics!!,
            ).map { it.take(3) }
        }
        fun rows(page: View, list: Int) = (page.findViewById<RecyclerView>(list)!!.adapter as BaseQuickAdapter<*, *>)
            .data.filterIsInstance<BaseTrendsEntity>()
        for (tab in listOf(0, 2)) {
            // subList picks two lists by tab: tab 0 gets the hot and rising videos, tab 2 the hot
            // and rising songs.
            val (rank, trending) = served.subList(tab, tab + 2)
            // The two lists must differ, or a swapped page would still pass.
            assertNotEquals(rank, trending)
            trends.requireView().findViewById<TabLayout>(R.id.tab_trends)!!.getTabAt(tab)!!.view.performClick()
            val page = trends.page(tab).requireView()
            // The assertEquals after the wait checks again with the tab's number, so a timeout
            // shows which tab failed.
            AppRunner.waitFor { rows(page, R.id.rv_rank_list) == rank && rows(page, R.id.rv_trending_list) == trending }
            assertEquals("tab $tab", listOf(rank, trending), listOf(R.id.rv_rank_list, R.id.rv_trending_list).map { rows(page, it) })
        }
        val songs = trends.page(2).requireView()
        fun count(list: Int, count: Int) = songs.findViewById<RecyclerView>(list)!!.getChildAt(0).findViewById<View>(count)!!
        // A ranking song row shows its play count, a trending song row its trending count, and
        // never the other one.
        assertTrue(count(R.id.rv_rank_list, R.id.tv_play_count).isShown && !count(R.id.rv_rank_list, R.id.tv_trending_count).isShown)
        assertTrue(count(R.id.rv_trending_list, R.id.tv_trending_count).isShown && !count(R.id.rv_trending_list, R.id.tv_play_count).isShown)
        // The hashtags page names its lists the other way round; its ranking rows write no trending count.
        val (rankTags, trendingTags) = runBlocking {
            listOf(ApiRepository.hotTagList("PLAY", "", "20", "20")!!.data.tags!!, ApiRepository.risingTagList("", "W1", "20", "20")!!.data.tags!!)
        }.map { it.take(3) }
        trends.requireView().findViewById<TabLayout>(R.id.tab_trends)!!.getTabAt(3)!!.view.performClick()
        val tags = trends.page(3).requireView()
        // On hashtags, rv_trending_list holds the hot tags and rv_rank_list the rising ones.
        AppRunner.waitFor { rows(tags, R.id.rv_trending_list) == rankTags && rows(tags, R.id.rv_rank_list) == trendingTags }
        fun increase(list: Int) = tags.findViewById<RecyclerView>(list)!!.getChildAt(0).findViewById<TextView>(R.id.tv_trending_count)!!.text.toString()
        assertEquals(listOf(rankTags, trendingTags), listOf(R.id.rv_trending_list, R.id.rv_rank_list).map { rows(tags, it) })
        // The first row of the hot list has an empty trending count; the first rising row has one.
        assertTrue(increase(R.id.rv_trending_list).isEmpty() && increase(R.id.rv_rank_list).isNotEmpty())
    }

}

@RunWith(RobolectricTestRunner::class)
class TrendsTopicTest : TrendsRun() {
    @Test @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun scrollingToTheEndOfATopicLoadsPageAfterPage() {
        // A topic of 41 videos, pages of 18: the data set with 40 more videos of Travel.
        val dir = Files.createTempDirectory("server-data").toFile()
        File("stubs/server-data").listFiles()!!.forEach { it.copyTo(File(dir, it.name)) }
        val videos = JsonParser.parseString(File(dir, "videos.json").readText()).asJsonArray
        // The first video of topic "10043" with zero images is the one cloned.
        val travel = videos.map { it.asJsonObject }.first { it["topic"].asString == "10043" && it["images"].asInt == 0 }
        // Each copy gets an id padded to two digits by %02d and its own shortCode, so all 41 are
        // distinct.
        repeat(40) { i ->
            videos.add(travel.deepCopy().apply { addProperty("id", "73000000000000099%02d".format(i)); addProperty("shortCode", "ZMtravel$i") })
        }
        File(dir, "videos.json").writeText(videos.toString())
        server.stop()
        // The property points the new server at the copy. The finally clears it even if start
        // throws, so later servers read the default data.
        System.setProperty("stubs.server.data", dir.path)
        try { server = LocalServer.start() } finally { System.clearProperty("stubs.server.data") }

        val trends = trendsTab()
        trends.requireView().findViewById<TabLayout>(R.id.tab_trends)!!.getTabAt(4)!!.view.performClick()
        val bubbles = trends.page(4).requireView().findViewById<ViewGroup>(R.id.topics_view)!!
        AppRunner.waitFor { bubbles.childCount > 0 }
        (0 until bubbles.childCount).map { bubbles.getChildAt(it) as TextView }.first { it.text == "Travel" }.performClick()
        val topic = followTo<TrendsTopicActivity>()
        val list = topic.findViewById<RecyclerView>(R.id.rv_list)!!
        fun shown() = (list.adapter as BaseQuickAdapter<*, *>).data.filterIsInstance<TopicItem>().map { it.id }
        // The first page holds 18 videos.
        AppRunner.waitFor { shown().size == 18 }
        assertEquals(18, shown().size)
        // The title sits above the list, on screen.
        val title = topic.findViewById<TextView>(R.id.tv_title)!!
        assertTrue(title.isShown && "Travel" == title.text.toString())
        // The title's bottom must not be lower than the refresh layout's top.
        assertTrue(title.bottom <= topic.findViewById<View>(R.id.refresh_layout)!!.top)

        // A user swipes up on the list until its last video shows.
        fun last() = list.findViewHolderForAdapterPosition(40)?.itemView?.isShown == true
        val at = IntArray(2).also { list.getLocationInWindow(it) }
        val x = at[0] + list.width / 2f
        // Up to 40 swipes, each made only while the last video is not shown yet.
        repeat(40) {
            if (!last()) {
                val t = SystemClock.uptimeMillis()
                val root = topic.window.decorView
                // Events go to the window's decor view so they pass through normal dispatch. The
                // finger goes down at 90% of the list's height.
                root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, at[1] + list.height * 0.9f, 0))
                for (step in 1..10) {
                    // Ten moves of 8% of the height, 16 ms apart, carry the finger to 10%, where
                    // it is lifted.
                    val y = at[1] + list.height * (0.9f - 0.08f * step)
                    root.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 16, MotionEvent.ACTION_MOVE, x, y, 0))
                }
                root.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, at[1] + list.height * 0.1f, 0))
                AppRunner.run(500)
                // Waits up to 3 s for a next page to make the list scrollable again, or for the
                // end to show.
                AppRunner.waitFor(3_000) { list.canScrollVertically(1) || last() }
            }
        }
        // Counting distinct ids shows that every video loaded and no page was added twice.
        assertEquals(41, shown().distinct().size)
        assertTrue(last())
    }

}
