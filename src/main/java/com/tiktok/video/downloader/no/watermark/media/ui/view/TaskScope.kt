/*
 * Sealed, so only types in this module and package may implement it.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

sealed interface TaskScope : TaskHandle
