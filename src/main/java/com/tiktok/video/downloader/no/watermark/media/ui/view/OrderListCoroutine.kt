/*
 * Loads the booster orders from the database for a view model, and defines the list's row-click
 * handler and the header row types. initOrderList runs the database query inside withIo and
 * publishes the result on orderList.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.data.database.BoosterDatabase
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.BoosterVM
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.booster.order.BoosterOrderFragment
import kotlinx.coroutines.launch

suspend fun initOrderList(viewModel: BoosterVM) {
    viewModel.run {
        // Keeps only orders whose isShow() is true, newest createTime first. Orders whose task or
        // createTime is null sort last. If getAll returns null, orderList becomes null.
        orderList.value = withIo {
            BoosterDatabase.getInstance(MyApp.application)
                .videoDao()
                .getAll()
                ?.filter { it.isShow() }
                ?.sortedByDescending { it.task?.createTime }
        }
    }
}

/** The delete icon of an order row hides that order. */
class OrderActionListener(private val fragment: BoosterOrderFragment) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.iv_delete) {
            // The coroutine runs in the fragment's lifecycleScope, so it is cancelled when the
            // fragment's lifecycle is destroyed. The raw adapter position is passed on.
            fragment.lifecycleScope.launch { fragment.hideOrder(position) }
        }
    }
}

/** The header over the completed orders (item type 1). */
class CompletedHeader : TrendItem {
    /**
     * The itemType value 1 separates this header from order rows and from ExpiredHeader.
     */
    override val itemType: Int get() = 1
}

/** The header over the expired orders (item type 2). */
class ExpiredHeader : TrendItem {
    override val itemType: Int get() = 2
}
