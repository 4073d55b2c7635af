package com.tiktok.video.downloader.no.watermark.media.ui.view

/** The click listener of an in-push ad placement whose unit ([host]'s key) tracks the load state. */
open class PushAdClickListener(@JvmField val host: Host) : InPushAdsView.ClickListener() {
    class Host(@JvmField val adKey: AdKey)

    @JvmField
    val adState: AdKey = host.adKey

    override fun onClick() {}
}
