package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.google.android.gms.ads.AdSize

/** Ad sizes the app asks for. */
object AdSizes {
    @JvmField val standard: AdSize = AdSize.BANNER
    @JvmField val bannerSize: AdSize = AdSize.BANNER
}
