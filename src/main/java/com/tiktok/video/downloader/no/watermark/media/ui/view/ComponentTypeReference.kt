/*
 * Maps an array class to its element class, or null for non-arrays.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

object ComponentTypeReference : Function1<Class<*>, Class<*>?> {
    override fun invoke(p1: Class<*>): Class<*>? = p1.componentType
}
