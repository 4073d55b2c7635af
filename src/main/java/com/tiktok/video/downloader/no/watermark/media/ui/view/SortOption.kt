/*
 * An immutable, serializable pair whose equality and hash go by both values, with null allowed.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import java.io.Serializable

class SortOption<out A, out B>(
    val first: A,
    val second: B
) : Serializable {

    override fun toString(): String =
        "($first, $second)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Type arguments are erased, so only the two values decide equality.
        if (other !is SortOption<*, *>) return false

        if (first != other.first) return false
        if (second != other.second) return false

        return true
    }

    override fun hashCode(): Int {
        // Null hashes as 0, so (null, null) gives 31*0+0 = 0.
        var result = first?.hashCode() ?: 0
        result = 31 * result + (second?.hashCode() ?: 0)
        return result
    }
}
