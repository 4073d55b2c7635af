/*
 * Fetches one page of trend-label data for a label. It builds the URL from a template returned by
 * VerifyManager and parses the JSON body into TrendLabelInfo. Cancellation of the given scope is
 * checked before the URL is built and again before the network call. Every network, body or parse
 * failure ends in null rather than an exception.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.content.Context
import com.google.gson.GsonBuilder
import com.tiktok.video.downloader.no.watermark.tk.manager.VerifyManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

internal suspend fun fetchLabelData(
    cs: CoroutineScope,
    context: Context,
    labelEntity: BubbleTopicsView.LabelEntity,
    i: Int,
    recordId: Int,
): TrendLabelInfo? {
    cs.ensureActive()
    val urlTemplate =
        VerifyManager.getT(context)
    // The template is filled with the label, the page index i, recordId and the current locale's
    // country, in that order.
    val url = urlTemplate
        .format(labelEntity.label, i, recordId, LabelRepository.currentLocale().country)
    cs.ensureActive()
    val response = try {
        ApiClient.get(url)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
    // A failed request (null response) or a response without a body both return null.
    val body = response?.body ?: return null
    val json = try {
        ApiClient.readBody(body) ?: return null
    } catch (e: Exception) {
        return null
    }
    return try {
        // Lenient parsing accepts loosely formed JSON. A malformed payload is logged and yields
        // null.
        GsonBuilder().setLenient().create()
            .fromJson(json, TrendLabelInfo::class.java)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
