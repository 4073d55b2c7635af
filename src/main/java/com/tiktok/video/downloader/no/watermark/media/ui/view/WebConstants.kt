package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.content.Context

/**
 * The scripts that the web pages of the app run. The js* ones are read by [initJs] from the encoded
 * assets under js/; the others are commands whose text the first commit doesn't hold. None of them
 * is decoded or written out here, so each stays empty and the pages run without it.
 */
object WebConstants {
    var jsCommon = ""
    var jsLoginStyle = ""
    var jsFindVideoId = ""
    var jsMedia = ""
    var jsFindVideoLink = ""
    var jsNextVideo = ""
    var jsPreVideo = ""
    var jsVideoCentor = ""
    var jsPauseMedia = ""
    var jsVideoEvent = ""
    var jsClosePlayer = ""
    var jsCloseLogin = ""

    const val BASE_SCRIPT = ""
    const val PAGE_READY_SCRIPT = ""
    const val QR_LOGIN_SCRIPT = ""
    const val QR_VISIBLE_SCRIPT = ""
    const val DUAL_DOWNLOAD = ""
    const val DOWNLOAD = ""
    const val SCRIPT_BACK = ""
    const val SCRIPT_SWIPE_UP = ""
    const val SCRIPT_SWIPE_DOWN = ""
    const val blankPage = "about:blank"
}

/** The text of the asset at [path], or "" when the app has no such asset. */
fun Context.assetsToStreamToString(path: String): String = try {
    assets.open(path).bufferedReader().use { it.readText() }
} catch (e: java.io.IOException) {
    ""
}

/** The scripts stay encoded: no decoder is written, so this gives "" and [initJs] reads nothing. */
@Suppress("UNUSED_PARAMETER")
fun String.encodeXorByMD5FileName(name: String): String = ""
