/*
 * Two-state status, Active or Idle, with each state a singleton object.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

sealed class Status : BaseStatus() {
        object Active: Status()

        object Idle: Status()
    }
