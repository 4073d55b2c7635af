/*
 * Backs a delegated property with one stored value. Subclasses can veto or react to each
 * assignment through two hooks, which accept every change by default.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class ValueObservable<V>(initialValue: V) : ReadWriteProperty<Any?, V> {
    private var value = initialValue
    open fun beforeChange(property: KProperty<*>, oldValue: V, newValue: V): Boolean = true

    open fun afterChange(property: KProperty<*>, oldValue: V, newValue: V): Unit {}

    override fun getValue(thisRef: @UnsafeVariance Any?, property: KProperty<*>): V {
        return value
    }

    override fun setValue(thisRef: @UnsafeVariance Any?, property: KProperty<*>, value: V): Unit {
        val oldValue = this.value
        // A false veto keeps the old value and skips afterChange.
        if (!beforeChange(property, oldValue, value)) {
            return
        }
        this.value = value
        afterChange(property, oldValue, value)
    }

    override fun toString(): String = "ObservableProperty(value=$value)"
}
