/*
 * An empty, open class with no members or state.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

open class UnusedHolder
