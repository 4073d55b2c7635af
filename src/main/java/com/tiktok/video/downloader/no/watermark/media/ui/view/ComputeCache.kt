/*
 * Stores serializers by Java class: the first lookup for a class runs compute, and later lookups
 * for that class reuse the stored entry.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import java.util.concurrent.ConcurrentHashMap

class ComputeCache<T>(private val compute: (TypeKey<*>) -> DescribedSerializer<T>) : Cache<T> {

    private val cache = ConcurrentHashMap<Class<*>, CacheEntry<T>>()

    override fun getOrCompute(key: TypeKey<Any?>): DescribedSerializer<T> {
        return cache.getOrPut(key.getJavaClass(), { CacheEntry(compute(key)) }).value
    }

}
