/*
 * A BaseAd subclass whose constructAdInternal builds an InternalAdRewarded for the given context;
 * adConfig defaults to a new AdConfig.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.content.Context

class PlacementAd(context: Context, placementId: String, adConfig: AdConfig = AdConfig()) : BaseAd(context, placementId, adConfig) {
    override fun constructAdInternal(context: Context): InternalAdRewarded {
        return InternalAdRewarded(context)
    }
}
