/*
 * Holds one NO_DECISION Symbol instance shared by all callers.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

object NoDecisionHolder {
    @JvmField
    val NO_DECISION: Any = Symbol("NO_DECISION")
}
