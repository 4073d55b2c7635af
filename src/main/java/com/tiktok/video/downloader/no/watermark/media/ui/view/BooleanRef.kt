package com.tiktok.video.downloader.no.watermark.media.ui.view

/** A Boolean that a posted task reads after its creator set it (the twin of FloatHolder). */
class BooleanRef {
    var value: Boolean = false
}
