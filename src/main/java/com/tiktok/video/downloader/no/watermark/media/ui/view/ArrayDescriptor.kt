/*
 * A collection descriptor for arrays that keeps the shared element handling and reports the serial
 * name "kotlin.Array".
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

public class ArrayDescriptor(elementDesc: ElementDescriptor) :
    CollectionDescriptor(elementDesc) {
    override val serialName: String
        get() = "kotlin.Array"
}
