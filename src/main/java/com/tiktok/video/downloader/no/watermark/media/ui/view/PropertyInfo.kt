/*
 * Member info with lateinit and const flags and a getter type.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

interface PropertyInfo<V> : MemberInfo<V> {
    val isLateinit: Boolean
    val isConst: Boolean

    interface Getter<V> : AccessorInfo<V>
}
