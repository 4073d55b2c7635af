/*
 * Adds an overridable enabled flag, true by default, to ResponseSource.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

abstract class ToggleBase : ResponseSource() {
    open var enabled = true
}
