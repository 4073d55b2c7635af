/*
 * Bridges a permission request to media handling, passing the stored entity on only once
 * permission is granted.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.tiktok.video.downloader.no.watermark.tk.base.BaseActivity

class ActionDispatcher(
    @JvmField val target: ParseCallback?,
    @JvmField val action: TTMediaEntity?
) : BaseActivity.PermissionCallback {
    override fun onResult(granted: Boolean) {
        if (granted) target?.onMediaReady(action)
    }
}
