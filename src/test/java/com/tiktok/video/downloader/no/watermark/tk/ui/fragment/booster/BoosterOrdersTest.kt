/*
 * Seeds the booster database with two orders, one with status 0 and one with status 8, then opens
 * the Orders tab as a logged-in account. The fragment reads them back from videoDao and lists the
 * status-0 order first, then an ExpiredHeader, then the status-8 order. Only the expired order
 * shows a delete control. Tapping it takes the row out of the adapter, while the stored row stays
 * with isShow() false.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.fragment.booster

import android.view.View
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppUtils
import com.tiktok.video.downloader.no.watermark.media.ui.view.BoosterOrderItem
import com.tiktok.video.downloader.no.watermark.media.ui.view.DispenceTaskData
import com.tiktok.video.downloader.no.watermark.media.ui.view.ExpiredHeader
import com.tiktok.video.downloader.no.watermark.tk.AppRunner
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.data.database.BoosterDatabase
import com.tiktok.video.downloader.no.watermark.tk.databinding.FragmentBoosterOrderBinding
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.main.MainActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.booster.BoosterRunner.waitFor
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.booster.order.BoosterOrderFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.LocalServer

@RunWith(RobolectricTestRunner::class)
class BoosterOrdersTest {
    private lateinit var server: LocalServer

    @Before fun startServer() { server = LocalServer.start() }
    @After fun stopServer() = server.stop()

    /**
     * The id serves as the item id and the taskId, and it ends the postId, so orders 4 and 5
     * differ in each; this.status names the task's field, because the parameter of the same name
     * hides it.
     */
    private fun order(id: Long, status: Int) = BoosterOrderItem(id).apply {
        task = DispenceTaskData(2).apply {
            taskId = id; nickname = "kitchen.kai"; postId = "730000000000000040$id"; totalCount = 50
            this.status = status; createTime = "2026-01-0$id 10:00:00"
        }
    }

    @Test
    fun anExpiredOrderShowsUnderExpiredAndIsDeleted() {
        // Orders the account placed earlier: one running, one the server stopped (post gone).
        BoosterDatabase.getInstance(AppRunner.app).videoDao().run { insert(order(4, 0)); insert(order(5, 8)) }
        // Saved as true before the app starts, the same way boosterTab saves its own flags.
        AppUtils.getEditor(AppRunner.app).putBoolean("SHOW_ORDERS_LAYER", true).commit()
        // earnLoggedIn returns the Earn fragment; its activity is the MainActivity that holds the
        // booster tabs.
        val main = BoosterRunner.earnLoggedIn("kitchen.kai").requireActivity() as MainActivity
        // Tab index 3 is the Orders tab.
        BoosterRunner.booster(main).binding.tabBooster.getTabAt(3)!!.view.performClick()
        AppRunner.run(1000)
        val orders = BoosterRunner.page(main, BoosterOrderFragment::class.java)
        // Three entries: the two seeded orders plus the header.
        waitFor { orders.adapter.data.size == 3 }
        // Entries that are not orders map to -1, so [4, -1, 5] means order 4, then one other
        // entry, then order 5.
        assertEquals(listOf(4L, -1L, 5L), orders.adapter.data.map { (it as? BoosterOrderItem)?.taskId ?: -1L })
        assertTrue(orders.adapter.data[1] is ExpiredHeader)
        val rows = (orders.binding as FragmentBoosterOrderBinding).rvOrders
        assertTrue(AppRunner.visibleTexts(main).contains(main.getString(R.string.expired)))

        // Only an order that no longer runs can be deleted: it leaves the list and stays stored hidden.
        assertEquals(View.GONE, rows.getChildAt(0).findViewById<View>(R.id.iv_delete)!!.visibility)
        // Row 2 holds order 5, below the header in row 1.
        rows.getChildAt(2).findViewById<View>(R.id.iv_delete)!!.performClick()
        waitFor { orders.adapter.data.size == 2 }
        assertTrue(orders.adapter.data.none { it is BoosterOrderItem && it.taskId == 5L })
        // single with a predicate also proves that order 5's stored row still exists.
        assertFalse(BoosterDatabase.getInstance(AppRunner.app).videoDao().getAll().single { it.taskId == 5L }.isShow())
    }
}
