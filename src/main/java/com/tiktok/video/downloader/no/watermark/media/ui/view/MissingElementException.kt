/*
 * NoSuchElementException subtype for a missing element, carrying a message.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import java.util.NoSuchElementException

public class MissingElementException(message: String) : NoSuchElementException(message)
