/*
 * Looks up a serializer per class by converting the KClass to a Java class and reading CacheMap's
 * entry.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

class ComputedCache<T : Any>(@JvmField val compute: (KClass<*>) -> DescribedSerializer<T>) : Cache<T> {
    private val cache = CacheMap(this)
    override fun get(key: KClass<Any>): DescribedSerializer<T> = (cache[AppUtils.toJavaClass(key)] as CacheEntry<T>).value
}
