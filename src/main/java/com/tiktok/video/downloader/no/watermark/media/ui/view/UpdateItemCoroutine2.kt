/*
 * Applies a download item update to the download list by replacing the row that has the same
 * entity id. State 4 for a non-PNG file sends a success event, refreshes the main activity's new
 * count and shows its rate popup. State 5 sends a failure event labeled by the download type.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.main.MainActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.download.DownloadFragment
import kotlinx.coroutines.launch

fun DownloadFragment.onUpdateItem(item: TTMediaEntity) {
    try {
        // indexOfFirst returns -1 when no row matches; any exception from updateItem is printed,
        // and the state handling below still runs.
        val index = mRVDownloadAdapter.data.indexOfFirst { item.entityId == it.entityId }
        mRVDownloadAdapter.updateItem(index, item)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    if (item.state == 4 && item.fileType != "image/png") {
        MyApp.appScope.launch {
            MyApp.sendEvent(null, "success_download")
        }
        val activity = activity
        if (activity is MainActivity) {
            val mActivity = activity as MainActivity?
            mActivity?.updateNewCount()
        }
        if (getActivity() != null) {
            (requireActivity() as MainActivity).showRatePopup(true)
        }

    } else if (item.state == 5) {
        // Download types other than 1, 2 and 3 send no event.
        when (item.downloadType) {
            1 -> {
                MyApp.appScope.launch {
                    MyApp.sendEvent("with_watermark", "fail_download")
                }
            }
            2 -> {
                MyApp.appScope.launch {
                    MyApp.sendEvent("no_watermark", "fail_download")
                }
            }
            3 -> {
                MyApp.appScope.launch {
                    MyApp.sendEvent("music", "fail_download")
                }
            }
        }
    }
}
