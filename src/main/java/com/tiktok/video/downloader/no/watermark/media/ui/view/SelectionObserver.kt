/*
 * Logs every download update. When the entity is non-null and the adapter exists, it passes the
 * entity to onStatus inside the adapter's download block.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.tiktok.video.downloader.no.watermark.tk.ui.fragment.download.DownloadFragment

class SelectionObserver(val fragment: DownloadFragment) : Function1<TTMediaEntity?, Unit>{
    override fun invoke(ck: TTMediaEntity?) {
        fragment.LOGD {
            "initVM: download: onStatus downloadUpdate = $ck"
        }
        if (ck != null)
            if (fragment.downloadAdapter != null)
                fragment.requireDownloadAdapter().download {
                    onStatus(fragment.downloadAdapter!!, ck)
                }
    }
}
