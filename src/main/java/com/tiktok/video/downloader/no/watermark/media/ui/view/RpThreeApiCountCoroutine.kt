/*
 * Posts a request-count report whose JSON body holds only a "type" of "1" or "2". The userId,
 * timestamp, sign and verify parameters go in a separate map passed to ApiClient.post. Between the
 * steps the scope is checked, so cancellation stops the work before the next step. Errors are
 * printed and not rethrown, and nothing is returned.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.content.Context
import com.google.gson.GsonBuilder
import com.tiktok.video.downloader.no.watermark.tk.manager.VerifyManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import java.util.TreeMap
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

suspend fun rpThreeApiRequestCount(
    coroutineScope: CoroutineScope,
    isType1: Boolean,
    context: Context
) {
    // The TreeMap keeps the keys sorted, so the JSON body has a fixed key order.
    val bodyParams = TreeMap<String, String>()
    bodyParams["type"] = if (isType1) "1" else "2"

    coroutineScope.ensureActive()
    val signParams = HashMap<String, String>()
    // Both values come from separate clock reads, so they can differ by a millisecond.
    signParams["userId"] = System.currentTimeMillis().toString()
    signParams["timestamp"] = System.currentTimeMillis().toString()

    val signMap = HashMap<String, String>()
    signMap.putAll(bodyParams)
    signMap.putAll(signParams)
    // The sign covers the body, userId and timestamp. The verify parameters added next are not
    // part of the signed map.
    signParams["sign"] = AppConfig3.sign(context, signMap)
    signParams.putAll(AppConfig3.buildVerifyParams(context))

    coroutineScope.ensureActive()
    // The function returns silently if the media type cannot be parsed.
    val mediaType = "application/json".toMediaTypeOrNull() ?: return
    val json = GsonBuilder().disableHtmlEscaping().create().toJson(bodyParams)
    val requestBody = json.toRequestBody(mediaType)

    coroutineScope.ensureActive()
    var response: Response? = null
    // A failed post is printed and leaves response null, so the read below is skipped.
    try {
        response = ApiClient.post(
            VerifyManager.getPBase(context) + "/api/tiktok/rpThreeApiRequestCount",
            signParams,
            requestBody
        )
    } catch (e: Exception) {
        e.printStackTrace()
        AppConfig3.TAG
    }

    try {
        // The body is read but its content goes nowhere, and a read failure is only printed.
        response?.body?.let { ApiClient.readBody(it) }
        AppConfig3.TAG
    } catch (e: Exception) {
        e.printStackTrace()
        AppConfig3.TAG
    }
}
