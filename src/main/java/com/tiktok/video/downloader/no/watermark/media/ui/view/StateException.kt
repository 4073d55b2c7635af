/*
 * IllegalStateException subtype that carries only a message.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

public class StateException(message: String) : IllegalStateException(message)
