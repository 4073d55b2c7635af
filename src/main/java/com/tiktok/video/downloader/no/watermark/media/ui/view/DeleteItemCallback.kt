package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.support.v4.app.INotificationSideChannel
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.download.DownloadFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * "Delete" in the delete dialog of a finished row of the download list: the saved file and its
 * database row go, then the row leaves the list. [position] is where the row was tapped; the row
 * is looked up again by its id, since the list may have changed while the dialog was open.
 */
class DeleteItemCallback(
    val fragment: DownloadFragment,
    val ttMedia: TTMediaEntity,
    val position: Int
) : DialogCallback {
    override fun onPositive() {
        fragment.mainViewModel.launchCoroutine {
            withContext(Dispatchers.IO) {
                MediaFileHelper.deleteFiles(listOf(ttMedia), MyApp.application)
            }
            removeRow(fragment, ttMedia)
            INotificationSideChannel._Parcel.w2(MyApp.application, R.string.delete_successfull)
        }
    }

    companion object {
        /** Takes the row of [ttMedia] out of the list; the ad row and the footer follow. */
        fun removeRow(fragment: DownloadFragment, ttMedia: TTMediaEntity) {
            if (!fragment.isAdded) return
            val adapter = fragment.mRVDownloadAdapter
            val index = adapter.data.indexOfFirst { it.entityId == ttMedia.entityId }
            if (index >= 0) {
                adapter.removeAt(index)
            }
            DownloadFragment.refreshAds(fragment)
        }
    }
}
