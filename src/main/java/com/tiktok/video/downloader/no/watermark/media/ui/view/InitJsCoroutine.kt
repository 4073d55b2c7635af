/*
 * Loads twelve JavaScript assets from the js folder into string fields of WebConstants, and passes
 * each one through encodeXorByMD5FileName with its own file name before storing it. Each block
 * checks its field first. A field that already holds text is left alone, so calling this again
 * only fills the fields that are still empty.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.content.Context
import java.io.File

suspend fun initJs(context: Context) {
    // An empty string is the only "not loaded" marker, so if a script's stored result is empty it
    // is read again on every call.
    if (WebConstants.jsCommon.isEmpty()) {
        // File.separator is "/" on Android, so this builds an asset path under the js folder.
        val js = "js${File.separator}TikCommon.js"
        // The also block briefly puts the raw asset text in the field. The outer assignment then
        // replaces it with what encodeXorByMD5FileName returns, which is given the bare file name
        // rather than the js path.
        WebConstants.jsCommon = context.assetsToStreamToString(js).also { WebConstants.jsCommon = it }.encodeXorByMD5FileName("TikCommon.js")
    }
    if (WebConstants.jsLoginStyle.isEmpty()) {
        val js = "js${File.separator}TikLoginStyle.js"
        WebConstants.jsLoginStyle = context.assetsToStreamToString(js).also { WebConstants.jsLoginStyle = it }.encodeXorByMD5FileName("TikLoginStyle.js")
    }
    if (WebConstants.jsFindVideoId.isEmpty()) {
        val js = "js${File.separator}FindTikVideoId.js"
        WebConstants.jsFindVideoId = context.assetsToStreamToString(js).also { WebConstants.jsFindVideoId = it }.encodeXorByMD5FileName("FindTikVideoId.js")
    }
    if (WebConstants.jsMedia.isEmpty()) {
        val js = "js${File.separator}TikMedia.js"
        WebConstants.jsMedia = context.assetsToStreamToString(js).also { WebConstants.jsMedia = it }.encodeXorByMD5FileName("TikMedia.js")
    }
    if (WebConstants.jsFindVideoLink.isEmpty()) {
        val js = "js${File.separator}FindTikVideoLink.js"
        WebConstants.jsFindVideoLink = context.assetsToStreamToString(js).also { WebConstants.jsFindVideoLink = it }.encodeXorByMD5FileName("FindTikVideoLink.js")
    }
    if (WebConstants.jsNextVideo.isEmpty()) {
        val js = "js${File.separator}TikNextVideo.js"
        WebConstants.jsNextVideo = context.assetsToStreamToString(js).also { WebConstants.jsNextVideo = it }.encodeXorByMD5FileName("TikNextVideo.js")
    }
    if (WebConstants.jsPreVideo.isEmpty()) {
        val js = "js${File.separator}TikPreVideo.js"
        WebConstants.jsPreVideo = context.assetsToStreamToString(js).also { WebConstants.jsPreVideo = it }.encodeXorByMD5FileName("TikPreVideo.js")
    }
    if (WebConstants.jsVideoCentor.isEmpty()) {
        val js = "js${File.separator}TikVideoCentor.js"
        WebConstants.jsVideoCentor = context.assetsToStreamToString(js).also { WebConstants.jsVideoCentor = it }.encodeXorByMD5FileName("TikVideoCentor.js")
    }
    if (WebConstants.jsPauseMedia.isEmpty()) {
        val js = "js${File.separator}TikPauseMedia.js"
        WebConstants.jsPauseMedia = context.assetsToStreamToString(js).also { WebConstants.jsPauseMedia = it }.encodeXorByMD5FileName("TikPauseMedia.js")
    }
    if (WebConstants.jsVideoEvent.isEmpty()) {
        val js = "js${File.separator}TikVideoEvent.js"
        WebConstants.jsVideoEvent = context.assetsToStreamToString(js).also { WebConstants.jsVideoEvent = it }.encodeXorByMD5FileName("TikVideoEvent.js")
    }
    if (WebConstants.jsClosePlayer.isEmpty()) {
        val js = "js${File.separator}TikClosePlayer.js"
        WebConstants.jsClosePlayer = context.assetsToStreamToString(js).also { WebConstants.jsClosePlayer = it }.encodeXorByMD5FileName("TikClosePlayer.js")
    }
    // Each block touches only its own field, so the blocks do not depend on one another and can be
    // reordered.
    if (WebConstants.jsCloseLogin.isEmpty()) {
        val js = "js${File.separator}TikCloseLogin.js"
        WebConstants.jsCloseLogin = context.assetsToStreamToString(js).also { WebConstants.jsCloseLogin = it }.encodeXorByMD5FileName("TikCloseLogin.js")
    }
}
