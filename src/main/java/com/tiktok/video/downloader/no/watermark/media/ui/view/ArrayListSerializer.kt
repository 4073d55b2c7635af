/*
 * Describes an ArrayList collection by its element descriptor, with the Kotlin ArrayList serial
 * name.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

class ArrayListSerializer(elementDesc: ElementDescriptor) : CollectionDescriptor(elementDesc) {
    override val serialName: String get() = "kotlin.collections.ArrayList"
}
