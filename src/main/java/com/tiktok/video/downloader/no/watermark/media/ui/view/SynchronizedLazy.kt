package com.tiktok.video.downloader.no.watermark.media.ui.view

import java.io.Serializable

/**
 * Lazy value whose initializer runs once, guarded by a lock on this instance.
 *
 * @param initializer The initializer for the lazy value.
 */
class SynchronizedLazy<out T>(initializer: () -> T) : Lazy<T>, Serializable {
    private var initializer: (() -> T)? = initializer
    /**
     * EmptyHolder4 marks the unset state, so an initializer that returns null still counts as
     * initialized.
     */
    @Volatile private var _value: Any? = EmptyHolder4
    private val lock = this

    override val value: T
        get() {
            // Fast path reads the volatile field without locking; the lock is taken only while no
            // value is stored.
            val _v1 = _value
            if (_v1 !== EmptyHolder4) {
                @Suppress("UNCHECKED_CAST")
                return _v1 as T
            }

            return synchronized(lock) {
                val _v2 = _value
                // Rechecked under the lock because another thread may have stored the value in the
                // meantime.
                if (_v2 !== EmptyHolder4) {
                    @Suppress("UNCHECKED_CAST") (_v2 as T)
                } else {
                    val typedValue = initializer!!()
                    _value = typedValue
                    // Dropped after the single run so whatever the initializer captured can be
                    // collected.
                    initializer = null
                    typedValue
                }
            }
        }

    override fun isInitialized(): Boolean = _value !== EmptyHolder4

    override fun toString(): String =
        if (isInitialized()) value.toString() else "Lazy value not initialized yet."
}
