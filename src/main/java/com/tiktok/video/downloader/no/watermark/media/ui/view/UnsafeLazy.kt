/*
 * A lazy value without locking, where the first read of value runs the initializer and keeps its
 * result and later reads return it.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import java.io.Serializable

class UnsafeLazy<T>(initializer: () -> T) : Lazy<T>, Serializable {
    private var initializer: (() -> T)? = initializer
    // EmptyHolder4 marks a value that has not been computed yet
    private var _value: Any? = EmptyHolder4
    override val value: T
        get() {
            if (_value === EmptyHolder4) {
                _value = initializer!!.invoke()
                // Dropping the initializer frees whatever it captured once the value is stored.
                initializer = null
            }
            @Suppress("UNCHECKED_CAST")
            return _value as T
        }

    override fun isInitialized(): Boolean = _value !== EmptyHolder4

    override fun toString(): String =
        if (isInitialized()) value.toString() else "Lazy value not initialized yet."
}
