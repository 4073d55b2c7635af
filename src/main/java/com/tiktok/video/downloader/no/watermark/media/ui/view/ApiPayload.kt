package com.tiktok.video.downloader.no.watermark.media.ui.view

/** The data of a booster server answer (ApiResponse.data): any JSON object the call returns. */
typealias ApiPayload = Any
