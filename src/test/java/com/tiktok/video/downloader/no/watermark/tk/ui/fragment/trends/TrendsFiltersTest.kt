/*
 * Checks that the trends filters reach the local server. A country picked in the videos ranking is
 * sent as its code and written on the filter. A time chip on the rising page asks for its window
 * and then shows that window's rows. The helper asked reads the stub server's record of the last
 * request bodies, keyed by path and then by field, and pumps the app between looks. Tests
 * therefore clear that record before acting, and pass in the value the field is expected to move
 * away from.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tiktok.video.downloader.no.watermark.media.ui.view.ApiRepository
import com.tiktok.video.downloader.no.watermark.tk.AppRunner
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.trends.videos.TrendsVideoActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.trends.videos.TrendsVideosTrendFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.server.TrendsApi

/** What the app last asked the trends server at [path] for [key], once it differs from [before]. */
internal fun asked(path: String, key: String, before: String?): String? {
    // Makes up to 200 looks, running the app and sleeping 20 ms real time between them so work off
    // the main looper can reach the server.
    repeat(200) {
        val now = TrendsApi.lastBodies[path]?.get(key)
        // The first value that differs ends the wait. A null before matches any first recorded
        // request; "ALL" waits for a request that carries another code.
        if (now != before) return now
        AppRunner.run(100)
        Thread.sleep(20)
    }
    // If the field never changes, the old value comes back, so a caller expecting a new value
    // fails its assertEquals instead of hanging.
    return before
}

@RunWith(RobolectricTestRunner::class)
class TrendsCountryTest : TrendsRun() {
    @Test
    fun aChosenCountryIsAskedForItsCode() {
        // With the record cleared, the first asked call (before = null) returns the ranking page's
        // own first countryCode.
        TrendsApi.lastBodies.clear()
        val page = rankingPage()
        val path = "/03TikD/video/hotList"
        assertEquals("ALL", asked(path, "countryCode", null))
        val name = AppRunner.app.getString(R.string.trend_country_us)
        page.requireView().findViewById<View>(R.id.tv_country_filter)!!.performClick()
        val picker = ShadowDialog.getLatestDialog()
        // Typing the country's localized name filters the picker, so row 0 is expected to be that
        // country.
        picker.findViewById<EditText>(R.id.et_query)!!.setText(name)
        AppRunner.run(100)
        val list = picker.findViewById<RecyclerView>(R.id.rv_list)!!
        // The dialog's list is measured and laid out by hand at 720 by 1280 so that it has a child
        // at index 0 to click.
        list.measure(0, 0); list.layout(0, 0, 720, 1280)
        list.getChildAt(0).performClick()
        // The expected code is ApiRepository.countryMap looked up by the same name; asked waits
        // until the sent code is no longer "ALL".
        assertEquals(ApiRepository.countryMap[name], asked(path, "countryCode", "ALL"))
        assertEquals(name, page.requireView().findViewById<TextView>(R.id.tv_country_filter)!!.text.toString())
    }
}

@RunWith(RobolectricTestRunner::class)
class TrendsRisingTest : TrendsRun() {
    @Test
    fun aTimeChipShowsTheRisingVideosOfItsWindow() {
        val labels = listOf("H24", "D2", "D3", "W1", "M1")
        // Each window's rising list is fetched straight from the repository, so the test knows
        // what every chip should show.
        val lists = runBlocking { labels.map { ApiRepository.risingVideoList(it, "20")!!.data.videos!! } }
        // chip is the first window whose rows differ from H24's, so tapping it must change the
        // list. indexOfFirst gives -1 when all are equal, and index 0 never differs from itself;
        // both cases fail the next check.
        val chip = lists.indexOfFirst { it != lists[0] }
        assertTrue(chip > 0)
        TrendsApi.lastBodies.clear()
        trendsTab().page(0).requireView().findViewById<View>(R.id.tv_trending_view_all)!!.performClick()
        val page = followTo<TrendsVideoActivity>().supportFragmentManager.fragments
            .filterIsInstance<TrendsVideosTrendFragment>().single().requireView()
        assertTrue(lists[0] in waitForRows(page, lists[0]))
        tap(page.findViewById(R.id.rv_timeline)!!, chip)
        // H24 is the window the page asks for first, so the request must move from it to the
        // tapped chip's label.
        assertEquals(labels[chip], asked("/03TikD/video/risingList", "timeLabel", "H24"))
        assertTrue(lists[chip] in waitForRows(page, lists[chip]))
    }

    /**
     * A tall 411 by 891 dp screen, on which all chips and the list's bottom edge are checked.
     */
    @Test @Config(qualifiers = "w411dp-h891dp")
    fun theRisingPageShowsEveryTimeChipAndRowsDownToTheBottom() {
        val rows = runBlocking { ApiRepository.risingVideoList("H24", "20")!!.data.videos!! }
        trendsTab().page(0).requireView().findViewById<View>(R.id.tv_trending_view_all)!!.performClick()
        val page = followTo<TrendsVideoActivity>().supportFragmentManager.fragments
            .filterIsInstance<TrendsVideosTrendFragment>().single().requireView()
        assertTrue(rows in waitForRows(page, rows))
        AppRunner.run(300)
        val chips = page.findViewById<RecyclerView>(R.id.rv_timeline)!!
        assertEquals(5, chips.childCount)
        // Every one of the five chips ends within the row's width, so all of them fit without
        // scrolling.
        assertTrue((0 until 5).all { chips.getChildAt(it).right <= chips.width })
        val list = page.findViewById<RecyclerView>(R.id.rv_trending_list)!!
        // The bottom in window coordinates is the view's top y from getLocationInWindow plus its
        // height.
        fun bottom(v: View) = IntArray(2).also { v.getLocationInWindow(it) }[1] + v.height
        // The list's bottom must equal the content frame's bottom, so the list reaches the foot of
        // the screen.
        assertEquals(bottom(page.rootView.findViewById(android.R.id.content)!!), bottom(list))
        assertTrue(list.childCount > 1)
    }
}
