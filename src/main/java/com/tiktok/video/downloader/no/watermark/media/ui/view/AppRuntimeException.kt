/*
 * An open unchecked exception with no message or cause, for subclassing.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

open class AppRuntimeException : RuntimeException()
