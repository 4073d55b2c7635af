package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.app.Dialog

/** The enter ad's show as an app-open ad; [forceShow] asks for it at once (the VIP and ad-free checks still apply). */
class AppOpenRequest(
    adKey: AdKey?,
    placement: String?,
    dialog: Dialog?,
    delay: Long,
    type: Int,
    show: Boolean,
    flag: Boolean
) : AdParams(adKey, placement, dialog, delay, type, show, flag) {
    var forceShow = false
}
