/*
 * Defines an error type with an error code and a description saying the SDK is already
 * initialized.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.vungle.ads.internal.protos.Sdk

class AlreadyInitializedError : ApiError(
    errorMessage = Sdk.SDKError.b.ALREADY_INITIALIZED,
    description = "Config: Vungle SDK is already initialized",
)
