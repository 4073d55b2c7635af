/*
 * Gson type token describing a mutable list whose element type is unspecified.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import com.google.gson.reflect.TypeToken

class ListTypeToken : TypeToken<MutableList<*>>() {
}
