/*
 * Declares an internal class with no members or behavior.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

internal class EmptyHolder
