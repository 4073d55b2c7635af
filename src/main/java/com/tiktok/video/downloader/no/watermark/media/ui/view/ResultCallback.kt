/*
 * Receives a request outcome: onFailure with an ApiError, onSuccess with an ApiResult.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

interface ResultCallback {

    fun onFailure(error: ApiError)

    fun onSuccess(res: ApiResult)
}
