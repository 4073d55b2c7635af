/*
 * Adapts an OkHttp Callback to resume a suspended coroutine with either the response or the
 * IOException.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class CallContinuation(val continuation: Continuation<Response>) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        continuation.resumeWithException(e)
    }

    /**
     * Error status codes resume normally too, and the caller owns the response.
     */
    override fun onResponse(call: Call, response: Response) {
        continuation.resume(response)
    }
}
