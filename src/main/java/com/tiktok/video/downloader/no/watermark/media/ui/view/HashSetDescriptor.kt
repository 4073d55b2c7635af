/*
 * Collection descriptor that reports the serial name kotlin.collections.HashSet for the element
 * descriptor it is given.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

class HashSetDescriptor(elementDesc: ElementDescriptor) :
    CollectionDescriptor(elementDesc) {
    override val serialName: String
        get() = "kotlin.collections.HashSet"
}
