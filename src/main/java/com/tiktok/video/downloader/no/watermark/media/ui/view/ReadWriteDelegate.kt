/*
 * Declares the getValue/setValue operator pair that lets an implementation back a Kotlin var
 * property through delegation.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import kotlin.reflect.KProperty

interface ReadWriteDelegate<in T, V> {
    operator fun getValue(thisRef: T, property: KProperty<*>): V
    operator fun setValue(thisRef: T, property: KProperty<*>, value: V)
}
