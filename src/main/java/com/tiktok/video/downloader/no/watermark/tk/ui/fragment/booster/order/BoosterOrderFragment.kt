/*
 * Shows the user's booster orders in a list grouped by task status. initView attaches the adapter,
 * observes the view model's order LiveData, then starts the view model's order-list load. Each
 * emission rebuilds the whole list and logs one analytics event per order. hideOrder marks one
 * order hidden, saves it on the IO dispatcher, then removes its row. onResume starts a separate
 * view-model load only when an account exists.
 */
package com.tiktok.video.downloader.no.watermark.tk.ui.fragment.booster.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.adapter.RVBoosterOrderAdapter
import com.tiktok.video.downloader.no.watermark.tk.data.database.BoosterDatabase
import com.tiktok.video.downloader.no.watermark.tk.databinding.FragmentBoosterOrderBinding
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.booster.BaseBoosterFragment
import com.tiktok.video.downloader.no.watermark.media.ui.view.AdPreloader
import com.tiktok.video.downloader.no.watermark.media.ui.view.AppState
import com.tiktok.video.downloader.no.watermark.media.ui.view.Analytics
import com.tiktok.video.downloader.no.watermark.media.ui.view.BoosterOrderItem
import com.tiktok.video.downloader.no.watermark.media.ui.view.CompletedHeader
import com.tiktok.video.downloader.no.watermark.media.ui.view.ExpiredHeader
import com.tiktok.video.downloader.no.watermark.media.ui.view.ExpiredItemCheck
import com.tiktok.video.downloader.no.watermark.media.ui.view.OrderActionListener
import com.tiktok.video.downloader.no.watermark.media.ui.view.TrendItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BoosterOrderFragment : BaseBoosterFragment<ViewBinding>() {
    /**
     * Created on first access and kept for the fragment's lifetime, so each initView call
     * reattaches the same adapter.
     */
    val adapter: RVBoosterOrderAdapter by lazy { RVBoosterOrderAdapter() }
    override fun initView() {
        adapter.orderActionListener = OrderActionListener(this)
        (binding as FragmentBoosterOrderBinding).rvOrders.adapter = adapter
        // Each emission replaces the adapter contents entirely; a null list yields an empty
        // adapter.
        boosterViewModel.mOrderListLiveData.observe(viewLifecycleOwner) { orderList ->
            var execOrders = mutableListOf<BoosterOrderItem>()
            var completedOrders = mutableListOf<BoosterOrderItem>()
            var expiredOrders = mutableListOf<BoosterOrderItem>()
            var target = ArrayList<TrendItem>()
            orderList?.forEach {
                // Only type 1 counts as follow; any other type, or a missing task, is logged as
                // like.
                val isFollowType: Boolean = it.task?.type == 1
                // Status 0 is in progress and 1 is completed; any other value, including a null
                // task or status, counts as expired. Example: A(status 1), B(0), C(2) becomes [B,
                // CompletedHeader, A, ExpiredHeader, C].
                when (it.task?.status) {
                    0 -> {
                        Analytics.logEvent(
                            "order_ing",
                            "${if (isFollowType) "follow" else "like"}"
                        )
                        execOrders.add(it)
                    }

                    1 -> {
                        Analytics.logEvent(
                            "order_completed",
                            "${if (isFollowType) "follow" else "like"}"
                        )
                        completedOrders.add(it)
                    }

                    else -> {
                        Analytics.logEvent(
                            "order_expired",
                            "${if (isFollowType) "follow" else "like"}"
                        )
                        expiredOrders.add(it)
                    }
                }
            }
            target.addAll(execOrders)

            // A header is added only when its section has orders, so an empty section shows
            // neither header nor rows.
            if (completedOrders.isNotEmpty()) {
                target.add(CompletedHeader())
                target.addAll(completedOrders)
            }

            if (expiredOrders.isNotEmpty()) {
                target.add(ExpiredHeader())
                target.addAll(expiredOrders)
                // The check runs only while AdPreloader.loading is false, on a copy of the expired
                // orders. It uses GlobalScope, so it is not tied to the fragment's lifecycle, and
                // the catch covers only starting it, not failures inside it.
                try {
                    if (!AdPreloader.loading) {
                        GlobalScope.launch {
                            ExpiredItemCheck(ArrayList(expiredOrders)).checkExpiredItem()
                        }
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }

            }
            adapter.setList(target)
        }
        // Called after the observer is registered.
        boosterViewModel.launchOrderListCoroutine()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewBinding {
        return FragmentBoosterOrderBinding.inflate(layoutInflater)
    }

    // Hides the order at the given position, stores the change and refreshes the adapter.
    suspend fun hideOrder(index: Int) {
        // index must lie within adapter.data or the lookup throws; non-order rows such as headers
        // are left untouched.
        val obj = adapter.data[index]
        if (obj is BoosterOrderItem) {
            obj.setShow(false)
            // The database update finishes before the row is removed, and removal runs back on the
            // caller's context.
            withContext(Dispatchers.IO) {
                BoosterDatabase.getInstance(MyApp.mApplication).orderDao().update(obj)
            }
            adapter.removeAt(index)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onResume() {
        super.onResume()
        // With no account, resuming triggers no reload.
        if (AppState.account == null) {
            return
        }
        boosterViewModel.launchBoosterOrderListCoroutine()
    }
}
