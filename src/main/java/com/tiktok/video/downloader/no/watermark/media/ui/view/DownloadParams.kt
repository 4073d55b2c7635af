package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.net.Uri
import java.io.File

/**
 * What TikDownloadService gathers before it builds a download task: the URL and where it goes (a
 * MediaStore Uri, or a folder given as a file Uri), plus the values passed on to the task.
 */
class DownloadParams(val url: String, val target: Uri) {
    constructor(url: String, folder: File) : this(url, Uri.fromFile(folder))

    var fileName: String? = null
    var statusCode = 0
    var paused = false
}
