/*
 * A fixed ApiError with code 10042, a null second argument and an ad-state message.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

class InvalidAdStateError: ApiError(10042, null, "Ad state is invalid")
