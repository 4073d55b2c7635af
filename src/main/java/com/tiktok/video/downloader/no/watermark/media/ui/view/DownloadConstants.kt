/*
 * Builds two identifiers by appending fixed suffixes to the application's package name, each held
 * in an AppUtils.lazy wrapper; downloadAction exposes the action one as a static Java getter.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.tiktok.video.downloader.no.watermark.tk.MyApp

internal object DownloadConstants {
    @JvmField
    val downloadChannelLazy = AppUtils.lazy { MyApp.application.packageName + ".Download_Channel" }

    @JvmField
    val downloadActionLazy = AppUtils.lazy { MyApp.application.packageName + ".ACTION_DOWNLOAD" }

     val downloadAction : String
         @JvmStatic
         @JvmName("getDownloadAction")
         get() = downloadActionLazy.value
}
