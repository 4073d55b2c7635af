/*
 * Turns an ad's left-application callback into an "open" bus event for the placement.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

class AdBusListener(private val bus: EventBus?, private val placementRefId: String?) :
    AdPresenter.AppLeftCallback {
    override fun onLeftApplication() {
        bus?.onNext("open", "adLeftApplication", placementRefId)
    }
}
