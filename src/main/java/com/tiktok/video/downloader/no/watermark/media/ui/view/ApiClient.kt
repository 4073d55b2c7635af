package com.tiktok.video.downloader.no.watermark.media.ui.view

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import java.util.concurrent.TimeUnit

/**
 * Blocking HTTP calls over one OkHttp client; call them off the main thread.
 */
object ApiClient {

    private val client = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .build()

    fun get(url: String, headers: Map<String, String> = emptyMap()): Response {
        val builder = Request.Builder().url(url)
        headers.forEach { (name, value) -> builder.header(name, value) }
        return client.newCall(builder.build()).execute()
    }

    /**
     * A null body posts an empty one.
     */
    fun post(url: String, headers: Map<String, String>?, body: RequestBody?): Response {
        val builder = Request.Builder().url(url).post(body ?: ByteArray(0).toRequestBody())
        headers?.forEach { (name, value) -> builder.header(name, value) }
        return client.newCall(builder.build()).execute()
    }

    /**
     * The whole body as text; the body is closed afterwards.
     */
    fun readBody(body: ResponseBody): String? {
        return body.use { it.string() }
    }
}
