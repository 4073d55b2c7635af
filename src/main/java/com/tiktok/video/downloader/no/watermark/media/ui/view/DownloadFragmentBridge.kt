/*
 * Forwards download-result callbacks from DownloadCallback2 to the ad helper of the download page.
 * Each callback takes the first entry of MainActivity's fragmentList, casts it to DownloadFragment
 * and hands the event to its adHelper. This needs a non-empty list whose first entry is a
 * DownloadFragment: first() throws on an empty list, and the cast throws on any other type.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.tiktok.video.downloader.no.watermark.tk.ui.aty.main.MainActivity
import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.download.DownloadFragment

class DownloadFragmentBridge(val activity: MainActivity) : DownloadCallback2 {
    override fun onNoResult() {
        val f: DownloadFragment = activity.fragmentList().first() as DownloadFragment
        f.adHelper.onUpdate()
    }

    override fun onEntityReady(ttMediaEntity: TTMediaEntity) {
        val f: DownloadFragment = activity.fragmentList().first() as DownloadFragment
        f.adHelper.onMediaEntity(ttMediaEntity)
    }

    override fun onEntitiesReady(ttMediaEntities: ArrayList<TTMediaEntity>) {
        val f: DownloadFragment = activity.fragmentList().first() as DownloadFragment
        f.adHelper.onMediaEntities(ttMediaEntities)
    }
}
