/*
 * Config error with code 0, the UNKNOWN_ERROR value from Sdk.SDKError.b and a fixed message.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.vungle.ads.internal.protos.Sdk

class UnknownConfigError : ApiErrorBase(
    0,
    Sdk.SDKError.b.UNKNOWN_ERROR,
    "Config: Unknown Error"
)
