package com.tiktok.video.downloader.no.watermark.tk.ui.fragment.batch.user

import com.tiktok.video.downloader.no.watermark.tk.bean.booster.common.Item
import com.tiktok.video.downloader.no.watermark.tk.ui.view.ParseItemsTask
import com.tiktok.video.downloader.no.watermark.tk.ui.view.PendingItems
import com.tiktok.video.downloader.no.watermark.tk.ui.view.ViewUtils
import com.tiktok.video.downloader.no.watermark.tk.ui.view.runSuspend

// Hands a copy of the pending items to the batch view model, then empties the pending list.
suspend fun submitPendingItems(fragment: BatchUserFragment) {
    // Passes a copy, so the clear below does not empty the list the task received; null items give
    // an empty list.
    ViewUtils.runSuspend(ParseItemsTask(PendingItems.items?.let { items -> ArrayList<Item>().also { it.addAll(items) } } ?: ArrayList<Item>(), fragment.getBatchVM(), PendingItems.mode))
    // Runs only after the task returns.
    PendingItems.items?.clear()
}
