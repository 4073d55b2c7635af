/*
 * Declares a singleton object with no members or state.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

object EmptyHolder
